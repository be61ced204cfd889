/*
 * Saves a teacher's profile edits and then finishes the screen. saveUpdate compares the entered
 * real name and subject with the session user and calls updateUserProfile only when one of them
 * changed. After that, it calls uploadAvatar only when the session's getUrl() value differs from
 * the stored avatar. uploadAvatar uploads that file, turns the object key into the avatar URL,
 * saves the user locally and then sends the URL to the server. The subject lives in the subject
 * view's tag as a 1-based Int, while the chooser dialog works with 0-based positions.
 */
package app.teacher.me

import app.base.BaseActivity
import android.content.Context
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import api.ApiHolder
import app.bridge.AliUploadManager
import app.dbhelper.DbHelp
import app.util.showToastTextDefault
import app.viewmodel.UserBaseViewModel
import app.viewmodel.CommentData as UserSessionHolder
import com.obvario.mrzy.common_ui.login.entity.UserEntity
import dialog2.ImagePickerDialog
import dialog2.SubjectTypeDialog
import model.IdentityResponse
import response.ApiResult
import teacher2.EditClassRepository

class ModifyInfoVm : UserBaseViewModel() {

    private val repository: EditClassRepository by lazy { EditClassRepository() }

    private suspend fun uploadAvatar(entity: UserEntity, context: Context) {
        // The success callback runs later and relaunches a coroutine, so saving and finishing
        // happen only after the upload reports success. The local save runs before the server
        // call, whatever the server answers.
        AliUploadManager.create().setSuccessCallback { request, _ ->
            vmLaunch {
                entity.userAvatar = ApiHolder.mediaUrl(request?.objectKey)
                // save locally
                DbHelp.saveUser(entity)
                // update server
                val result =
                    ApiHolder.getMrzyApi().updateUserAvatar(entity.openId, entity.userAvatar!!)
                if (result.data.isSuccess()) {
                   if (context is BaseActivity<*>)context.finish()
                } else {
                    context.showToastTextDefault("修改失败")
                }
            }
        }.asyncSingleFile(8,
            AliUploadManager.buildObjectKey("jpg") to UserSessionHolder.getInstance()
                .getUrl().get()!!
        )
    }


    fun saveUpdate(
        context: Context,
        userRealName: AppCompatEditText,
        editSubject: AppCompatTextView
    ) {
        // This throws if the session holds no user.
        val entity = UserSessionHolder.getInstance().user!!
        vmLaunch {
            // check data
            val subject: Int = editSubject.tag as Int
            val realName = userRealName.text.toString()
            // Name and subject are unchanged here, so only the avatar can differ. If it does not,
            // the user sees the no-change toast and nothing is sent.
            if (realName == entity.userRealName && entity.userSubject == subject) {
                if (entity.userAvatar != UserSessionHolder.getInstance().getUrl().get()) uploadAvatar(
                    entity, context
                )
                else {
                    context.showToastTextDefault("未做任何修改")
                }
            } else {
                // update name
                val result: ApiResult<IdentityResponse> =
                    ApiHolder.getMrzyApi().updateUserProfile(entity.openId, realName, subject)
                // The local entity is changed only after the server accepts the update. On
                // failure, the session user keeps its old name and subject.
                if (result.data.isSuccess()) {
                    // apply the changes to the local user
                    entity.userSubject = editSubject.tag as Int
                    entity.userRealName = realName
                    if (entity.userAvatar != UserSessionHolder.getInstance().getUrl().get()) {
                        // Here uploadAvatar does the local save and finishes the activity itself,
                        // so no save happens at this point.
                        uploadAvatar(entity, context)
                    } else {
                        DbHelp.saveUser(entity)
                        if (context is BaseActivity<*>)context.finish()
                    }
                } else {
                    context.showToastTextDefault("更新失败")
                }
            }
        }
    }

    fun showDialog(context: Context) {
        ImagePickerDialog(context).show()
    }

    fun showSubjectChooser(context: Context, editSubject: AppCompatTextView) {
        // The dialog expects a 0-based index. With no tag, subject 1 becomes index 0.
        val subject: Int = if (editSubject.tag != null) editSubject.tag as Int else 1
        SubjectTypeDialog(
            context, subject - 1
        ).apply {
            // If userData is null, no listener is set and the dialog is never shown.
            UserSessionHolder.getInstance().userData.get()?.apply {
                setOnSelected {
                    // A 0-based position of 2 is stored as subject 3, so it matches the 1-based
                    // value read in saveUpdate.
                    editSubject.tag = it.first + 1
                    editSubject.text = it.second
                }
                // The shown selection comes from the stored user, not from the tag. A userSubject
                // of 0 gives -1, which is clamped to 0.
                val realSelected = this.userSubject - 1
                showWithSelection(  if (realSelected < 0) 0 else realSelected )
            }
        }
    }

}
