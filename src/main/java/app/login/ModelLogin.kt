/*
 * Runs the login screens' logic: it keeps the privacy-policy consent stored under the
 * "PRIVACY_POLICY" key and gates SMS and WeChat login on it, then turns a returned token into a
 * signed-in session. The privacy setter mirrors every change into privacyState for data binding
 * and persists it, while isPrivacy reads the stored flag back, so the checks follow the store and
 * not the field. SMS login goes getSmsCode, then mSendSms, then smsLogin. WeChat login goes
 * wxLogin, then getTokenByWxCode. Each success path saves the token through DbHelp and then calls
 * the repository's current-profile flow to open the main tab.
 */
package app.login

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.BounceInterpolator
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseActivity
import app.base.BaseViewModel
import app.dbhelper.DbHelp
import app.filedialog.AccountSelectDialog
import app.repository.UserRepository
import app.settings.PhoneValidator
import app.settings.VerifyCodeTimer
import app.settings.dataStoreSave
import app.settings.readBoolean
import app.util.showToastRes
import app.util.showToastText
import app.viewmodel.CommentData as UserSessionHolder
import com.obvario.mrzy.ActivityMain
import com.obvario.mrzy.R
import com.obvario.mrzy.common_ui.login.ActivityInputCode
import com.obvario.mrzy.common_ui.login.ActivityLogin
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import popup.PrivacyPolicyPopup

class ModelLogin : BaseViewModel() {

    /**
     * Built on first use, so a model that never hits the network never creates a repository.
     */
    private val repository: UserRepository by lazy {
        UserRepository()
    }

    /**
     * Written only by refreshToken, and only when the refreshed token cannot be applied to the
     * current session.
     */
    private val tokenData = MutableLiveData<String>()
    val tokenLiveData: LiveData<String>
        get() = tokenData

    /**
     * Shared across showTip calls so that one animator is created and reused.
     */
    var animator: ValueAnimator? = null
    /**
     * Each assignment updates the observable at once and writes the store in a launched coroutine,
     * so the stored value can briefly trail this field.
     */
    var privacy: Boolean = false
        set(value) {
            field = value
            privacyState.set(value)
            vmLaunch {
                dataStoreSave("PRIVACY_POLICY", value)
            }
        }
    var privacyState: ObservableBoolean = ObservableBoolean(false)

    /**
     * Assigning through the setter writes the value it just read back to the store.
     */
    fun updateLocalPrivacy() {
        vmLaunch {
            privacy = readBoolean("PRIVACY_POLICY")
        }
    }

    /**
     * The animator runs 0 to 100 to 0, so both views slide up to 100 pixels right and settle back
     * with a bounce. The toast shows even while the shake is still running.
     */
    @SuppressLint("Recycle")
    fun showTip(context: Context, cView: View, view2: View) {
        if (!isPrivacy()) {
            if (animator == null) {
                animator = ValueAnimator.ofFloat(0f, 100f, 0f)
            }
            if (!animator!!.isRunning) {
                // Old listeners are cleared first so only the views from the latest call move, not
                // ones captured by earlier calls.
                animator?.removeAllUpdateListeners()
                animator?.addUpdateListener {
                    translateViews(cView, view2, it)
                }
                animator?.interpolator = BounceInterpolator()
                animator?.start()
            }
            context.showToastText("请阅读协议")
        }
    }

    /**
     * Both views get the same offset on every frame, so they shake together.
     */
    private fun translateViews(cView: View, view2: View, animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        cView.translationX = value
        view2.translationX = value
    }

    /**
     * Saves the checkbox state again after the setter has already persisted it.
     */
    fun privacyClick(checkView: AppCompatCheckBox) {
        privacy = checkView.isChecked
        vmLaunch {
            dataStoreSave("PRIVACY_POLICY", checkView.isChecked)
        }
    }

    fun mSendSms(context: Context, phoneNum: String,) {
        vmLaunch {
            repository.sendVerification(phoneNum)
                .collect {
                    // The flow emits true when the code was sent. In that case the countdown timer
                    // starts along with the success toast.
                    if (it) {
                        VerifyCodeTimer.start()
                        context.showToastRes(R.string.textSendSuccess)
                    } else {
                        context.showToastRes(R.string.textSendFail)
                    }
                }
        }
    }


    fun isPrivacy(): Boolean {
        // Blocks the calling thread until the stored flag is read, so the answer reflects the
        // store rather than the privacy field.
        return runBlocking {
            readBoolean("PRIVACY_POLICY")
        }
    }

    fun getSmsCode(
        phoneView: AppCompatEditText,
        cView: View,
        view2: View,
    ) {
        val phone = phoneView.text.toString()
        // Checks run in order: consent, then phone format. Without consent the views shake instead
        // of any toast about the phone.
        if (isPrivacy()) {
            if (PhoneValidator.isValidPhone(phone)) {
                vmLaunch {
                    // The phone is saved under "phone_key" before the code-entry screen opens,
                    // which also receives it as the "phone" extra.
                    dataStoreSave("phone_key", phone)

                    val bundle = Bundle()
                    bundle.putString("phone", phone)
                    val intent = Intent(phoneView.context, ActivityInputCode::class.java)
                    intent.putExtras(bundle)
                    phoneView.context?.startActivity(intent)
                }
            } else {
                phoneView.context.showToastRes(R.string.textTipInputPhone)
            }
        } else {
            showTip(phoneView.context, cView, view2)
        }
    }

