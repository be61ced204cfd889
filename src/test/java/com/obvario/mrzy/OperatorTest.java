/*
 * Checks that the operator action sheet appears only for an operator account, and that its
 * simulated login switches the session to an account found by phone. `longPressMe` selects the Me
 * tab and long-presses its root. For the first account no ActionSheetDialog results; for the
 * second one does. The phone search lists the matching accounts, and picking row 1 then confirming
 * relaunches the main screen as that account. The stored token and the home fragment both confirm
 * the switch.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static com.obvario.mrzy.LoginSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import app.databinding.BottomTabsBinding;
import app.databinding.SearchListBinding;
import app.databinding.TeacherListBinding;
import app.dbhelper.DbHelp;
import backend.MrzyBackend;
import com.obvario.mrzy.customView.CustomToolbar;
import com.obvario.mrzy.ui.teacher.me.operator.SimulationLoginActivity;
import dialog.ActionSheetDialog;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import teacher.TeacherInfoFragment;
import teacher.home.TeacherTabFragment;
import ui.studenthome.StudentHomeFragment;

/** J27: only an operator gets the operator panel; it finds the accounts of a phone and logs in as one. */
@RunWith(RobolectricTestRunner.class)
public class OperatorTest {

    @Test
    public void operatorFindsUsersByPhoneAndLogsInAsOne() throws Exception {
        MrzyBackend backend = backend();
        // After the long press, this account must leave no action sheet behind.
        longPressMe(Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13800000002")).setup().get());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ActionSheetDialog);

        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS); // the SMS resend countdown ends
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13500000001")).setup().get();
        longPressMe(main);
        // The sheet's list is read straight from its binding; idling the looper lets its rows lay
        // out before child 4 is clicked.
        RecyclerView actions = ((ActionSheetDialog) ShadowDialog.getLatestDialog()).binding.list;
        ShadowLooper.idleMainLooper();
        actions.getChildAt(4).performClick(); // 模拟登录
        SimulationLoginActivity search = Robolectric.buildActivity(SimulationLoginActivity.class, started(main, SimulationLoginActivity.class)).setup().get();
        SearchListBinding binding = (SearchListBinding) search.binding;
        binding.input.setText("13800000003");
        binding.title.performClick();
        // The search returns two accounts for this phone, and the wait ends once both rows are
        // laid out.
        waitFor(() -> binding.list.getChildCount() == 2);
        binding.list.getChildAt(1).performClick(); // 孙悦妈妈, the phone's parent account
        ((CustomToolbar) search.findViewById(R.id.tool_bar)).getEndOnClick().invoke(); // 登录

        // Confirming the login starts ActivityMain again; building it from that intent shows the
        // new session's home.
        ActivityMain asParent = Robolectric.buildActivity(ActivityMain.class, started(search, ActivityMain.class)).setup().get();
        // The stored token now belongs to the chosen account.
        assertEquals("o-p-sun", DbHelp.INSTANCE.getToken().getOpenId());
        // The chosen account gets StudentHomeFragment in homeContainer instead of the teacher
        // tabs.
        assertTrue(asParent.getSupportFragmentManager().findFragmentById(R.id.homeContainer) instanceof StudentHomeFragment);
    }

    private static void longPressMe(ActivityMain main) throws InterruptedException {
        // Assumes the teacher tab host fills homeContainer; any other home makes this cast fail.
        TeacherTabFragment tabs = (TeacherTabFragment) main.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
        ((BottomTabsBinding) tabs.binding).bottomNavigation.setSelectedItemId(R.id.tabMe);
        // f3 is the tag the pager gives the Me page, and that page exists only after its tab is
        // selected.
        waitFor(() -> tabs.getChildFragmentManager().findFragmentByTag("f3") instanceof TeacherInfoFragment);
        ((TeacherListBinding) ((TeacherInfoFragment) tabs.getChildFragmentManager().findFragmentByTag("f3")).binding).rootLayout.performLongClick();
        // Runs the work posted by the long press, so any dialog is already showing when the caller
        // checks.
        ShadowLooper.idleMainLooper();
    }
}
