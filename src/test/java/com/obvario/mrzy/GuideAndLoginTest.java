/*
 * Checks the splash screen. On a first start it shows three guide pages, and the last page's
 * button starts login and finishes the splash. A second splash in the same test starts login by
 * itself. waitFor(), shared by the other tests, polls a condition while running the main looper so
 * posted work and backend replies can arrive.
 */
package com.obvario.mrzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import app.databinding.LoginBinding;
import app.databinding.SplashBinding;
import app.databinding.ViewPagerTabBinding;
import app.guide.GuideFragment;
import com.obvario.mrzy.common_ui.login.ActivityLogin;
import com.obvario.mrzy.common_ui.login.ActivitySplash;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J1: the first start shows the three guide pages and leads to login; a later start goes to login. */
@RunWith(RobolectricTestRunner.class)
public class GuideAndLoginTest {

    /**
     * Checks the condition up to 3000 times, idling the main looper and sleeping 10 ms after each
     * failed check, so about 30 seconds plus idle time. met keeps the latest result, so the
     * assertion fails with "timed out" only if no check passed.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean met = false;
        for (int i = 0; i < 3000 && !(met = done.getAsBoolean()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", met);
    }

    @Test
    public void firstStartShowsGuideThenLoginAndLaterStartsGoToLogin() throws Exception {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        ViewPager2 pager = ((ViewPagerTabBinding) splash.binding).viewPager;
        // The adapter is null until the pages are set, so it is checked before its count.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);
        assertEquals(3, ((ViewPagerTabBinding) splash.binding).tabLayout.getTabCount());

        // Jumping without smooth scrolling, then idling, creates page 2, so its "f2" fragment
        // exists.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        Fragment last = splash.getSupportFragmentManager().findFragmentByTag("f2");
        assertTrue(last instanceof GuideFragment);
        View start = ((SplashBinding) ((GuideFragment) last).binding).title;
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        // getNextStartedActivity takes the intent off the queue; it must name ActivityLogin.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        ActivityLogin loginScreen = Robolectric.buildActivity(ActivityLogin.class, next).setup().get();
        assertEquals(View.VISIBLE, ((LoginBinding) loginScreen.binding).inputField.getVisibility());

        // This second splash runs after the first in the same test, so it is the later start and
        // goes to login without the guide.
        ActivitySplash later = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // peek leaves the intent in place so that the next line can take it.
        waitFor(() -> shadowOf(later).peekNextStartedActivity() != null);
        Intent login = shadowOf(later).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
    }
}
