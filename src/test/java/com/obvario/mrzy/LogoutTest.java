/*
 * Runs the Me tab's clear-cache and logout steps for a logged-in teacher, then starts the app
 * again. A 3 MiB file in the cache directory fixes the size the clear-cache dialog reports. After
 * clearing, clearCacheDialog reopens the dialog to read the new size. Logout must drop both the
 * stored token and the in-memory user, and a new splash must then lead to the login screen.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.firstStart;
import static com.obvario.mrzy.LoginSteps.logIn;
import static com.obvario.mrzy.LoginSteps.started;
import static com.obvario.mrzy.ProfileTest.openMe;
import static com.obvario.mrzy.ProfileTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentManager;
import app.databinding.TeacherListBinding;
import app.dbhelper.DbHelp;
import app.viewmodel.CommentData;
import com.obvario.mrzy.common_ui.login.ActivityLogin;
import com.obvario.mrzy.common_ui.login.ActivitySplash;
import dialog2.ClearCacheDialog;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import popup.ExitPopup;

/** J26: the cache size shown drops after clearing; logout leads to login, and so does the next start. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void clearCacheThenLogOut() throws Exception {
        // Done before logging in, so the splash built at the end takes the saved-token route
        // rather than the guide.
        firstStart();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, logIn(backend(), "13800000002")).setup().get();
        TeacherListBinding me = openMe(main);
        // 3 * 1024 * 1024 = 3,145,728 zero bytes, which the dialog reports as 3.0MB.
        Files.write(new File(main.getCacheDir(), "page.bin").toPath(), new byte[3 * 1024 * 1024]);

        String before = clearCacheDialog(me).bind.titleText.getText().toString();
        assertEquals("是否立即清理缓存并重新启动？ （当前缓存3.0MB）", before);
        // Here cancelText is the button that clears; the idle that follows lets the resulting
        // toast appear before it is read.
        clearCacheDialog(me).bind.cancelText.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
        assertEquals("是否立即清理缓存并重新启动？ （当前缓存0B）", clearCacheDialog(me).bind.titleText.getText().toString());

        // Drops the starts queued so far, so started() below sees the login screen and not an
        // earlier start.
        shadowOf(main).clearNextStartedActivities();
        me.teachingButton.performClick();
        ((ExitPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).affirmView.performClick();
        started(main, ActivityLogin.class);
        assertNull(DbHelp.INSTANCE.getToken());
        assertNull(CommentData.Companion.getInstance().getUser());

        ActivitySplash next = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        started(next, ActivityLogin.class);
    }

    /** Taps "清除缓存" on the Me tab and returns the dialog it shows. */
    private static ClearCacheDialog clearCacheDialog(TeacherListBinding me) throws InterruptedException {
        FragmentManager dialogs = FragmentManager.findFragment(me.getRoot()).getChildFragmentManager();
        // Adapter position 4 is the clear-cache entry; each call taps it again and returns the
        // dialog then shown.
        me.teachingRecycler.findViewHolderForAdapterPosition(4).itemView.performClick();
        waitFor(() -> shown(dialogs, ClearCacheDialog.class) != null);
        return shown(dialogs, ClearCacheDialog.class);
    }
}
