/*
 * Drives the teacher's main screen under Robolectric against the backend that LoginSteps builds,
 * in one test whose steps share that backend, the device clock and the main looper. Before any
 * login it edits template 5005 so that the template-wide rule is ALL while o-t-wang's own entry is
 * PART. It then checks both card pages, that the first marking card starts a screen carrying the
 * PART rule, that a drawer filter survives destroying and rebuilding the activity, where each
 * quick-menu entry leads, and that a user with no class gets NoGradeTipDialog.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.CompoundButton;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.DialogTeacherSendBinding;
import app.databinding.MainBinding;
import app.databinding.SelectableListBinding;
import app.databinding.TemplateHomeBinding;
import app.filedialog.NoGradeTipDialog;
import backend.MrzyBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity;
import com.obvario.mrzy.ui.teacher.home.activity.FastScanOrPrintActivity;
import com.obvario.mrzy.ui.teacher.home.activity.WebActivity;
import com.obvario.mrzy.ui.teacher.me.activity.GradeFileActivity;
import dialogs.TeacherHomeDialog;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import teacher.home.TeacherTabFragment;
import ui.teacherhome.HomeFragment;

/** J9: a teacher's two card pages (a card she marks a part of opens with her rule), a filter kept across a restart, the quick menu; a teacher with no class gets the tip. */
@RunWith(RobolectricTestRunner.class)
public class TeacherHomeTest {

