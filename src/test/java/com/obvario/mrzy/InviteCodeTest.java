/*
 * Checks two outcomes of the invite-code screen for a logged-in teacher, against the backend that
 * backend() set up. Each code screen is built by codeScreen with a JOIN_TYPE extra. With 2, a
 * school code the backend does not know must end in the app's textInviteFiled toast. With 0, a
 * class code opens a BottomOccupationJoinDialog, and confirming it adds class 702 to that
 * teacher's record. The checks go through waitFor because the toast, the dialog and the finish
 * come only after the submitted code has been answered.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.databinding.GroupFormBinding;
import app.databinding.InviteCodeBinding;
import app.dialog.BottomOccupationJoinDialog;
import backend.MrzyBackend;
import com.google.gson.JsonPrimitive;
import com.obvario.mrzy.common_ui.occupation.ui.ActivityInputInviteCode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Invite codes: a wrong school code is refused with the app's message; a teacher joins a class of the school by its code. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeTest {

    @Test
    public void wrongCodeIsRefusedAndAClassCodeJoinsTheClass() throws Exception {
        // Called first, so the base-URL system property it sets is in place before any screen is
        // built.
        MrzyBackend backend = backend();
        Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13800000002")).setup();

        ActivityInputInviteCode school = codeScreen(2);
        ((InviteCodeBinding) school.binding).etJoinSchool.setText("123456");
        ((InviteCodeBinding) school.binding).submitButton.performClick();
        // Compared with the app's own string resource, so a change of wording in the resources
        // does not break the test.
        waitFor(() -> school.getString(R.string.textInviteFiled).equals(ShadowToast.getTextOfLatestToast()));

        ActivityInputInviteCode grade = codeScreen(0); // a teacher adds a class (AddTeachGradeActivity, MyGradesActivity)
        ((InviteCodeBinding) grade.binding).etJoinSchool.setText("470236");
        ((InviteCodeBinding) grade.binding).submitButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomOccupationJoinDialog && ShadowDialog.getLatestDialog().isShowing());
        GroupFormBinding join = ((BottomOccupationJoinDialog) ShadowDialog.getLatestDialog()).binding;
        join.label.performClick();
        // The code screen finishing marks the join as done, so the store is read only after that.
        waitFor(grade::isFinishing);
        assertTrue(backend.store().find("users", "openId", "o-t-li").getAsJsonArray("classIds").contains(new JsonPrimitive("702")));
        // showedToast looks at every toast of the test, so no failure message may appear at any
        // point.
        assertFalse(ShadowToast.showedToast("添加失败"));
    }

    private static ActivityInputInviteCode codeScreen(int joinType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityInputInviteCode.class).putExtra("JOIN_TYPE", joinType);
        return Robolectric.buildActivity(ActivityInputInviteCode.class, intent).setup().get();
    }
}
