/*
 * Exercises five class tools hosted in SecondActivity. Each tool is opened either through a
 * Launcher method on ActivityMain, whose recorded intent opened turns into a built activity, or
 * through a direct firstFragment intent made by tool. binding returns the fragment currently in
 * fragment_container with its pending data binding flushed, so the views show current values.
 * Results are checked in the backend store's classes, users and reports collections, and uploads
 * are checked by fetching the stored objects back over HTTP. The timetable steps use tap, which
 * sends touch events through the window, instead of performClick.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import app.databinding.DialogBinding;
import app.databinding.RefreshListBinding4;
import app.databinding.SearchListBinding2;
import app.databinding.TabPagerBinding6;
import app.databinding.ToolbarFormBinding;
import app.databinding.ToolbarListBinding4;
import app.base.BaseFragment;
import backend.MrzyBackend;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity;
import com.obvario.mrzy.ui.teacher.classes.entity.ClassFileEntity;
import com.obvario.mrzy.ui.teacher.classes.entity.DivClassEntity;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J12: the class tools of SecondActivity, each opened as its caller opens it, do their work against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ClassToolsTest {

    @Test
    public void classToolsDoTheirWork() throws Exception {
        MrzyBackend backend = backend();
        Activity main = Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13800000001")).setup().get();
        // Activities started while the main screen loaded are cleared, so opened reads only the
        // tools' intents.
        shadowOf(main).clearNextStartedActivities();

        // A custom class: saved, then listed with its teacher when the page opens again.
        SecondActivity.Launcher.startClassDiv(main);
        SecondActivity div = opened(main);
        SearchListBinding2 form = (SearchListBinding2) binding(div);
        form.nameInput.setText("数学兴趣班");
        form.searchInput.setText("30");
        form.checkBox.setChecked(true);
        // Tapping the title submits the form, and the page finishes once the class is saved.
        form.titleText.performClick();
        waitFor(div::isFinishing);
        assertEquals("自定义班级添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject added = backend.store().find("classes", "divClass", "数学兴趣班");
        // The new class's head teacher is the logged-in teacher's openId.
        assertEquals("o-t-wang", added.get("headTeacher").getAsString());
        SecondActivity.Launcher.startClassDiv(main);
        // Reopening the page must list the one saved class together with its teacher.
        BaseQuickAdapter<?, ?> divs = (BaseQuickAdapter<?, ?>) ((SearchListBinding2) binding(opened(main))).recycler.getAdapter();
        waitFor(() -> divs.getItemCount() == 1);
        DivClassEntity listed = (DivClassEntity) divs.getItem(0);
        assertEquals("王丽", listed.getTeacher().get(0).getUserRealName());

        // A private group: added on its page, then listed under the private tab.
        SecondActivity groups = Robolectric.buildActivity(SecondActivity.class, tool(main, "class_group")).setup().get();
        TabPagerBinding6 tabs = (TabPagerBinding6) binding(groups);
        // The add icon is tapped only once it is shown.
        waitFor(() -> tabs.innerBinding.rightIcon.isShown());
        tabs.innerBinding.rightIcon.performClick();
        // The add dialog replaces the group page in the container.
        waitFor(() -> binding(groups) instanceof DialogBinding);
        DialogBinding add = (DialogBinding) binding(groups);
        add.editText.setText("数学组");
        add.checkBox.setChecked(true);
        add.title.performClick();
        // This is an identity check: it passes only when the same tabs page, and not a new
        // instance, is shown again.
        waitFor(() -> binding(groups) == tabs);
        tabs.tabLayout.getTabAt(1).select();
        // Tab 1 lists private groups, and it must hold the one just added.
        waitFor(() -> tabs.recycleView.getAdapter().getItemCount() == 1);
        assertEquals("数学组", ((BaseQuickAdapter<?, ?>) tabs.recycleView.getAdapter()).getItem(0));

        // The timetable: a period added and a cell filled while editing, saved, and there when reopened.
        SecondActivity timetable = Robolectric.buildActivity(SecondActivity.class, tool(main, "class_timetable")).setup().get();
        ToolbarListBinding4 grid = (ToolbarListBinding4) binding(timetable);
        // The first title tap starts editing, which shows the back button.
        tap(grid.includedToolbar.titleText);
        waitFor(grid.backButton::isShown);
        tap(grid.backButton);
        // Once the back button is tapped in edit mode, the grid lists 7 cells.
        waitFor(() -> grid.listView.getChildCount() == 7);
        tap(grid.listView.getChildAt(2));
        waitFor(() -> timetable.findViewById(R.id.et_input) != null);
        ((TextView) timetable.findViewById(R.id.et_input)).setText("数学");
        // Confirming the input dialog writes the text into cell 2.
        timetable.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "数学".equals(((TextView) grid.listView.getChildAt(2)).getText().toString()));
        tap(grid.includedToolbar.titleText);
        // The second title tap saves, and the save shows up as a timetable field on the teacher's
        // user record.
        waitFor(() -> backend.store().find("users", "openId", "o-t-wang").has("timetable"));
        SecondActivity reopened = Robolectric.buildActivity(SecondActivity.class, tool(main, "class_timetable")).setup().get();
        BaseQuickAdapter<?, ?> cells = (BaseQuickAdapter<?, ?>) ((ToolbarListBinding4) binding(reopened)).listView.getAdapter();
        waitFor(() -> cells.getItemCount() == 7);
        // The reopened page loads the saved cells, with the filled one still at index 2.
        assertArrayEquals(new Object[] {"", "", "数学", "", "", "", ""}, cells.getData().toArray());

        // A report of a student with a screenshot: the image goes up to OSS, the report to the backend.
        SecondActivity.Launcher.startClassReport(main, "o-s-chen", "陈晨");
        SecondActivity report = opened(main);
        ToolbarFormBinding reportForm = (ToolbarFormBinding) binding(report);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        reportForm.rightIcon.performClick();
        // The picture selector's result listener is a static field, and it is set once the
        // selector opens.
        waitFor(() -> PictureSelectionConfig.listener != null);
        File shot = File.createTempFile("shot", ".jpg");
        Files.write(shot.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(shot.getPath());
        // The listener gets the picked file as the selector would pass it.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(List.of(media)));
        reportForm.inputText.setText("在班级群里发广告");
        // The looper is idled so the text watcher's posted update runs before confirming.
        ShadowLooper.idleMainLooper(); // the reason the text watcher posts
        reportForm.confirmButton.performClick();
        // Confirming asks once more, and only the second confirm sends the report.
        waitFor(() -> report.findViewById(R.id.btn_confirm) != null);
        report.findViewById(R.id.btn_confirm).performClick();
        waitFor(report::isFinishing);
        JsonObject sent = backend.store().find("reports", "reportOpenId", "o-s-chen");
        assertEquals("在班级群里发广告", sent.get("content").getAsString());
        String key = sent.get("cover").getAsString().replace("https://images.example/", "");
        byte[] kept = new URL(backend.baseUrl() + "/mrzy-oss/" + key).openStream().readAllBytes();
        // The cover key is mapped to the backend's /mrzy-oss/ path, and the stored bytes must
        // equal the screenshot file.
        assertArrayEquals(Files.readAllBytes(shot.toPath()), kept);

        // The class's files.
        SecondActivity.Launcher.startClassFile(main, 701);
        BaseQuickAdapter<?, ?> files = (BaseQuickAdapter<?, ?>) ((RefreshListBinding4) binding(opened(main))).recyclerView.getAdapter();
        // The class with id 701 holds two files.
        waitFor(() -> files.getItemCount() == 2);
        assertEquals("第一单元复习提纲.docx", ((ClassFileEntity) files.getItem(0)).getFileName());
        // The listed file's own URL must answer 200.
        assertEquals(200, ((HttpURLConnection) new URL(((ClassFileEntity) files.getItem(0)).getUrl()).openConnection()).getResponseCode());
    }

    /** A finger's tap at the middle of where view shows, as the window receives it. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The tap lands at the view's centre in window coordinates. For example, a view at (100,
        // 200) measuring 80 by 40 is tapped at (140, 220).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger lifts 50 ms after it goes down, at the same point, which makes the gesture a
        // tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The looper is idled so work posted by the touch handling runs before the caller
        // continues.
        ShadowLooper.idleMainLooper();
    }

    /** The SecondActivity that from started last. */
    private static SecondActivity opened(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());
        // Only the first of the recorded started intents is consumed, so each call takes the next
        // one.
        return Robolectric.buildActivity(SecondActivity.class, next).setup().get();
    }

    /** The intent that opens SecondActivity on a tool that no screen opens yet. */
    private static Intent tool(Activity from, String name) {
        // The intent's firstFragment extra names the tool page SecondActivity shows first.
        return new Intent(from, SecondActivity.class).putExtra("firstFragment", name);
    }

    /** The binding of the page SecondActivity shows, bound as a frame would bind it. */
    private static ViewDataBinding binding(SecondActivity host) {
        Fragment page = host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Returns null while the container holds no fragment, such as during a swap.
        if (page == null) return null;
        ViewDataBinding binding = ((BaseFragment<?>) page).binding;
        // The binding is flushed so that both the values read and any later checks see up-to-date
        // views.
        binding.executePendingBindings();
        return binding;
    }
}
