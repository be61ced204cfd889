/*
 * Drives a teacher's profile edit end to end under Robolectric: after login it opens the Me tab,
 * checks the stored name and the avatar preview, then on the edit screen tries an empty name,
 * changes the name, picks a subject from a wheel dialog and an avatar through the picture
 * selector's callback. A restart is then imitated by clearing the cached session, so the splash
 * reloads the profile and the Me tab and edit screen must show the new values. openMe and shown
 * are static helpers that take a screen or fragment manager and return the view or dialog under
 * test.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.firstStart;
import static com.obvario.mrzy.LoginSteps.logIn;
import static com.obvario.mrzy.LoginSteps.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.databinding.BottomTabsBinding;
import app.databinding.LoginBinding3;
import app.databinding.TeacherListBinding;
import app.viewmodel.CommentData;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvario.mrzy.common_ui.activity.ViewPreviewActivity;
import com.obvario.mrzy.common_ui.login.ActivitySplash;
import com.obvario.mrzy.ui.teacher.me.activity.UserInfoEditActivity;
import dialog2.ImagePickerDialog;
import dialog2.SubjectTypeDialog;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import teacher.TeacherInfoFragment;
import teacher.home.TeacherTabFragment;

/** J22: a teacher edits name, subject and avatar on the Me tab and sees them after a restart; an empty name is refused. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Opens the Me tab of a teacher's main screen, as a user taps it. */
    static TeacherListBinding openMe(ActivityMain main) throws InterruptedException {
        // The home container must hold the teacher tab fragment, so the cast fails if the
        // logged-in account gets another home screen.
        TeacherTabFragment tabs = (TeacherTabFragment) main.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
        ((BottomTabsBinding) tabs.binding).bottomNavigation.setSelectedItemId(R.id.tabMe);
        // The tab switch attaches its child fragment later, so this polls until the child tagged
        // f3 is a resumed TeacherInfoFragment before its binding is read below.
        waitFor(() -> {
            Fragment shown = tabs.getChildFragmentManager().findFragmentByTag("f3");
            return shown instanceof TeacherInfoFragment && shown.isResumed();
        });
        return (TeacherListBinding) ((TeacherInfoFragment) tabs.getChildFragmentManager().findFragmentByTag("f3")).binding;
    }

    /** The dialog of class cls that fm shows, or null. */
    static <T extends Fragment> T shown(FragmentManager fm, Class<T> cls) {
        // Only resumed fragments count, so an attached dialog not yet resumed, or already paused,
        // is skipped; the first match in getFragments order is returned, and null when none
        // matches.
        for (Fragment f : fm.getFragments()) if (cls.isInstance(f) && f.isResumed()) return cls.cast(f);
        return null;
    }

    @Test
    public void teacherEditsProfileAndSeesItAfterRestart() throws Exception {
        firstStart();
        // logIn yields the intent the main screen is built from.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, logIn(backend(), "13800000001")).setup().get();
        TeacherListBinding me = openMe(main);
        assertEquals("王丽", me.nameText.getText().toString());
        // Clears starts already queued so the next started check sees only the one the avatar tap
        // causes.
        shadowOf(main).clearNextStartedActivities();
        me.avatarImage.performClick(); // no picture set yet: the server's default one opens
        started(main, ViewPreviewActivity.class);
        me.helpButton.performClick();
        // started returns the intent the main screen fired for the edit screen, which then builds
        // that screen.
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class, started(main, UserInfoEditActivity.class)).setup().get();
        LoginBinding3 form = (LoginBinding3) edit.binding;
        // The edit form shows the subject stored before any change.
        assertEquals("语文", form.hintView.getText().toString());

        // An empty name must be refused: saving it brings up the expected failure toast and the
        // form stays open for the next steps.
        form.input.setText("");
        form.saveButton.performClick();
        waitFor(() -> "更新失败".equals(ShadowToast.getTextOfLatestToast()));

        form.input.setText("王丽华");
        // The code view opens the subject wheel; index 1 selects its second entry and the subtitle
        // label confirms it, which the hint must then show.
        form.codeView.performClick();
        SubjectTypeDialog subjects = (SubjectTypeDialog) ShadowDialog.getLatestDialog();
        subjects.binding.wheelItem.setSelectedIndex(1);
        subjects.binding.subtitleLabel.performClick();
        assertEquals("数学", form.hintView.getText().toString());

        // Storage permission is granted before the avatar tap, ahead of opening the picker from
        // the image dialog's first entry.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.icon.performClick();
        ((ImagePickerDialog) ShadowDialog.getLatestDialog()).binding.firstText.performClick();
        // The selector publishes its result callback in a static field; once set, the test calls
        // it directly with a chosen file instead of driving the selector's own screens.
        waitFor(() -> PictureSelectionConfig.listener != null);
        File picked = File.createTempFile("avatar", ".jpg");
        // A real 8x8 JPEG is written so the picked avatar is a decodable image file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", picked);
        LocalMedia media = new LocalMedia();
        media.setRealPath(picked.getPath());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(media)));
        form.saveButton.performClick();
        // A successful save finishes the edit screen, so waiting for isFinishing is waiting for
        // the update to go through.
        waitFor(edit::isFinishing);
        shadowOf(edit).clearNextStartedActivities(); // the picture selector

        // A restart: a new process has no session in memory, so the splash loads the profile again.
        Field session = CommentData.class.getDeclaredField("sInstance");
        // The session singleton is held in a static field; reflection makes it writable and
        // setting it to null drops the in-memory profile.
        session.setAccessible(true);
        session.set(null, null);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // The splash forwards to the main screen; that intent builds a fresh main screen backed
        // only by what the splash loaded.
        ActivityMain again = Robolectric.buildActivity(ActivityMain.class, started(splash, ActivityMain.class)).setup().get();
        TeacherListBinding reopened = openMe(again);
        assertEquals("王丽华", reopened.nameText.getText().toString());
        // The avatar arrives asynchronously, so the test waits until the image view has a
        // drawable.
        waitFor(() -> reopened.avatarImage.getDrawable() != null);
        reopened.helpButton.performClick();
        UserInfoEditActivity edit2 = Robolectric.buildActivity(UserInfoEditActivity.class, started(again, UserInfoEditActivity.class)).setup().get();
        assertEquals("数学", ((LoginBinding3) edit2.binding).hintView.getText().toString());
    }
}
