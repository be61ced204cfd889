/*
 * Drives the screens where a user picks or creates a school, joins a class or school by invite
 * code, and submits identity details, holding form state and moving between activities. Views and
 * a Context are passed into each method, which validates their text, shows toasts on bad input,
 * and either starts the next activity with a Bundle of extras or launches repository calls in
 * vmLaunch and collects the resulting flows. The school type and level picked in showSchoolPicker
 * are stored here and read later by goCompleteSchoolInfo, and the location set through setLocation
 * supplies the address extras there. Session state from UserSessionHolder decides the
 * identity-submission path and is checked against a found class's school.
 */
package occupation.vm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseActivity
import app.dialog.BottomOccupationJoinDialog
import app.dialog.PickSchoolDialog
import model.GradeEntity2
import model.InviteSchoolItem
import app.grade.GradeRepository
import app.grade.RepositoryOccupation
import app.settings.PhoneValidator
import app.util.showToastRes
import app.util.showToastText
import app.viewmodel.UserBaseViewModel
import app.viewmodel.CommentData as UserSessionHolder
import com.baidu.location.BDLocation
import com.obvario.mrzy.ActivityMain
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.occupation.ui.ActivityCompleteAndCreateSchoolInfo
import com.obvario.mrzy.common_ui.occupation.ui.ActivityCompleteIdentityInfo
import com.obvario.mrzy.common_ui.occupation.ui.ActivityCreateSchool
import com.obvario.mrzy.common_ui.occupation.ui.ActivityInputInviteCode
import com.obvario.mrzy.common_ui.occupation.ui.ActivityOccupationList
import com.obvario.mrzy.common_ui.occupation.ui.ActivityStudentHelp
import com.obvario.mrzy.customView.CountDownTextView
import kotlinx.coroutines.flow.collect

/**
 * Collects results in vmLaunch coroutines from its parent class, so repository work is tied to
 * this view model's scope.
 */
class OccupationVm : UserBaseViewModel() {

    /**
     * Placeholder label shown until the picker listener replaces it with the chosen type text.
     */
    val typeSelection = ObservableField<String>("类型")
    /**
     * Placeholder label shown until the picker listener replaces it with the chosen category text.
     */
    val categorySelection = ObservableField<String>("类别")
    //学校类型，-1 表示未选择
    private val schoolType = ObservableInt(-1)
    //学校级别，-1 表示未选择
    private val schoolLevel = ObservableInt(-1)
    //相同学校信息列表
    private val gradeList = MutableLiveData<ArrayList<InviteSchoolItem>>()
    //地址定位信息
    private val location = MutableLiveData<BDLocation>()

    /**
     * Created on first use, so screens that only navigate never build a repository.
     */
    private val repository6 by lazy { RepositoryOccupation() }
    private val gradeRepository by lazy { GradeRepository() }

    /**
     * Read-only view of gradeList, filled by getSameSchoolList.
     */
    val schoolList: LiveData<ArrayList<InviteSchoolItem>>
        get() = gradeList

    /**
     * Read-only view of the stored location, so only setLocation can change it.
     */
    val locationInfo: LiveData<BDLocation>
        get() = location

    /**
     * 更新定位信息
     */
    fun setLocation(location: BDLocation) {
        // Assigning value requires the main thread; postValue would be needed from a background
        // thread.
        this.location.value = location
    }

    /**
     * 查询相同学校信息列表
     */
    fun getSameSchoolList(schoolName: String, province: String, city: String, county: String) {
        vmLaunch {
            // Every emission replaces the whole list, so observers see only the latest result.
            repository6.getSameList(schoolName, province, city, county).collect {
                gradeList.value = it
            }
        }
    }

    /**
     * 发送验证码
     */
    fun getSus(count: CountDownTextView, phoneView: AppCompatEditText) {
        val phone = phoneView.text.toString()
        // Validation happens before any coroutine starts, so an invalid number triggers no
        // request.
        if (PhoneValidator.isValidPhone(phone)) {
            vmLaunch {
                repository6.sendVerification(phone).collect {
                    // The countdown starts only when the send reports true, so a failed send
                    // leaves the button usable.
                    if (it) {
                        count.context.showToastRes(R.string.textSendSuccess)
                        count.startCountDown()
                    } else {
                        count.context.showToastText("验证码发送失败")
                    }
                }
            }
        } else {
            count.context.showToastText("请输入有效的手机号")
        }
    }

