/*
 * Walks one SMS login from a fresh login screen: the consent popup and its links, the agreement
 * page, the phone number, and the code the backend reports it sent. Once the code is typed, the
 * code screen submits it by itself and starts the main screen. The test then checks the token and
 * user the app stored locally against the backend, and checks that the main screen shows the
 * teacher tabs.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.LoginSteps.agree;
import static com.obvario.mrzy.LoginSteps.askForCode;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.clickLink;
import static com.obvario.mrzy.LoginSteps.consentPopup;
import static com.obvario.mrzy.LoginSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.content.Intent;
import app.databinding.LoginBinding;
import app.dbhelper.DbHelp;
import backend.MrzyBackend;
import com.obvario.mrzy.common_ui.login.ActivityInputCode;
import com.obvario.mrzy.common_ui.login.ActivityLogin;
import com.obvario.mrzy.common_ui.login.entity.TokenEntity;
import com.obvario.mrzy.ui.teacher.home.activity.WebActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import teacher.home.TeacherTabFragment;

/** J2: consent, a phone number, the SMS code the server sent, and the teacher's main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginBySmsTest {

    @Test
    public void phoneAndSmsCodeLogInToTheMainScreen() throws Exception {
        MrzyBackend backend = backend();
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();

        // The consent popup links to the user agreement; the login screen's own link shows the popup again.
        assertTrue(consentPopup().isShowing());
        clickLink(consentPopup().binding.content, "《用户协议》");
        Intent agreement = started(login, WebActivity.class);
        // The agreement page is opened with from_where 108, the value this test pins.
        assertEquals(108, agreement.getIntExtra("from_where", 0));
        // Moves the main looper's fake clock on by one second; without it the popup would still
        // count as showing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the popup fades out
        assertFalse(consentPopup().isShowing());
        // agree() then taps affirm on this reshown popup, since it reads the latest popup window.
        clickLink(((LoginBinding) login.binding).forgotText, "隐私声明");
        agree(login);

        String phone = "13800000001";
        ActivityInputCode codeScreen = askForCode(login, phone);
        assertEquals(codeScreen.getString(R.string.tipSendTarget, phone), codeScreen.binding.sendText.getText().toString());
        assertFalse(codeScreen.binding.timeText.isEnabled()); // the resend timer counts down
        // No button is tapped: typing the full code is what sends it.
        codeScreen.binding.verifyCodeView.setText(backend.lastSmsCode(phone));

        Intent main = started(codeScreen, ActivityMain.class);
        TokenEntity token = DbHelp.INSTANCE.getToken();
        // The stored token must belong, on the backend, to the user with openId o-t-wang.
        assertEquals("o-t-wang", backend.store().userOfToken(token.getToken()).get("openId").getAsString());
        assertEquals(phone, DbHelp.INSTANCE.getUser().getUserPhone());
        assertEquals(2, DbHelp.INSTANCE.getUser().getAClasses().size());
        ActivityMain screen = Robolectric.buildActivity(ActivityMain.class, main).setup().get();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.homeContainer) instanceof TeacherTabFragment);
    }
}
