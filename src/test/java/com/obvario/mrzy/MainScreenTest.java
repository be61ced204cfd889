/*
 * Logs in a student and then a teacher against one backend and checks the main screen each one
 * gets. For the teacher, each bottom-navigation item is selected in turn, and the matching page
 * must be found by its tag and be resumed. Afterwards the toasts must show that no request failed.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import app.databinding.BottomTabsBinding;
import app.teacher.gradehome.GradeHomeFragment;
import backend.MrzyBackend;
import message.MessageFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import java.util.concurrent.TimeUnit;
import teacher.TeacherInfoFragment;
import teacher.home.TeacherTabFragment;
import ui.studenthome.StudentHomeFragment;
import ui.teacherhome.HomeFragment;

/** J8: a student lands on the student home; a teacher on the four tabs, each of which opens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void mainScreenFollowsTheRole() throws Exception {
        MrzyBackend backend = backend();
        ActivityMain student = Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13600000001")).setup().get();
        assertTrue(student.getSupportFragmentManager().findFragmentById(R.id.homeContainer) instanceof StudentHomeFragment);

        shadowOf(student).getNextStartedActivity(); // the student home's camera permission request
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS); // the SMS resend countdown ends
        // Cleared so the teacher's login waits on its own send toast, and so the count at the end
        // covers only the teacher's run.
        ShadowToast.reset();
        ActivityMain teacher = Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13800000002")).setup().get();
        TeacherTabFragment tabs = (TeacherTabFragment) teacher.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
        // items[i] and pages[i] pair each tab with the page it must show.
        int[] items = {R.id.tabHome, R.id.tabGrade, R.id.tabMessage, R.id.tabMe};
        Class<?>[] pages = {HomeFragment.class, GradeHomeFragment.class, MessageFragment.class, TeacherInfoFragment.class};
        for (int i = 0; i < items.length; i++) {
            ((BottomTabsBinding) tabs.binding).bottomNavigation.setSelectedItemId(items[i]);
            // Pages are tagged by position: tabMessage, at index 2, is found as f2.
            String tag = "f" + i;
            Class<?> page = pages[i];
            waitFor(() -> {
                Fragment shown = tabs.getChildFragmentManager().findFragmentByTag(tag);
                return page.isInstance(shown) && shown.isResumed();
            });
        }
        Thread.sleep(300); // what the tabs load has come back
        // Runs the posted work so any error toast is shown before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowToast.showedToast("请求不存在"));
        assertEquals(1, ShadowToast.shownToastCount()); // the teacher's "验证码已发送", and no failed request
    }
}