    /**
     * 填写用户学校信息
     */
    fun goCompleteSchoolInfo(context: Context, locationView: AppCompatTextView, schoolNameEdit: AppCompatEditText) {
        val str = schoolNameEdit.text.toString()
        // Checks run in order (address, then type and level, then name), and only the first
        // failure is shown.
        if (locationView.text.isNullOrEmpty()) {
            context.showToastText("请填入有效的地址")
        } else if (schoolType.get() == -1 || schoolLevel.get() == -1) {
            context.showToastText("请选择有效的学校类别 级别")
        } else if (str.isEmpty()) {
            context.showToastText("请输入有效的学校名称")
        } else {
            val b = Bundle()
          // If no location has been set, the four address extras are left out, and the next screen
          // receives only type, name and level.
          location.value?.let {
              b.putString("province", it.province)
              b.putString("city", it.city)
              b.putString("county", it.district)
              // For example, a location of country A, province B, city C and district D gives the
              // place string ABCD with no separators.
              b.putString("place", it.country + it.province + it.city + it.district)
          }
            b.putInt("SCHOOL_TYPE", schoolType.get()!!)
            b.putString("schoolName", str)
            b.putInt("school_Level", schoolLevel.get()!!)
            val intent = Intent(context, ActivityCompleteAndCreateSchoolInfo::class.java)
            intent.putExtras(b)
            context.startActivity(intent)
        }
    }



    /**
     * 输入邀请码，查询对应的班级或学校
     */
    fun showBottom(editText: AppCompatEditText, joinType: Int, context: Context) {
        // Not trimmed despite the name, so a code padded with spaces is sent as typed.
        val trim = editText.text.toString()
        if (trim.isEmpty()) {
            context.showToastRes(R.string.textInputGradeInviteCode)
            return
        }



        // The second argument is true only when joinType is 0.
        val bottomDialog = BottomOccupationJoinDialog(context,joinType == 0)
        // Registered before the lookup runs so it is in place by the time showDialog can be called
        // from the coroutine below.
        bottomDialog.confirmListener = { grade, check ->
           //如果是选择加入班级
            if (check && grade is GradeEntity2){
                vmLaunch {
                    // Uses the session user's openId; the non-null assertion throws if no user is
                    // loaded.
                    gradeRepository.joinClass(UserSessionHolder.getInstance().user!!.openId, grade.gradeId, 2).collect {
                        // The screen is finished on each emission of the join flow, whatever value
                        // it carries.
                        if (context is BaseActivity<*>) {
                            context.finish()
                        }
                    }
                }
            } else {
                //完善身份信息
                val b = Bundle()
                b.putInt("JOIN_TYPE", joinType)
                b.putString("C_INVITE_CODE", trim)
                val intent = Intent(context, ActivityCompleteIdentityInfo::class.java)
                intent.putExtras(b)
                context.startActivity(intent)

            }

        }


        vmLaunch {
            // Join types 0 and 1 look up a class, and any other value looks up a school.
            if (joinType == 1 || joinType == 0) {
                //输入的是班级，查询班级
                repository6.findGrade(trim).collect {
                    if (it == null) {
                        context.showToastText("班级不存在")
                    } else {
                        //当前用户学校
                        val userEntity = UserSessionHolder.getInstance().user!!
                        // A found class is shown only when the user already has a school and its
                        // id equals the class's schoolId as a string; otherwise the same not-found
                        // tip is shown.
                        val schoolEntity = userEntity.schoolEntity
                        if (schoolEntity != null){
                            if (schoolEntity.schoolId == it.schoolId.toString()){
                                bottomDialog.showDialog(it)
                            } else {
                                context.showToastRes(R.string.textTipGradeNotExits)
                            }

                        } else {
                            context.showToastRes(R.string.textTipGradeNotExits)
                        }

                    }
                }
            } else {
                //输入的是学校 去查询就行
                repository6.findSchool(trim).collect {
                    //展示学校信息
                    if (it == null) {
                        // A null result means the invite code matched no school.
                        context.showToastText(context.getString(R.string.textInviteFiled))
                    } else {
                        bottomDialog.showDialog(it)
                    }
                }
            }
        }
    }

    /**
     * 打开学生帮助或创建学校页面
     */
    fun openSchoolPage(type: Int, context: Context) {
        // Only type 1 opens student help; any other value opens school creation.
        if (type == 1) {
            context.startActivity(Intent(context, ActivityStudentHelp::class.java))
        } else {
            context.startActivity(Intent(context, ActivityCreateSchool::class.java))
        }
    }

