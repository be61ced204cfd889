/*
 * Receives the WeChat open SDK's callbacks for this app. initView creates an IWXAPI and lets it
 * handle the launching intent. onNewIntent passes later intents to it as well, and the SDK then
 * calls back onReq or onResp. A successful SendAuth response hands its code to
 * ModelLogin.getTokenByWxCode. A failed or cancelled auth shows a toast and closes the screen, and
 * any response that is not an auth response just closes it.
 */
package com.obvario.mrzy.wxapi

import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.activity.viewModels
import app.base.BaseActivity
import app.databinding.EmptyLayoutBinding
import app.login.ModelLogin
import app.util.showToastRes
import com.obvario.mrzy.R
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity(private val layoutId: Int = R.layout.wx_layout)  : BaseActivity<EmptyLayoutBinding>(), IWXAPIEventHandler{

    var wxApi: IWXAPI? = null
    private val viewModel: ModelLogin by viewModels()
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        wxApi =  WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        wxApi?.handleIntent(this.intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls return this newer intent instead
        // of the launch one.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp){
            // Only a user cancel uses the loginCancel text. Denied, send-failed and any other code
            // all fall through to loginField and finish.
            when(resp.errCode){
                BaseResp.ErrCode.ERR_OK -> {
                    // The activity is not finished on this path. It is passed along, together with
                    // the auth code, for the token request.
                    viewModel.getTokenByWxCode(resp.code, this)
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    showToastRes(R.string.loginCancel)
                    finish()
                }
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    showToastRes(R.string.loginField)
                    finish()
                }
                BaseResp.ErrCode.ERR_SENT_FAILED -> {
                    showToastRes(R.string.loginField)
                    finish()
                }
                else -> {
                    showToastRes(R.string.loginField)
                    finish()
                }
            }
        }
        else{
            finish()
        }
    }
}
