/*
 * Walks a teacher through the files screen opened from the home quick menu: class files, school
 * files, then the teacher's own folders and the files in the default folder. Most actions go
 * through a row's menu. tap() lays out and taps a row, pick() taps a row of the bottom sheet that
 * opens, enter() fills in a name dialog, and act() chains these and waits for the toast. names()
 * reads a list's labels, and the backend store confirms each change was saved. page() finds pager
 * pages by their "f" plus index tag and waits for their views.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.base.BaseFragment;
import app.databinding.ClassFileItemBinding3;
import app.databinding.ListRefreshBinding;
import app.databinding.MainBinding;
import app.databinding.PlainRecyclerBinding;
import app.databinding.RecyclerBinding;
import app.databinding.RefreshListBinding5;
import app.databinding.SimpleTextBinding;
import app.databinding.TabPagerBinding2;
import app.databinding.TabPagerBinding7;
import app.databinding.TabToolbarBinding;
import app.viewmodel.CommentData;
import backend.MrzyBackend;
import com.obvario.mrzy.ui.teacher.me.activity.GradeFileActivity;
import devicescan.ClassFilter;
import dialog.BaseBottomSheetDialog;
import dialogs.TeacherHomeDialog;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import teacher.home.TeacherTabFragment;
import ui.teacherhome.HomeFragment;

/** J18: a teacher's folders and files, class and school files, opened from the home's quick menu. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {

    @Test
    public void teacherKeepsFoldersAndFiles() throws Exception {
        MrzyBackend backend = backend();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13800000001")).setup().get();
        // The home container holds the teacher tabs, whose own fragment manager holds the tab
        // pages.
        FragmentManager tabs = ((TeacherTabFragment) main.getSupportFragmentManager().findFragmentById(R.id.homeContainer)).getChildFragmentManager();
        HomeFragment home = (HomeFragment) page(tabs, 0);
        // The home's circle view is tapped only once the selected comments have a value.
        waitFor(() -> CommentData.Companion.get().getSelectedComments().getValue() != null);
        ((MainBinding) home.binding).circleView.performClick();
        // The quick menu is a fragment of the home's child manager, so it is searched for there
        // rather than among dialogs.
        waitFor(() -> home.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TeacherHomeDialog));
        ((TeacherHomeDialog) home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof TeacherHomeDialog).findFirst().get()).binding.messageView.performClick();
        // The files screen is built from the intent that the quick-menu item started on main.
        GradeFileActivity files = Robolectric.buildActivity(GradeFileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TabToolbarBinding screen = (TabToolbarBinding) files.binding;
        FragmentManager fm = files.getSupportFragmentManager();

        // Class files, by class and type; a share of one's own file is cancelled.
        screen.tabLayout.getTabAt(1).select();
        // Page 1 holds its own pager, and that pager's first page holds a further pager of type
        // pages; its page 0 lists files of every type.
        BaseFragment<?> grade = page(page(fm, 1).getChildFragmentManager(), 0);
        RecyclerView all = ((RefreshListBinding5) page(grade.getChildFragmentManager(), 0).binding).recyclerView;
        waitFor(() -> names(all).equals(List.of("第一单元复习提纲.docx", "函数练习.pdf")));
        for (int type : new int[] {4, 5, 6, 7, 4}) { // PDF, the other types, then PDF again: a page the pager dropped comes back
            ((TabPagerBinding7) grade.binding).tabLayout.getTabAt(type).select();
            // page() waits until each selected type page has a view, so the loop moves on only
            // after that page is built.
            page(grade.getChildFragmentManager(), type);
        }
        // Type page 4 shows only the PDF.
        RecyclerView pdf = ((RefreshListBinding5) page(grade.getChildFragmentManager(), 4).binding).recyclerView;
        waitFor(() -> names(pdf).equals(List.of("函数练习.pdf")));
        // Action 2 in the row's menu cancels the share, as the toast confirms.
        act(pdf, 0, 2, "已取消分享");
        // Both the row leaving the list and the record leaving classFiles are required.
        waitFor(() -> names(pdf).isEmpty() && backend.store().find("classFiles", "name", "函数练习.pdf") == null);

        // School files, the same way.
        screen.tabLayout.getTabAt(2).select();
        BaseFragment<?> school = page(fm, 2);
        // School pages bind ListRefreshBinding, not RefreshListBinding5, so the cast differs from
        // the class pages.
        RecyclerView schoolAll = ((ListRefreshBinding) page(school.getChildFragmentManager(), 0).binding).recyclerList;
        waitFor(() -> names(schoolAll).equals(List.of("校历.pdf", "运动会海报.png", "函数练习.pdf")));
        ((TabPagerBinding2) school.binding).tabLayout.getTabAt(4).select();
        RecyclerView schoolPdf = ((ListRefreshBinding) page(school.getChildFragmentManager(), 4).binding).recyclerList;
        waitFor(() -> names(schoolPdf).equals(List.of("校历.pdf", "函数练习.pdf")));
        // Row 1 is 函数练习.pdf; 校历.pdf at row 0 must stay.
        act(schoolPdf, 1, 2, "已取消分享");
        waitFor(() -> names(schoolPdf).equals(List.of("校历.pdf")) && backend.store().find("schoolFiles", "name", "函数练习.pdf") == null);

        // My folders: one created, renamed (an empty name refused), files moved to it, then deleted.
        screen.tabLayout.getTabAt(0).select();
        // Row 0 of the folder list is the add entry, row 1 the default folder, and new folders
        // follow.
        RecyclerView folders = ((PlainRecyclerBinding) page(fm, 0).binding).recyclerView;
        // Tapping the add entry opens the name dialog for a new folder.
        tap(folders, 0, 0);
        enter("教案");
        waitFor(() -> names(folders).equals(List.of("添加文件", "默认文件", "教案")));
        tap(folders, 2, R.id.iconMore);
        // Menu item 0 renames; an empty name gives the failure toast.
        pick(0);
        enter("");
        waitFor(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        tap(folders, 2, R.id.iconMore);
        pick(0);
        enter("备课");
        waitFor(() -> names(folders).get(2).equals("备课") && "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The folder's id is kept to check the file moved into it later.
        String folderId = backend.store().find("fileSpaces", "name", "备课").get("id").getAsString();

        tap(folders, 1, 0); // the default folder
        // Opening a folder puts a fragment into R.id.container, whose own pager holds the file
        // list.
        waitFor(() -> fm.findFragmentById(R.id.container) != null);
        Fragment opened = fm.findFragmentById(R.id.container);
        RecyclerView mine = ((ListRefreshBinding) page(opened.getChildFragmentManager(), 0).binding).recyclerList;
        waitFor(() -> names(mine).equals(List.of("函数练习.pdf", "校园一角.png", "课文朗读.mp3", "实验演示.mp4")));
        // Action 1 copies the file's link; the clipboard then holds the backend's URL of the
        // sample file.
        act(mine, 0, 1, "复制成功");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(backend.baseUrl() + "/files/sample.pdf", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Action 4 shares to a class chosen from a sheet; sheet row 0 is the class stored as 701.
        act(mine, 0, 4, null);
        pick(0); // 初一1班
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(701, backend.store().find("classFiles", "name", "函数练习.pdf").get("classId").getAsInt());
        // Action 5 shares to the school straight away, with no sheet.
        act(mine, 1, 5, "分享成功");
        assertEquals("o-t-wang", backend.store().find("schoolFiles", "name", "校园一角.png").get("openId").getAsString());
        // Action 2 renames the file through the name dialog.
        act(mine, 2, 2, null);
        enter("朗读示范.mp3");
        waitFor(() -> names(mine).contains("朗读示范.mp3"));
        // Action 6 moves the file to a folder chosen from a sheet, which takes it out of this
        // list.
        act(mine, 2, 6, null);
        pick(0); // 备课
        waitFor(() -> names(mine).equals(List.of("函数练习.pdf", "校园一角.png", "实验演示.mp4")));
        // The moved file is found under its new name, and its fileSpace is the id of 备课.
        assertEquals(folderId, backend.store().find("userFiles", "name", "朗读示范.mp3").get("fileSpace").getAsString());
        // After the move, 实验演示.mp4 is at row 2, and action 3 deletes it.
        act(mine, 2, 3, "删除成功");
        waitFor(() -> names(mine).size() == 2);
        assertNull(backend.store().find("userFiles", "name", "实验演示.mp4"));
        act(mine, 0, 8, null); // print: the print sheet opens on the file
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ClassFilter);

        // Back closes the opened folder, so the folder list is used again.
        files.onBackPressed();
        tap(folders, 2, R.id.iconMore);
        // Menu item 1 deletes the folder, after a confirm dialog.
        pick(1);
        // The confirm dialog is recognised by its delete button, since the sheet before it is also
        // a dialog.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.delete) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        waitFor(() -> names(folders).size() == 2 && "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.store().find("fileSpaces", "name", "备课"));
    }

    /** Page i of the pager whose fragments fm holds, once its view is there. */
    private static BaseFragment<?> page(FragmentManager fm, int i) throws InterruptedException {
        // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, which by
        // default is the position. Waiting for the view as well lets callers read the page's
        // binding.
        waitFor(() -> fm.findFragmentByTag("f" + i) != null && fm.findFragmentByTag("f" + i).getView() != null);
        return (BaseFragment<?>) fm.findFragmentByTag("f" + i);
    }

    /** Opens the menu of file row and taps its action at index; waits for toast when given. */
    private static void act(RecyclerView list, int row, int action, String toast) throws InterruptedException {
        // Clearing toasts first keeps an older toast with the same text from ending the wait
        // early, since the same texts recur.
        ShadowToast.reset();
        tap(list, row, R.id.moreAction);
        pick(action);
        if (toast != null) waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps row of list, or its child view child when not 0. */
    private static void tap(RecyclerView list, int row, int child) throws InterruptedException {
        // Scrolling inside the wait makes the list lay out the row; a RecyclerView has view
        // holders only for laid-out rows.
        waitFor(() -> {
            list.scrollToPosition(row);
            return list.findViewHolderForAdapterPosition(row) != null;
        });
        // A child of 0 taps the whole row, since 0 is never a view id.
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        (child == 0 ? item : item.findViewById(child)).performClick();
    }

    /** Taps row of the bottom sheet on screen. */
    private static void pick(int row) throws InterruptedException {
        // The latest dialog must be a bottom sheet that is showing, so an earlier dialog that is
        // closing is not used.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BaseBottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        tap(((RecyclerBinding) ((BaseBottomSheetDialog<?>) ShadowDialog.getLatestDialog()).binding).recycler, row, 0);
    }

    /** Types name into the name dialog on screen and confirms it. */
    private static void enter(String name) throws InterruptedException {
        // The dialog is identified by its fileName field, which the name dialogs here carry.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.fileName) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.fileName)).setText(name);
        dialog.findViewById(R.id.confirm).performClick();
    }

    /** The names the rows of a file or folder list show. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Each row is scrolled to and the main looper idled so the row gets bound. If a row still
        // has no holder, the labels read so far are returned, and the caller's wait checks again.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row == null) return names;
            ViewDataBinding b = DataBindingUtil.getBinding(row.itemView);
            // Folder rows bind SimpleTextBinding and file rows bind ClassFileItemBinding3; any
            // other binding fails the cast.
            names.add((b instanceof SimpleTextBinding ? ((SimpleTextBinding) b).textLabel : ((ClassFileItemBinding3) b).detailText).getText().toString());
        }
        return names;
    }
}
