/*
 * Drives the grade tab of a logged-in teacher through the UI under Robolectric and checks each
 * result on screen, in the backend's store, or both. The single test is one script whose steps
 * depend on each other. A renamed row is found later by its new name, removed members lower the
 * counts that follow, and the added class raises the tab count. Small helpers open a row's menu,
 * fill the name dialog, find rows by their visible text and read stored fields. Nearly every step
 * is followed by waitFor, because the screens change only after the requests to the backend
 * finish.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.classes.FamilyMemberDialog;
import app.classes.StudentFunctionDialog;
import app.databinding.BottomTabsBinding;
import app.databinding.ListSearchBinding;
import app.databinding.ManagerCountBinding;
import app.databinding.MessageTipDialogBinding;
import app.databinding.RecyclerTitleBinding;
import app.databinding.SettingsFormBinding;
import app.teacher.gradehome.GradeHomeFragment;
import backend.MrzyBackend;
import com.obvario.mrzy.common_ui.message.entity.MessageUser;
import com.pelralix.weellibrary.base.WheelItemView;
import dialog.ActionSheetDialog;
import dialog2.DeviceNameDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import teacher.home.TeacherTabFragment;

/**
 * J11: the Classes tab of a head teacher (王丽, class 701): a tab per class, its teachers and students (search,
 * sort, select), the student and teacher menus, the class's key and size, a new class and an invitation.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassesTabTest {

    /**
     * Created with the test instance; logIn gets it to sign in with, and field() reads its store.
     */
    private final MrzyBackend backend = backend();
    /**
     * main, home, students and teachers are assigned at the start of classesTab and then read by
     * the helpers. The helpers therefore work only after those assignments.
     */
    private ActivityMain main;
    private GradeHomeFragment home;
    private RecyclerView students;
    private RecyclerView teachers;

    @Test
    public void classesTab() throws Exception {
        // The Intent returned by logIn starts the main activity, so the app opens already signed
        // in as that number.
        main = Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13800000001")).setup().get();
        TeacherTabFragment tabs = (TeacherTabFragment) main.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
        ((BottomTabsBinding) tabs.binding).bottomNavigation.setSelectedItemId(R.id.tabGrade);
        // Selecting the tab does not create its page at once; the page appears later in the tabs'
        // child manager under tag "f1".
        waitFor(() -> tabs.getChildFragmentManager().findFragmentByTag("f1") instanceof GradeHomeFragment);
        home = (GradeHomeFragment) tabs.getChildFragmentManager().findFragmentByTag("f1");
        ManagerCountBinding bar = (ManagerCountBinding) home.binding;
        // One tab per class of the teacher, and the current page fragment must exist before its
        // binding is read below.
        waitFor(() -> bar.tabLayout.getTabCount() == 2 && home.getCurrentFragment() != null);
        assertEquals("初一1班", bar.tabLayout.getTabAt(0).getText());
        assertEquals("初一2班", bar.tabLayout.getTabAt(1).getText());
        SettingsFormBinding page = (SettingsFormBinding) home.getCurrentFragment().binding;
        students = page.studentList;
        teachers = page.teacherList;
        // getChildCount counts only laid-out rows, so this waits until both lists are bound and
        // drawn, not just loaded.
        waitFor(() -> teachers.getChildCount() == 2 && students.getChildCount() == 2);
        assertEquals("老师 (2)", page.teacherLabel.getText().toString());

        // Setting the text alone is not what is relied on to filter. The search is fired through
        // the editor action, while clearing the box afterwards brings both rows back without one.
        page.searchView.setText("刘");
        page.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The item count checks the filtered data, and row() checks that the one laid-out row
        // shows that exact name.
        waitFor(() -> students.getAdapter().getItemCount() == 1 && row(students, "刘洋") != null);
        page.searchView.setText("");
        waitFor(() -> students.getAdapter().getItemCount() == 2);
        page.sortByNumber.performClick(); // by number: 陈晨 (20240101), 刘洋
        page.sortByNumber.performClick(); // by name: 刘洋, 陈晨
        waitFor(() -> text(students.getChildAt(0)).contains("刘洋"));

        // Students open a StudentFunctionDialog, and type() then fills the name dialog that the
        // chosen action shows. The rename is confirmed by looking the row up under its new name.
        student("陈晨", R.string.textModifyName);
        type("陈小晨");
        waitFor(() -> row(students, "陈小晨") != null);
        student("陈小晨", R.string.textSetStudentCode);
        type("7");
        // The number is checked in the store under the student's id rather than on screen. field()
        // returns JSON text, so the string keeps its quotes.
        waitFor(() -> field("users", "o-s-chen", "userNum").equals("\"7\""));
        student("刘洋", R.string.textCallPhone);
        // Calling a student first opens the family member dialog, and the dial Intent only starts
        // once a number row in it is tapped.
        tap(family(), "13900000002");
        // next() takes the oldest Intent that has not been read yet, so each check consumes
        // exactly the Intent its action started.
        assertEquals("tel:13900000002", next().getDataString());
        student("刘洋", R.string.textSendMessage);
        assertEquals("o-p-liu", ((MessageUser) next().getParcelableExtra("receiverUser")).getId());
        student("刘洋", R.string.textReport);
        assertEquals("o-p-liu", next().getStringExtra("param_open_id"));
        student("刘洋", R.string.textFamilyManage);
        tap(family(), "刘洋爸爸");
        // Tapping a member in the family-manage dialog removes them. This is confirmed by waiting
        // until 701 is gone from the stored classIds of o-p-liu.
        waitFor(() -> !field("users", "o-p-liu", "classIds").contains("701"));
        // The removal asks for confirmation in a popup; its binding is found through the back
        // view, and clicking tipTitle leads to the removal, as the wait for one student shows.
        student("刘洋", R.string.textRemoveStudent);
        ((MessageTipDialogBinding) DataBindingUtil.findBinding(popup().findViewById(R.id.back))).tipTitle.performClick();
        waitFor(() -> students.getAdapter().getItemCount() == 1);

        teacher("李强", R.string.textModifyName);
        // type() waits for the dialog to close even here, so after the empty-name toast the menu
        // has to be opened again for the real rename.
        type("");
        waitFor(() -> "姓名不能为空".equals(ShadowToast.getTextOfLatestToast()));
        teacher("李强", R.string.textModifyName);
        type("李老师");
        waitFor(() -> row(teachers, "李老师") != null);
        teacher("李老师", R.string.textSetGradeManager);
        // The grade manager flag shows as the admin view on the teacher's row: VISIBLE after
        // setting it, GONE after cancelling.
        waitFor(() -> row(teachers, "李老师").findViewById(R.id.admin).getVisibility() == View.VISIBLE);
        teacher("李老师", R.string.textCancelGradeManager);
        waitFor(() -> row(teachers, "李老师").findViewById(R.id.admin).getVisibility() == View.GONE);
        teacher("李老师", R.string.textCallPhone);
        assertEquals("tel:13800000002", next().getDataString());
        teacher("李老师", R.string.textSendMessage);
        assertEquals("o-t-li", ((MessageUser) next().getParcelableExtra("receiverUser")).getId());
        teacher("李老师", R.string.textReportUser);
        assertEquals("o-t-li", next().getStringExtra("param_open_id"));
        teacher("李老师", R.string.textRemoveTeacher);
        waitFor(() -> teachers.getAdapter().getItemCount() == 1);

        // With one student left, selectAll followed by a tap on that student leaves the count at
        // 1, and the batch button then removes that one.
        page.selectAll.performClick();
        tap(students, "陈小晨");
        waitFor(() -> "1".equals(bar.deleteCountText.getText().toString()));
        bar.batchButton.performClick();
        // The batch removal is checked twice: the list is empty, and the stored classIds of
        // o-p-chen has become the empty JSON array.
        waitFor(() -> students.getAdapter().getItemCount() == 0 && field("users", "o-p-chen", "classIds").equals("[]"));

        // mTextViewEnd opens an action sheet; the password action reuses the same name dialog, so
        // type() enters the class key.
        bar.mTextViewEnd.performClick();
        sheet(R.string.textModifyGradePas);
        type("1234");
        waitFor(() -> field("classes", "701", "password").equals("\"1234\""));
        bar.batchCountItem.performClick();
        // The class-size picker is a popup with a wheel, so the wait holds until the wheel is in
        // the content view.
        waitFor(() -> popup().findViewById(R.id.wheel_view) != null);
        ((WheelItemView) popup().findViewById(R.id.wheel_view)).setSelectedIndex(30, false);
        // Selecting index 30 without animation, then confirming, ends as 30 both in the bar's top
        // text and in declaredCnt, as the wait checks.
        popup().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "30".equals(bar.batchCountItem.getTopText()) && field("classes", "701", "declaredCnt").equals("30"));

        // The toolbar's end action is a function object read from the toolbar and called directly,
        // not a click on a view. The menu it opens is a PopupWindow, found through the
        // application's shadow.
        bar.toolbar.getEndOnClick().invoke();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.recycler), main.getString(R.string.textAddGrade));
        waitFor(() -> popup().findViewById(R.id.btn_confirm) != null);
        popup().findViewById(R.id.btn_confirm).performClick(); // 一年级1班, as the wheels start
        waitFor(() -> bar.tabLayout.getTabCount() == 3);
        assertEquals("一年级1班", bar.tabLayout.getTabAt(2).getText());
        bar.tabLayout.getTabAt(1).select();
        // The page must be resumed and show the second class's name before the right button is
        // tapped. Otherwise the invitation would belong to the class that was shown before.
        waitFor(() -> home.getCurrentFragment() != null && home.getCurrentFragment().isResumed() && "初一2班".equals(bar.classNameText.getText().toString()));
        bar.mTextViewRight.performClick();
        waitFor(() -> popup().findViewById(R.id.gradeSn) != null);
        // The invitation popup shows the class id of the second class.
        assertEquals("702", ((TextView) popup().findViewById(R.id.gradeSn)).getText().toString());
    }

    /**
     * Opens a student's menu: taps the row, waits until a StudentFunctionDialog is the newest
     * dialog and is showing, then taps the action by its localized text.
     */
    private void student(String name, int action) throws InterruptedException {
        tap(students, name);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof StudentFunctionDialog && ShadowDialog.getLatestDialog().isShowing());
        StudentFunctionDialog d = (StudentFunctionDialog) ShadowDialog.getLatestDialog();
        tap(((ListSearchBinding) d.binding).recyclerView, main.getString(action));
    }

    /**
     * Teacher rows open an ActionSheetDialog instead of the student dialog, so the shared sheet()
     * picks the action.
     */
    private void teacher(String name, int action) throws InterruptedException {
        tap(teachers, name);
        sheet(action);
    }

    private void sheet(int action) throws InterruptedException {
        // Requiring isShowing keeps a sheet that closed earlier, which is still the latest dialog,
        // from being reused.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ActionSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        tap(((ActionSheetDialog) ShadowDialog.getLatestDialog()).binding.list, main.getString(action));
    }

    private static RecyclerView family() throws InterruptedException {
        // Waits for the family member dialog that a student action opens and returns its list of
        // people.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FamilyMemberDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((RecyclerTitleBinding) ((FamilyMemberDialog) ShadowDialog.getLatestDialog()).binding).list;
    }

    /** Types into the name dialog on screen and confirms. */
    private void type(String text) throws InterruptedException {
        // The dialog is a fragment whose binding exists only once its view is created, so both are
        // awaited before typing. Clicking subtitleLabel is what confirms it.
        waitFor(() -> nameDialog() != null && nameDialog().getBinding() != null);
        nameDialog().getBinding().nameInput.setText(text);
        nameDialog().getBinding().subtitleLabel.performClick();
        // The next step starts only after the dialog is gone, so its request has been sent before
        // anything is checked.
        waitFor(() -> nameDialog() == null);
    }

    private DeviceNameDialog nameDialog() {
        // Only fragments added to home's child manager are searched; null means no name dialog is
        // open, which type() uses as its closed signal.
        for (Fragment f : home.getChildFragmentManager().getFragments()) if (f instanceof DeviceNameDialog && f.isAdded()) return (DeviceNameDialog) f;
        return null;
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    /** The newest DialogPlus popup, which sits last in the activity's content view. */
    private View popup() {
        ViewGroup content = main.findViewById(android.R.id.content);
        // With no popup open, this is the activity's own layout, so callers always wait for a
        // specific id inside it.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** A field of the stand-in's user or class, read while no request changes it. */
    private String field(String list, String id, String field) {
        synchronized (backend.store()) {
            // Users are keyed by openId and every other list by classId. String.valueOf gives the
            // JSON text of the value, e.g. "\"1234\"" for a string and "[]" for an empty list.
            return String.valueOf(backend.store().find(list, list.equals("users") ? "openId" : "classId", id).get(field));
        }
    }

    private static void tap(RecyclerView list, String text) throws InterruptedException {
        // Waits for the row before clicking, since lists rebind after each request.
        waitFor(() -> row(list, text) != null);
        row(list, text).performClick();
    }

    private static View row(RecyclerView list, String text) {
        // The bars make the match whole-text: "|陈晨|" does not match a row showing 陈小晨. Only
        // laid-out children are searched.
        for (int i = 0; i < list.getChildCount(); i++) if (text(list.getChildAt(i)).contains("|" + text + "|")) return list.getChildAt(i);
        return null;
    }

    /** The texts a view shows, each between bars. */
    private static String text(View v) {
        // The texts are collected depth-first, so a row with two TextViews "A" and "B" gives
        // "|A||B|".
        if (v instanceof TextView t) return "|" + t.getText() + "|";
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) all.append(text(g.getChildAt(i)));
        return all.toString();
    }
}
