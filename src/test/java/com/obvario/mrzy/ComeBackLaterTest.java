/*
 * Checks that a later start with a saved login goes past the login screen to the main screen. It
 * then ages the saved token by six and checks that the next splash start renews it. The renewed
 * token maps to the same user in the store, while the old token maps to no one. firstStart runs
 * before logIn so the login is saved the way a first start leaves it.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.LoginSteps.ageSavedToken;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.firstStart;
import static com.obvario.mrzy.LoginSteps.logIn;
import static com.obvario.mrzy.LoginSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.dbhelper.DbHelp;
import backend.MrzyBackend;
import com.obvario.mrzy.common_ui.login.ActivitySplash;
import com.obvario.mrzy.common_ui.login.entity.TokenEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J4: a later start with the saved token opens the main screen; near its expiry the token is renewed first. */
@RunWith(RobolectricTestRunner.class)
public class ComeBackLaterTest {

    @Test
    public void savedTokenSkipsLoginAndIsRenewedNearExpiry() throws Exception {
        MrzyBackend backend = backend();
        firstStart();
        logIn(backend, "13800000002");

        ActivitySplash later = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // The splash passes user_type 2 to ActivityMain for this login.
        assertEquals(2, started(later, ActivityMain.class).getIntExtra("user_type", 0));

        // The old entity is kept so its token can be looked up after the renewal.
        TokenEntity old = ageSavedToken(6);
        ActivitySplash sixDaysLater = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        assertEquals(2, started(sixDaysLater, ActivityMain.class).getIntExtra("user_type", 0));
        // The renewed token is read back from DbHelp, where the saved token is kept.
        String renewed = DbHelp.INSTANCE.getToken().getToken();
        assertEquals("o-t-li", backend.store().userOfToken(renewed).get("openId").getAsString());
        // A null lookup shows the backend no longer accepts the old token.
        assertNull(backend.store().userOfToken(old.getToken()));
    }
}
