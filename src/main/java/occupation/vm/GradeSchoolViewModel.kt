/*
 * Drives the school and grade onboarding screens: opening the invite-code screen, leaving a grade,
 * creating a custom school and linking the user to it, and sending phone verification codes.
 * School submission runs as a chain: submitSchool reads the inputs and, when a phone must first be
 * bound, defers to bindPhone; updateUserInfo then validates and creates the school;
 * updateUserTypeBySchool links the user, refreshes the profile and opens the next screen. Results
 * of leaving a grade go into stateLiveData, which callers observe through quitResult. The school
 * repository is built lazily on first use and then reused.
 */
package occupation.vm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiHolder
import app.base.BaseActivity
import app.dbhelper.DbHelp
import app.grade.CreateSchoolRepository
import app.settings.PhoneValidator
import app.settings.dataStoreSave
import app.util.showToastResDefault
import app.util.showToastTextDefault
import app.viewmodel.UserBaseViewModel
import app.viewmodel.CommentData as UserSessionHolder
import com.obvario.mrzy.ActivityMain
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.occupation.ui.ActivityInputInviteCode
import com.obvario.mrzy.common_ui.occupation.ui.AddTeachGradeActivity
import com.obvario.mrzy.customView.CountDownTextView
import kotlinx.coroutines.flow.collect

class GradeSchoolViewModel : CreateGradeController() {
    
    // 懒加载创建repository
    private object RepositoryProvider : Function0<CreateSchoolRepository> {
        /**
         * Runs only on the first read of schoolRepository, because it is passed to lazy; lazy's
         * default synchronized mode yields one instance even when reads race.
         */
        override fun invoke(): CreateSchoolRepository = CreateSchoolRepository()
    }
    private val repositoryLazy = lazy(RepositoryProvider)
    
    private val schoolRepository get() = repositoryLazy.value
    
    // LiveData用于UI状态管理：(年级类型, 是否成功)
    private val stateLiveData = MutableLiveData<Pair<Int, Boolean>>()

    /**
     * 打开邀请码Activity
     */
    fun openInviteCodeActivity(context: Context) {
        // Extras go into a Bundle first and are then copied into the Intent with putExtras, so the
        // invite screen receives JOIN_TYPE = 0.
        val bundle = Bundle().apply {
            putInt("JOIN_TYPE", 0)
        }

        context.startActivity(Intent(context, ActivityInputInviteCode::class.java).apply {
            putExtras(bundle)
        })
    }

    /**
     * 退出年级
     */
    fun quitGrade(gradeType: Int, classId: String) {
        // The !! throws a NullPointerException when no user is stored, before any coroutine is
        // launched.
        val user = UserSessionHolder.instance.user!!
        vmLaunch {
            // Each Boolean is posted together with gradeType, so an observer can tell which grade
            // the result refers to; postValue works from any thread, but values posted in quick
            // succession may coalesce so that only the last one is delivered.
            schoolRepository.deleteClassUser(user.openId, classId).collect { success ->
                stateLiveData.postValue(Pair(gradeType, success))
            }
        }
    }

    /**
     * 更新用户信息
     */
    private fun updateUserInfo(
        userName: String,
        activity: BaseActivity<*>,
        subject: String,
        textSubject: AppCompatTextView,
        schoolName: String,
        schoolType: Int,
        schoolLevel: Int,
        province: String,
        city: String,
        county: String,
        place: String,
    ) {
        // Checks run in order (name first, then subject) and stop at the first failure, so only
        // one toast appears and no request is sent.
        if (userName.isEmpty()) {
            activity.showToastTextDefault("请输入有效的用户名")
            return
        }

        // The null-tag check guards the later cast of textSubject.tag to Int; a non-Int tag would
        // still throw a ClassCastException there.
        if (subject.isEmpty() || textSubject.tag == null) {
            activity.showToastTextDefault("请选择有效的科目")
            return
        }

        vmLaunch {
            // A returned school id of 0L is treated as failure; any other id continues the chain.
            schoolRepository.createSchool(
                schoolName,
                schoolType, schoolLevel,
                province, city, county, place,
                "自定义创建学校"
            ).collect { schoolId ->
                if (schoolId != 0L) {
                    // The tag is read again when the result arrives, not at validation time, so it
                    // reflects the view's current tag.
                    updateUserTypeBySchool(activity, userName, textSubject.tag as Int, schoolId)
                } else {
                    activity.showToastTextDefault("创建失败")
                }
            }
        }
    }

