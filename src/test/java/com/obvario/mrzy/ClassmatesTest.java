/*
 * Signs in as a student, places StudentClassFragment in the main activity's content, and checks
 * the class list, its search and two menu actions by the Intents they start. Rows are read after a
 * forced measure and layout at a fixed width and unbounded height. As a result, every row is a
 * child of the list, not just those inside the window.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static com.obvario.mrzy.LoginSteps.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ClassSearchBinding;
import com.obvario.mrzy.common_ui.message.activity.MessageActivity;
import com.obvario.mrzy.common_ui.message.entity.MessageUser;
import com.obvario.mrzy.ui.teacher.classes.activity.SecondActivity;
import dialog.ActionSheetDialog;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import ui.teacher.classlist.StudentClassFragment;

/** J14: a student's class, shown in an activity: teachers and families, the search, a tap to message or report. */
@RunWith(RobolectricTestRunner.class)
public class ClassmatesTest {

    @Test
    public void classmatesShowSearchAndOpenMessageOrReport() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, logIn(backend(), "13600000001")).setup().get();
        StudentClassFragment classmates = new StudentClassFragment();
        // commitNow attaches the fragment synchronously, so its binding is set when the next line
        // reads it.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, classmates).commitNow();
        ClassSearchBinding binding = classmates.binding;
        RecyclerView list = binding.recyclerView;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the pull-down's auto refresh
        // names() joins the userName texts of all rows in order, so the wait checks both the
        // content and the order of teachers and students.
        waitFor(() -> names(list, R.id.userName).equals("李强 王丽 陈晨 刘洋"));
        // The teacher count is read from the list state held in the binding, not from a view.
        assertEquals("2", binding.getListState().getTeacherCountText().get());

        // Setting the text is enough to filter here; no editor action is fired.
        binding.etSearch.setText("liu");
        waitFor(() -> names(list, R.id.userName).equals("刘洋"));
        binding.etSearch.setText("");
        waitFor(() -> names(list, R.id.userName).equals("李强 王丽 陈晨 刘洋"));

        tap(list, 1, 0); // 王丽: 发消息
        // started() gives the Intent that main started for MessageActivity, whose receiver is then
        // checked.
        Intent message = started(main, MessageActivity.class);
        assertEquals("o-t-wang", ((MessageUser) message.getParcelableExtra("receiverUser")).getId());

        row(list, 2).findViewById(R.id.iv_right).performClick(); // the family 陈晨 opens
        ShadowLooper.idleMainLooper();
        // The family list lives inside the same row and is bound only after the looper idles
        // following the expand click.
        RecyclerView family = row(list, 2).findViewById(R.id.studentRecycler);
        // Names in the nested family list sit in a view with a different id than the outer rows.
        assertEquals("陈晨 陈晨妈妈", names(family, R.id.binding_2));
        tap(family, 1, 0); // 陈晨妈妈: 举报
        Intent report = started(main, SecondActivity.class);
        assertEquals("o-p-chen", report.getStringExtra("param_open_id"));
    }

    /** Taps a row's more icon and then the action at index in the sheet it opens. */
    private static void tap(RecyclerView list, int row, int action) {
        row(list, row).findViewById(R.id.iv_right).performClick();
        // The sheet is taken as soon as it opens; idling the looper then lays out its list so the
        // action's child exists.
        RecyclerView actions = ((ActionSheetDialog) ShadowDialog.getLatestDialog()).binding.list;
        ShadowLooper.idleMainLooper();
        actions.getChildAt(action).performClick();
    }

    /** The row at index, with every row laid out (the window shows only the first few). */
    private static View row(RecyclerView list, int index) {
        // An UNSPECIFIED height lets the list grow to fit every row, so getChildAt reaches rows
        // past the window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.getChildAt(index);
    }

    private static String names(RecyclerView list, int id) {
        StringBuilder s = new StringBuilder();
        // The loop stops at the first index with no child, and row() lays out again on each pass;
        // an empty list gives "".
        for (int i = 0; row(list, i) != null; i++) s.append(i == 0 ? "" : " ").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
        return s.toString();
    }
}
