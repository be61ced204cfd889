/*
 * Builds school-invite data and shares invites as mini-program cards. inviteTeacher collects the
 * repository flow into schoolInfo, which screens read through schoolInfoLiveData. Both share
 * methods copy the grade name and number from the on-screen views into the GradeItemBinding,
 * capture its containerLayout as a bitmap and hand it to WxShareHelper with a path and titles from
 * string resources.
 */
package app.teacher.me

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bridge.WxShareHelper
import app.databinding.GradeItemBinding
import app.settings.ViewCapture
import app.viewmodel.UserBaseViewModel
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.entity.SchoolInfoEntity
import kotlinx.coroutines.flow.collect
import teacher2.InviteRepository

//邀请
class InviteVm : UserBaseViewModel() {

    private val repository3: InviteRepository by lazy { InviteRepository() }

    private val schoolInfo = MutableLiveData<SchoolInfoEntity?>()

    fun schoolInfoLiveData(): LiveData<SchoolInfoEntity?> = schoolInfo

    fun inviteTeacher() {
        vmLaunch {
            repository3.inviteTeacher().collect {
                // Each emission, null included, replaces the previous value, so observers see only
                // the latest school info.
                schoolInfo.value = it
            }
        }
    }

    //分享邀请
    fun shareSchoolInvite(
        context: Context,
        saveContainer: GradeItemBinding,
        gradeNameView: AppCompatTextView,
        gradeNumberView: AppCompatTextView,
    ) {
        // These copies must come before the capture so the bitmap shows the same grade name and
        // number as the visible views.
        saveContainer.gradeNameView.text = gradeNameView.text
        saveContainer.gradeNumberView.text = gradeNumberView.text
        val relativePath = context.getString(R.string.textInviteUseUrl)
        // The title is formatted from the source views' text, not from the copies in
        // saveContainer.
        ViewCapture.capture(saveContainer.containerLayout) { bitmap ->
            val title = context.getString(
                R.string.textInviteJoinSchool,
                gradeNameView.text,
                gradeNumberView.text
            )
            // The page title is the app's name.
            val webPageTitle = context.getString(R.string.app_name)
            WxShareHelper.shareMiniProgram(bitmap, relativePath, title, webPageTitle)
        }
    }

    //分享小程序使用邀请
    fun shareAppInvite(
        context: Context,
        saveContainer: GradeItemBinding,
        gradeNameView: AppCompatTextView,
        gradeNumberView: AppCompatTextView,
    ) {
        saveContainer.gradeNameView.text = gradeNameView.text
        saveContainer.gradeNumberView.text = gradeNumberView.text
        val relativePath = context.getString(R.string.textInviteUseUrl)
        // Same steps as shareSchoolInvite; only the title differs, a fixed resource string without
        // the grade values.
        ViewCapture.capture(saveContainer.containerLayout) { bitmap ->
            val title = context.getString(R.string.textInviteUseApp)
            val webPageTitle = context.getString(R.string.app_name)
            WxShareHelper.shareMiniProgram(bitmap, relativePath, title, webPageTitle)
        }
    }

}