    /**
     * 通过学校更新用户类型
     */
    private fun updateUserTypeBySchool(context: Context?, userName: String, subjectType: Int, schoolId: Long) {
        vmLaunch {
            schoolRepository.updateUserTypeBySchool(
                2,
                schoolId,
                userName,
                subjectType,
            ).collect { updateWork ->
                if (updateWork != null) {
                    // On success, open_id is written to the data store and the user to the
                    // database before AddTeachGradeActivity starts; with a null context, the toast
                    // and startActivity are skipped.
                    ApiHolder.getMrzyApi().getUserProfile().handle(
                        onError = {_, _ -> context?.showToastTextDefault("获取用户信息失败") },
                        onSuccess = {
                            val openId = it.openId
                            dataStoreSave("open_id", openId)
                            DbHelp.saveUser(it)
                            val intent = Intent(context, AddTeachGradeActivity::class.java)
                            context?.startActivity(intent)
                        }
                    )

                } else {
                    // A null update result is only logged; the user sees no message.
                    Log.d("tag","-----")

                }
            }
        }
    }

    /**
     * 导航到主页面
     */
    fun navigateToMain(context: Context) {
        // Only a BaseActivity can navigate here; any other Context is ignored.
        if (context is BaseActivity<*>) {
            ActivityMain.start(context, 2)
        }
    }

    /**
     * 提交学校信息
     */
    fun submitSchool(
        activity: BaseActivity<*>,
        schoolName: String,
        schoolType: Int,
        schoolLevel: Int,
        province: String,
        city: String,
        county: String,
        place: String,
        completeUserName: AppCompatEditText,
        textSubject: AppCompatTextView,
        phoneView: AppCompatEditText,
        codeView: AppCompatEditText,
    ) {
        // Both inputs are read before branching, so both paths pass the same values to
        // updateUserInfo.
        val userName = completeUserName.text.toString()
        val subject = textSubject.text.toString()

        // When phone binding is required, only the phone format is checked here; the code is
        // passed on unchecked, and updateUserInfo runs from the callback given to bindPhone.
        if (UserSessionHolder.instance.isRefreshing()) {
            // 需要先绑定手机号
            val phone = phoneView.text.toString()
            val code = codeView.text.toString()

            if (!PhoneValidator.isValidPhone(phone)) {
                activity.showToastResDefault(R.string.login_phone)
                return
            }

            bindPhone(activity, phone, code) {
                updateUserInfo(userName, activity, subject, textSubject, schoolName, schoolType, schoolLevel, province, city, county, place )
            }
        } else {
            updateUserInfo(userName, activity, subject, textSubject, schoolName, schoolType, schoolLevel, province, city, county, place)
        }
    }

    /**
     * 退出年级的结果
     */
    fun quitResult(): LiveData<Pair<Int, Boolean>> = stateLiveData

    /**
     * 发送验证码
     */
    fun sendVerificationCode(count: CountDownTextView, phoneView: AppCompatEditText) {
        val phone = phoneView.text.toString()

        // An invalid phone number only shows a toast and makes no request.
        if (PhoneValidator.isValidPhone(phone)) {
            vmLaunch {
                getRepository().sendVerification(phone).collect { success ->
                    if (success) {
                        count.context.showToastResDefault(R.string.textSendSuccess)
                        // The countdown starts only after a successful send; toasts use the
                        // countdown view's own context.
                        count.startCountDown()
                    } else {
                        count.context.showToastTextDefault("验证码发送失败")
                    }
                }
            }
        } else {
            count.context.showToastTextDefault("请输入有效的手机号")
        }
    }
}
