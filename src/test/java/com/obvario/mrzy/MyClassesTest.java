/*
 * Drives the teacher's Me tab end to end under Robolectric against the backend returned by
 * `backend()`. A logged-in teacher quits one class and adds a custom class through the toolbar
 * menu, then opens both invitation screens. The `tap` helper clicks a grid entry and builds the
 * activity that click started, so each screen comes from the intent the app itself issued.
 * Assertions read both the on-screen lists and the backend store, so a step passes only once its
 * change is visible in both.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static com.obvario.mrzy.LoginSteps.started;
import static com.obvario.mrzy.ProfileTest.openMe;
import static com.obvario.mrzy.ProfileTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.base.BaseFragment;
import app.databinding.QuitGradeDialogBinding;
import app.databinding.SchoolInfoBinding;
import app.databinding.SearchListBinding2;
import app.databinding.TeacherListBinding;
import app.databinding.TipTextBinding;
import app.databinding.ToolbarListBinding;
import app.databinding.ToolbarListBinding3;
import backend.MrzyBackend;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonPrimitive;
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity;
import com.obvario.mrzy.ui.teacher.me.activity.InviteStudentOrParentActivity;
import com.obvario.mrzy.ui.teacher.me.activity.InviteTeacherActivity;
import com.obvario.mrzy.ui.teacher.me.activity.MyGradesActivity;
import dialog2.QuitGradeDialog;
import model.ClassInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J23: my classes (quit one, add a custom class) and the invitations with the school's and the classes' details. */
@RunWith(RobolectricTestRunner.class)
public class MyClassesTest {

    /** Taps the entry at index of a grid of the Me tab and returns the screen it opens. */
    static <T extends Activity> T tap(Activity main, RecyclerView grid, int index, Class<T> screen) throws InterruptedException {
        // Forgets the activities main has already started, so the intent read next belongs to this
        // click and not to an earlier step.
        shadowOf(main).clearNextStartedActivities();
        // The view holder exists only when the row at index is laid out; if it is not, this fails
        // with a NullPointerException instead of silently tapping nothing.
        grid.findViewHolderForAdapterPosition(index).itemView.performClick();
        // Robolectric does not launch started activities by itself, so the screen is built from
        // the started intent and taken through create, start and resume.
        return Robolectric.buildActivity(screen, started(main, screen)).setup().get();
    }

    @Test
    public void quitAddCustomClassAndInvite() throws Exception {
        MrzyBackend backend = backend();
        // main is built from the intent that `logIn` returns for this phone number.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13800000001")).setup().get();
        TeacherListBinding me = openMe(main);

        // Entry 1 of the help grid opens the class list, which starts with two classes; row 0 is
        // the one quit below.
        MyGradesActivity grades = tap(main, me.userHelpRecycler, 1, MyGradesActivity.class);
        ToolbarListBinding3 list = (ToolbarListBinding3) grades.binding;
        // The adapter is attached asynchronously, so the wait checks for null before counting
        // rows.
        waitFor(() -> list.recyclerView.getAdapter() != null && list.recyclerView.getAdapter().getItemCount() == 2);
        // The confirmation dialog comes from the quit icon inside row 0, not from a tap on the row
        // itself.
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.quitIcon).performClick();
        waitFor(() -> shown(grades.getSupportFragmentManager(), QuitGradeDialog.class) != null);
        QuitGradeDialogBinding dialog = shown(grades.getSupportFragmentManager(), QuitGradeDialog.class).bind;
        // The title names the class in row 0, which the store check below identifies by id 701.
        assertEquals("确定退出初一1班吗？", dialog.titleText.getText().toString());
        dialog.confirmButton.performClick();
        // The quit is done when the count drops from 2 to 1.
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 1);
        // The quit must also reach the backend: the teacher's classIds array no longer holds the
        // string id "701".
        assertFalse(backend.store().find("users", "openId", "o-t-wang").getAsJsonArray("classIds").contains(new JsonPrimitive("701")));

        // A custom class, added from the toolbar's menu, joins the list.
        shadowOf(main).clearNextStartedActivities();
        // Opens the toolbar's end menu as a popup window; entry 1 of its list starts the custom
        // class form.
        list.toolbar.getEndOnClick().invoke();
        // The menu is read as the application's latest popup window, so no other popup may open
        // between the click and this lookup.
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler);
        waitFor(() -> menu.findViewHolderForAdapterPosition(1) != null);
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The form runs in a SecondActivity started from grades; its binding belongs to the
        // fragment in fragment_container.
        SecondActivity div = Robolectric.buildActivity(SecondActivity.class, started(grades, SecondActivity.class)).setup().get();
        SearchListBinding2 form = (SearchListBinding2) ((BaseFragment<?>) div.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).binding;
        form.nameInput.setText("数学兴趣班");
        form.searchInput.setText("30");
        // Tapping the title text submits the form; the test then waits for the screen to finish
        // before checking the list.
        form.titleText.performClick();
        waitFor(div::isFinishing);
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 2);
        // The new class is appended: the count goes from 1 to 2 and the class sits at position 1.
        assertEquals("数学兴趣班", ((ClassInfo) ((BaseQuickAdapter<?, ?>) list.recyclerView.getAdapter()).getItem(1)).getName());

        // The invitation of students and parents: each class with its count and code; a share fills the card.
        InviteStudentOrParentActivity students = tap(main, me.teachingRecycler, 1, InviteStudentOrParentActivity.class);
        ToolbarListBinding invites = (ToolbarListBinding) students.binding;
        // Two classes are listed, and row 0 is the class whose number 702 the toolbar shows after
        // the share.
        waitFor(() -> invites.itemList.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder row = invites.itemList.findViewHolderForAdapterPosition(0);
        TipTextBinding rowBinding = DataBindingUtil.getBinding(row.itemView);
        assertEquals("初一2班", rowBinding.textView.getText().toString());
        // Sharing a row copies that class's name and number into the toolbar card.
        row.itemView.findViewById(R.id.sendInviteLink).performClick();
        assertEquals("初一2班", invites.toolbar.gradeNameView.getText().toString());
        assertEquals("702", invites.toolbar.gradeNumberView.getText().toString());

        // The invitation of teachers: the school's name and code.
        InviteTeacherActivity teachers = tap(main, me.teachingRecycler, 2, InviteTeacherActivity.class);
        SchoolInfoBinding school = (SchoolInfoBinding) teachers.binding;
        // roleView stays empty until the school's details load, so the wait gates both assertions.
        waitFor(() -> school.roleView.getText().length() > 0);
        // The expected name keeps a leading space.
        assertEquals(" 明德实验中学", school.nameView.getText().toString());
        assertEquals("1001", school.roleView.getText().toString());
        // The phone view is tapped last; nothing is asserted about its effect.
        school.phoneView.performClick();
    }
}
