/*
 * Drives the teacher's grade list screen. quitMyGrade removes the session user from a class
 * through the repository and publishes each emitted Boolean through quitResult, which screens
 * observe via getQuitResult. showMoreMenu opens a popup anchored to the given view with three
 * entries: add a grade, open the custom class screen, or open the invite-code screen. The chosen
 * entry is routed by its string resource id.
 */
package app.teacher.me

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.CommentData as UserSessionHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.occupation.ui.ActivityInputInviteCode
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity
import dialog2.ClassControlPopup
import occupation.vm.CreateGradeController
import app.classes.ClassHandler
import teacher2.EditClassRepository

class MyGradesVm : CreateGradeController() {


    private val repository4: EditClassRepository by lazy { EditClassRepository() }


    /**
     * result of quitting a grade
     */
    private val quitResult = MutableLiveData<Boolean>()

    /**
     * get observer
     */
    fun getQuitResult(): LiveData<Boolean> {
        return quitResult
    }


    /**
     * quit one grade
     */
    fun quitMyGrade(classId: String) {
        val user = UserSessionHolder.getInstance().user
        vmLaunch {
            // Every value the flow emits is posted and followed by setLoading. A null session user
            // throws before the repository is called.
            repository4.deleteClassUser(user!!.openId, classId).collect {
                quitResult.value = it
                setLoading()
            }
        }
    }

    /**
     * show class control
     */
    fun showMoreMenu(moreControl: View) {
        // The callback receives the tapped entry's string resource id. The when branches must use
        // the same ids passed to withData, and any other id does nothing.
        ClassControlPopup(moreControl.context) {
            // handle for action
            when (it) {
                // add
                R.string.textAddGrade -> addGrade(moreControl.context)
                // custom grade
                R.string.textAddCustomGrade -> SecondActivity.startClassDiv(moreControl.context)

                R.string.textInputInviteCode -> {
                    // add a class by invited-code
                    Bundle().run {
                        // The Bundle is the receiver of run, so this@run inside apply attaches it
                        // to the intent. JOIN_TYPE 0 is what the invite-code screen receives.
                        putInt("JOIN_TYPE", 0)
                        val context = moreControl.context
                        Intent(
                            context, ActivityInputInviteCode::class.java
                        ).apply { putExtras(this@run); }.run { context?.startActivity(this) }
                    }
                }
            }
        }.withData(
            arrayListOf(
                ClassHandler(R.mipmap.icon_add_class, R.string.textAddGrade),
                ClassHandler(R.mipmap.icon_add_custom_class, R.string.textAddCustomGrade),
                ClassHandler(
                    R.mipmap.icon_class_invite_no, R.string.textInputInviteCode
                )
            )
        ).showAnchoredTo(moreControl)
    }

}
