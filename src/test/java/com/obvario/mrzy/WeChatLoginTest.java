package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.agree;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import app.databinding.LoginBinding;
import app.dbhelper.DbHelp;
import backend.MrzyBackend;
import com.obvario.mrzy.common_ui.login.ActivityLogin;
import com.obvario.mrzy.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J3: the WeChat button, WeChat's answer delivered to WXEntryActivity, and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @Test
    public void weChatAnswerLogsIn() throws Exception {
        MrzyBackend backend = backend();
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        agree(login);
        ((LoginBinding) login.binding).logoIcon.performClick(); // the app sends SendAuth.Req to WeChat

        // WeChat answers with an error of its own: the entry screen closes with the failure message.
        SendAuth.Resp failed = new SendAuth.Resp();
        failed.errCode = BaseResp.ErrCode.ERR_COMM;
        WXEntryActivity refused = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(failed)).setup().get();
        waitFor(() -> refused.isFinishing() && refused.getString(R.string.loginField).equals(ShadowToast.getTextOfLatestToast()));

        // WeChat's user confirms: WeChat answers with a code its server issued for that user (王丽).
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = backend.weChat().issueCode("u-wx-wang");
        resp.state = "wechat_sdk_demo_test";
        Intent answer = fromWeChat(resp);
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();

        Intent main = started(entry, ActivityMain.class);
        assertEquals(2, main.getIntExtra("user_type", 0));
        assertEquals("o-t-wang", backend.store().userOfToken(DbHelp.INSTANCE.getToken().getToken()).get("openId").getAsString());
    }

    /** The intent WeChat sends to the app's .wxapi.WXEntryActivity, built by the SDK's own channel. */
    private static Intent fromWeChat(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token"); // what handleIntent takes as "from WeChat"
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = extras;
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }
}