    fun showPopup(view: View) {
        val popup = PrivacyPolicyPopup(view.context)

        // Both buttons dismiss the popup. Only affirm grants consent, and cancel actively clears
        // it.
        popup.onAffirmListener = {
            popup.dismiss()
            privacy = true
        }

        popup.onCancelListener = {
            popup.dismiss()
            privacy = false
        }
        //设置弹出框弹出的位置
        popup.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    fun smsLogin(context: BaseActivity<*>, phoneNum: String, verifyCode: String) {
        vmLaunch {
            // Launches its own coroutine, while the check below reads the store directly.
            updateLocalPrivacy()
            if (!isPrivacy()) {
                context.showToastRes(R.string.textTipRead)
            } else if (!PhoneValidator.isValidPhone(phoneNum)) {
                context.showToastRes(R.string.textTipPhoneErro)
            } else if (verifyCode.isBlank() || verifyCode.length != 6) {
                context.showToastRes(R.string.textInputCode)
            } else {
                repository.smsLogin(phoneNum, verifyCode).collect {

                    // A null result (the code was refused) or an empty account list shows the
                    // login failure.
                    if (it != null && !it.accounts.isNullOrEmpty()) {

                        if (it.accounts.size > 1) {

                            // With several accounts, the dialog must be built on the main thread.
                            // No token is saved until the user picks an index.
                            withContext(Dispatchers.Main) {
                                val accountsDialog = AccountSelectDialog(context) { index ->
                                    val account = it.accounts[index]
                                    DbHelp.saveToken(account.token, account.openId)
                                    refreshCurrentProfile(context)
                                }

                                accountsDialog.showAccounts(it.accounts)
                            }
                        } else {
                            // A single account is saved and opened without asking.
                            val account = it.accounts[0]
                            DbHelp.saveToken(account.token, account.openId)
                            refreshCurrentProfile(context)
                        }
                    } else {
                        context.showToastRes(R.string.loginField)
                    }
                }
            }
        }
    }

    /**
     * 微信登录
     *
     */
    fun wxLogin(context: Context, cView: View, view2: View) {
        // No auth request is sent without consent. The views shake instead.
        if (isPrivacy()) {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            val api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER")
            val req = SendAuth.Req()
            // 应用授权作用域，如获取用户信息，可填写 snsapi_userinfo
            req.scope = "snsapi_userinfo" //用于授权登陆

            req.state = "wechat_sdk_demo_test"
            api?.sendReq(req)
        } else {
            showTip(context, cView, view2)
        }
    }

    /**
     * 用微信授权码换取 token，成功后进入主页，失败则返回登录页
     */
    fun getTokenByWxCode(code: String, compatActivity: BaseActivity<*>) {
        vmLaunch {
            repository.getUserToken(code).collect {
                // On success, the token is saved and the session marked logged in before the
                // profile loads, and the main tab opens with refresh true. On failure, the login
                // screen is reopened and the current activity is finished.
                if (it != null) {
                    //保存微信凭证
                    DbHelp.saveToken(it.token, it.openId)
                    UserSessionHolder.getInstance().loggedIn = true
                    repository.getUserCurrentProfile()
                        .collect { tab ->
                            ActivityMain.openTab(compatActivity, tab, true)
                        }
                } else {
                    compatActivity.showToastRes(R.string.loginField)
                    compatActivity.startActivity(
                        Intent(
                            compatActivity,
                            ActivityLogin::class.java
                        )
                    )

                    compatActivity.finish()
                }
            }
        }
    }

    /**
     * refresh defaults to false, which is what both account branches of smsLogin use.
     */
    fun refreshCurrentProfile(
        compatActivity: BaseActivity<*>,
        refresh: Boolean = false,
    ) {
        vmLaunch {
            repository.getUserCurrentProfile()
                .collect {
                    ActivityMain.openTab(compatActivity, it, refresh)
                }
        }
    }

    fun refreshToken(compatActivity: BaseActivity<*>) {
        vmLaunch {
            repository.refreshToken().collect {
                // Read on each emission so the openId comes from whoever is logged in at that
                // moment.
                val session = UserSessionHolder.getInstance().user

                when {
                    // The new token is kept only when both it and a current user exist, and it is
                    // paired with the session's existing openId.
                    it != null && session != null -> {
                        //保存微信凭证
                        DbHelp.saveToken(it.token, session.openId)
                        refreshCurrentProfile(compatActivity, true)
                    }
                    else -> {
                        // Otherwise the token, possibly null, goes to tokenLiveData for observers
                        // to handle.
                        tokenData.postValue(it?.token)
                    }
                }
            }
        }
    }
}