    /**
     * 跳转职业页
     */
    fun openOccupationList(context: Context) {
        val b = Bundle()
        // Passes a from_where flag set to true to the list screen.
        b.putBoolean("from_where", true)
        val intent = Intent(context, ActivityOccupationList::class.java)
        intent.putExtras(b)
        context.startActivity(intent)
    }

    /**
     * 跳转进行邀请码的填输入
     */
    fun openInviteCode(context: Context, joinType: Int) {
        val b = Bundle()
        // The join type passes through to the invite-code screen and returns later to showBottom.
        b.putInt("JOIN_TYPE", joinType)
        val intent = Intent(context, ActivityInputInviteCode::class.java)
        intent.putExtras(b)
        context.startActivity(intent)
    }

    /**
     * 学校类型与级别选择
     */
    fun showSchoolPicker(activity: BaseActivity<*>) {
        // Turns the stored values into initial picker positions by subtracting one and clamping at
        // zero, so an unset -1 and a stored 1 both open at position 0, and a stored 3 opens at 2.
        var num1 = schoolType.get()!! - 1
        var num2 = schoolLevel.get()!! - 1
        if (num1 < 0){
            num1 = 0
        }
        if (num2 < 0){
            num2 = 0
        }
        val chooseAddressDialog = PickSchoolDialog(num1,num2,activity)
        chooseAddressDialog.setOnSelectedListener { left, index1, right, index2 ->
            schoolType.set(index1)
            // Stores the indices as the dialog reports them, with no offset, alongside the display
            // texts.
            schoolLevel.set(index2)
            typeSelection.set(left)
            categorySelection.set(right)
        }
        chooseAddressDialog.show()
    }


    /**
     * 提交用户信息
     */
    fun submitIdentity(activity: BaseActivity<*>,joinType: Int,inviteCode: String,realNameEdit: AppCompatEditText, subjectEdit: AppCompatTextView, phoneView: AppCompatEditText,codeView: AppCompatEditText) {
            // When isRefreshing is true, the phone is checked and bound first, and the profile
            // update is passed as the trailing lambda to bindPhone; otherwise the update runs at
            // once.
            if (UserSessionHolder.getInstance().isRefreshing()){
                val phoneNum  = phoneView.text.toString()
                val verificationCode = codeView.text.toString()
                //手机号无效时返回
                if (!PhoneValidator.isValidPhone(phoneNum)){
                    // An invalid number stops here, so neither bindPhone nor the profile update is
                    // called.
                    activity.showToastRes(R.string.login_phone)
                    return
                }
                bindPhone(activity,phoneNum, verificationCode){
                    updateUserInfo(realNameEdit,activity,subjectEdit, joinType,inviteCode)
                }
            } else {
                updateUserInfo(realNameEdit,activity,subjectEdit, joinType,inviteCode)
            }
    }

    private fun updateUserInfo(userName: AppCompatEditText, activity: BaseActivity<*>, identity: AppCompatTextView, joinType: Int, inviteCode: String) {
        //检验逻辑
        if (userName.text.isNullOrEmpty()){
            // The name and identity checks run before any request, and the first empty field ends
            // the call.
            activity.showToastRes(R.string.textInputValidName)
            return
        }

        if (identity.text.isNullOrEmpty()){
            activity.showToastRes(R.string.textInputValidIdentity)
            return
        }

        //选择当前身份的时候 将identity作为tag直接传递即可 避免频繁加 1
        val username = userName.text.toString()
        // The identity view's tag must hold a decimal integer string, or parseInt throws; for
        // example, a tag of 2 sends identity 3.
        val selectIdentity = Integer.parseInt(identity.tag.toString())  + 1
        // The same identity value fills two request parameters, and the last two are sent as empty
        // strings.
        vmLaunch {
            //提交用户信息，失败时提示错误
            repository6.updateUserInfo(joinType,inviteCode,username,selectIdentity,selectIdentity,"","").collect{
                //更新成功后获取用户信息并进入主页，否则提示错误
                if (it){
                    activity.showToastRes(R.string.textCreateSuccess)
                    // Main is opened with each profile emitted by this flow, only after a
                    // successful update.
                    repository6.getUserCurrentProfile().collect {
                        ActivityMain.start(activity,it)
                    }
                } else {
                    // A false update result shows the failure message and leaves the user on the
                    // current screen.
                    activity.showToastRes(R.string.textCreateField)
                }
            }
        }
    }


}
