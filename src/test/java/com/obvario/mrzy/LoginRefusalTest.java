/*
 * Checks two refusals on the SMS login. Tapping the send button with no phone gives the
 * textTipInputPhone toast. A code one digit off the one the backend sent gives the loginField
 * toast, and then no screen is started and no token is saved.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.agree;
import static com.obvario.mrzy.LoginSteps.askForCode;
import static com.obvario.mrzy.LoginSteps.backend;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import app.databinding.LoginBinding;
import app.dbhelper.DbHelp;
import backend.MrzyBackend;
import com.obvario.mrzy.common_ui.login.ActivityInputCode;
import com.obvario.mrzy.common_ui.login.ActivityLogin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J2's rules: an empty phone number and a code other than the one the server texted are refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginRefusalTest {

    @Test
    public void emptyPhoneAndWrongCodeAreRefused() throws Exception {
        MrzyBackend backend = backend();
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        agree(login);
        ((LoginBinding) login.binding).titleText.performClick();
        waitFor(() -> login.getString(R.string.textTipInputPhone).equals(ShadowToast.getTextOfLatestToast()));

        String phone = "13800000002";
        ActivityInputCode codeScreen = askForCode(login, phone);
        String sent = backend.lastSmsCode(phone);
        // Only the first digit changes, to 0 if it was 9 and to 9 otherwise. A sent 482913 becomes
        // 982913 and 915270 becomes 015270, so the typed code always differs from the sent one at
        // the same length.
        codeScreen.binding.verifyCodeView.setText((sent.charAt(0) == '9' ? "0" : "9") + sent.substring(1));
        waitFor(() -> codeScreen.getString(R.string.loginField).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(codeScreen).getNextStartedActivity());
        assertNull(DbHelp.INSTANCE.getToken());
    }
}
