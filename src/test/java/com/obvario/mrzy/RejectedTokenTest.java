package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.ageSavedToken;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.firstStart;
import static com.obvario.mrzy.LoginSteps.logIn;
import static com.obvario.mrzy.LoginSteps.started;

import backend.MrzyBackend;
import com.obvario.mrzy.common_ui.login.ActivityLogin;
import com.obvario.mrzy.common_ui.login.ActivitySplash;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J4's rule: a saved token the server no longer accepts (HTTP 401) leads back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RejectedTokenTest {

    @Test
    public void rejectedTokenLeadsBackToLogin() throws Exception {
        MrzyBackend backend = backend();
        firstStart();
        logIn(backend, "13900000001");
        backend.store().revokeTokens("o-p-chen"); // the account was signed out on the server

        ageSavedToken(6);
        ActivitySplash later = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        waitFor(() -> "登录失效 即将重新登录".equals(ShadowToast.getTextOfLatestToast()));
        started(later, ActivityLogin.class);
    }
}
