/*
 * Follows a new user through the role choice to a teacher account. After logIn, the main screen
 * starts ActivitySelectOccupation. Each later screen is built from the intent the screen before it
 * started, taken by started(). The student-or-parent button must ask for a class code with
 * JOIN_TYPE 1. The teacher button opens the school-code screen, where code 735104 names the school
 * in a join dialog. Confirming leads to the identity form; its name and picked subject are then
 * checked in the backend's user record, and the main screen it opens must show the teacher tabs.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static com.obvario.mrzy.LoginSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.databinding.CompleteIdentityBinding;
import app.databinding.GroupFormBinding;
import app.databinding.InviteCodeBinding;
import app.databinding.SelectOccupationBinding;
import app.databinding.WheelItemBinding2;
import app.dialog.BottomOccupationJoinDialog;
import app.dialog.BottomPickProjectDialog;
import backend.MrzyBackend;
import com.google.gson.JsonObject;
import com.obvario.mrzy.common_ui.occupation.ui.ActivityCompleteIdentityInfo;
import com.obvario.mrzy.common_ui.occupation.ui.ActivityInputInviteCode;
import com.obvario.mrzy.common_ui.occupation.ui.ActivitySelectOccupation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import teacher.home.TeacherTabFragment;

/** J5: the student or parent role asks for a class code; a new user picks the teacher role, joins the school by its invite code, gives name and subject. */
@RunWith(RobolectricTestRunner.class)
public class JoinSchoolTest {

    @Test
    public void newUserJoinsASchoolAsATeacher() throws Exception {
        MrzyBackend backend = backend();
        Intent main = logIn(backend, "13700000001");
        ActivityMain home = Robolectric.buildActivity(ActivityMain.class, main).setup().get();
        Intent roles = started(home, ActivitySelectOccupation.class);

        ActivitySelectOccupation roleScreen = Robolectric.buildActivity(ActivitySelectOccupation.class, roles).setup().get();
        ((SelectOccupationBinding) roleScreen.binding).backButton.performClick(); // a student or parent gives a class code
        // started() removes the intent it returns from the queue, so the call after the teacher
        // button sees only that button's screen.
        assertEquals(1, started(roleScreen, ActivityInputInviteCode.class).getIntExtra("JOIN_TYPE", 0));
        ((SelectOccupationBinding) roleScreen.binding).selectButton.performClick();
        Intent codeIntent = started(roleScreen, ActivityInputInviteCode.class);
        ActivityInputInviteCode codeScreen = Robolectric.buildActivity(ActivityInputInviteCode.class, codeIntent).setup().get();
        InviteCodeBinding code = (InviteCodeBinding) codeScreen.binding;
        // The title, not an extra, shows that this screen is in school-code mode.
        assertEquals(codeScreen.getString(R.string.textInputSchoolInviteCode), code.titleView.getText().toString());
        code.etJoinSchool.setText("735104");
        code.submitButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomOccupationJoinDialog && ShadowDialog.getLatestDialog().isShowing());
        GroupFormBinding join = ((BottomOccupationJoinDialog) ShadowDialog.getLatestDialog()).binding;
        assertEquals("明德实验中学", join.action.getText().toString());
        join.label.performClick();
        Intent identityIntent = started(codeScreen, ActivityCompleteIdentityInfo.class);

        ActivityCompleteIdentityInfo identityScreen = Robolectric.buildActivity(ActivityCompleteIdentityInfo.class, identityIntent).setup().get();
        CompleteIdentityBinding identity = (CompleteIdentityBinding) identityScreen.binding;
        identity.nameEdit.setText("何老师");
        // The subject picker is read as the latest dialog without any waiting, so this tap must
        // show it at once.
        identity.titleView.performClick();
        WheelItemBinding2 picker = ((BottomPickProjectDialog) ShadowDialog.getLatestDialog()).binding;
        // Wheel index 1 is chosen without animation and subtitleView confirms it; the form's
        // submitView then shows the chosen subject.
        picker.wheelView.setSelectedIndex(1, false);
        picker.subtitleView.performClick();
        assertEquals("数学", identity.submitView.getText().toString());
        identity.subtitleView.performClick();

        // Taken before the toast wait; started() does its own waiting for the start.
        Intent teacherMain = started(identityScreen, ActivityMain.class);
        waitFor(() -> identityScreen.getString(R.string.textCreateSuccess).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject user = backend.store().find("users", "userPhone", "13700000001");
        assertEquals("何老师", user.get("userRealName").getAsString());
        assertEquals("1001", user.get("schoolId").getAsString());
        assertEquals(2, user.get("userSubject").getAsInt()); // 数学, the second subject
        ActivityMain tabs = Robolectric.buildActivity(ActivityMain.class, teacherMain).setup().get();
        // A fresh main screen built from that intent must pick the teacher tabs, so the app must
        // now know the new role.
        assertTrue(tabs.getSupportFragmentManager().findFragmentById(R.id.homeContainer) instanceof TeacherTabFragment);
    }
}