    @Test
    public void homeShowsFiltersAndKeepsCards() throws Exception {
        SystemClock.setCurrentTimeMillis(1748736000000L); // the device's clock: 2025-06-01
        MrzyBackend backend = backend();
        JsonObject exam = backend.store().find("templates", "templateId", "5005"); // 王丽 marks a part of 数学月考
        // The template-wide rule is ALL with empty lists, while the assertion after the marking
        // click expects the user's PART rule, so the app must prefer the templateUsers entry over
        // this one.
        exam.add("rule", JsonParser.parseString("{\"kind\":\"ALL\",\"classIds\":[],\"nums\":[]}"));
        exam.add("templateUsers", JsonParser.parseString("[{\"openId\":\"o-t-wang\",\"rule\":{\"kind\":\"PART\",\"classIds\":[\"701\"],\"nums\":[\"1\"]}}]"));
        Intent mainIntent = logIn(backend, "13800000001");
        ActivityController<ActivityMain> first = Robolectric.buildActivity(ActivityMain.class, mainIntent).setup();
        HomeFragment home = home(first.get());
        MainBinding b = (MainBinding) home.binding;
        // shown returns an empty list until page 0 exists and has a view, so waitFor keeps polling
        // until both titles appear in this order.
        waitFor(() -> shown(home, 0).equals(Arrays.asList("答题卡：古诗默写", "答题卡：第一单元测验")));
        waitFor(() -> b.subjectView.getText().toString().equals("  新学期答题卡模板已更新"));
        b.machineCardTab.performClick();
        waitFor(() -> shown(home, 1).equals(Arrays.asList("答题卡：数学月考", "答题卡：语文期中考试")));
        RecyclerView marking = ((SelectableListBinding) ((app.sendscan.HomeFragment) home.getChildFragmentManager().findFragmentByTag("f1")).binding).list;
        // shown left this list scrolled to its last card, so position 0 is scrolled back and the
        // looper idled to lay it out; otherwise its view holder could be null.
        marking.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        marking.findViewHolderForAdapterPosition(0).itemView.performClick(); // her own part to mark
        assertEquals("{\"kind\":\"PART\",\"classIds\":[\"701\"],\"nums\":[\"1\"]}", shadowOf(first.get()).getNextStartedActivity().getStringExtra("rule_key"));
        b.scanCardTab.performClick();
        waitFor(() -> b.homeViewPage.getCurrentItem() == 0);

        b.customToolbarTitle.performClick(); // the filter drawer: cards of others, in 初一1班
        // Waiting for three children keeps the click on index 1 from running before the drawer has
        // filled the grade row.
        waitFor(() -> b.filterLayout.flowGrade.getChildCount() == 3);
        b.filterLayout.referPublish.getChildAt(1).performClick();
        b.filterLayout.flowGrade.getChildAt(1).performClick();
        b.filterLayout.confirmButton.performClick();
        // Idling for two seconds advances the paused main looper's clock, so runnables posted with
        // delays up to that long run now.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the drawer closes, the list refreshes
        waitFor(() -> shown(home, 0).equals(Arrays.asList("答题卡：分数练习")));

        // The checks that follow read a new instance built from the same intent, so they can only
        // hold if the filter choice outlives this one.
        first.pause().stop().destroy(); // a restart keeps the filter
        HomeFragment again = home(Robolectric.buildActivity(ActivityMain.class, mainIntent).setup().get());
        waitFor(() -> shown(again, 0).equals(Arrays.asList("答题卡：分数练习")));
        MainBinding b2 = (MainBinding) again.binding;
        assertTrue(((CompoundButton) b2.filterLayout.referPublish.getChildAt(1)).isChecked());
        assertTrue(((CompoundButton) b2.filterLayout.flowGrade.getChildAt(1)).isChecked());

        b2.circleView.performClick(); // the quick menu and its entries
        waitFor(() -> again.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TeacherHomeDialog));
        TeacherHomeDialog menu = (TeacherHomeDialog) again.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TeacherHomeDialog).findFirst().get();
        DialogTeacherSendBinding m = menu.binding;
        // entries, screens and fromWhere are parallel: clicking entries[i] must start screens[i]
        // with from_where fromWhere[i]. The two entries that open FastScanOrPrintActivity are told
        // apart only by 4008 and 4007.
        View[] entries = {m.titleView, m.messageView, m.tipView, m.cancelView, m.confirmView};
        Class<?>[] screens = {SecondActivity.class, GradeFileActivity.class, FastScanOrPrintActivity.class, FastScanOrPrintActivity.class, WebActivity.class};
        int[] fromWhere = {0, 0, 4008, 4007, 100};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads the one its
            // own click started.
            Intent started = shadowOf(again.requireActivity()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // getIntExtra defaults to 0, so for the first two entries the check passes whether the
            // extra is 0 or absent.
            assertEquals(fromWhere[i], started.getIntExtra("from_where", 0));
        }

        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS); // a teacher with no class
        ShadowToast.reset();
        HomeFragment none = home(Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13800000004")).setup().get());
        waitFor(() -> { // the tip follows the empty list by a second
            // Each poll advances the main looper by 100 ms, so a dialog posted with a delay comes
            // due within the polls instead of waiting on real time.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return none.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NoGradeTipDialog);
        });
    }

    /**
     * Takes the tab fragment in R.id.homeContainer and waits until its pager has attached a
     * HomeFragment under the tag "f0" before casting it.
     */
    private static HomeFragment home(ActivityMain main) throws InterruptedException {
        TeacherTabFragment tabs = (TeacherTabFragment) main.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
        waitFor(() -> tabs.getChildFragmentManager().findFragmentByTag("f0") instanceof HomeFragment);
        return (HomeFragment) tabs.getChildFragmentManager().findFragmentByTag("f0");
    }

    /** The titles of the cards that page of a home shows. */
    static List<String> shown(Fragment home, int page) {
        List<String> titles = new ArrayList<>();
        Fragment card = home.getChildFragmentManager().findFragmentByTag("f" + page);
        // A page not yet created, or created without its view, gives an empty list rather than an
        // error, which lets callers retry through waitFor.
        if (card == null || card.getView() == null) return titles;
        RecyclerView list = ((SelectableListBinding) ((app.sendscan.HomeFragment) card).binding).list;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i); // one card may fill the screen
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // A row still without a holder ends the walk early and returns the titles read so far;
            // a waiting caller then sees a shorter list and polls again.
            if (row == null) return titles;
            titles.add(((TemplateHomeBinding) DataBindingUtil.getBinding(row.itemView)).descText.getText().toString());
        }
        return titles;
    }
}
