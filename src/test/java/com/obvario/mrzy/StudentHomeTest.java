package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static com.obvario.mrzy.TeacherHomeTest.shown;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import app.databinding.HomeBinding2;
import app.filedialog.NoGradeTipDialog;
import backend.MrzyBackend;
import com.google.gson.JsonParser;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import ui.studenthome.StudentHomeFragment;

/** J34: a student and a parent see the cards of their class and narrow them by date; a student in no class is told to join one. */
@RunWith(RobolectricTestRunner.class)
public class StudentHomeTest {

    @Test
    public void studentAndParentSeeTheirClassCardsByDate() throws Exception {
        SystemClock.setCurrentTimeMillis(1748736000000L); // the device's clock: 2025-06-01
        MrzyBackend backend = backend();
        for (String phone : new String[] {"13600000001", "13900000001"}) {
            ActivityMain main = Robolectric.buildActivity(ActivityMain.class, logIn(backend, phone)).setup().get();
            StudentHomeFragment home = (StudentHomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
            waitFor(() -> shown(home, 0).equals(Arrays.asList("答题卡：分数练习", "答题卡：第一单元测验")));

            HomeBinding2 b = (HomeBinding2) home.binding;
            b.codeText.performClick(); // the filter drawer: cards set before 5 March
            b.filterBinding.date.updateDate(2025, 2, 5);
            b.filterBinding.endText.performClick();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the drawer closes, the list refreshes
            waitFor(() -> shown(home, 0).equals(Arrays.asList("答题卡：第一单元测验")));

            shadowOf(main).getNextStartedActivity(); // the home's camera permission request
            ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS); // the SMS resend countdown ends
            ShadowToast.reset();
        }

        // A student in no class pulls to refresh: the tip to join a class shows.
        backend.store().list("users").add(JsonParser.parseString("{openId: 'o-s-lin', mrid: 2009, userRealName: '林新', userPhone: '13600000009', userType: 1,"
                + " userSubject: -1, familyType: 0, operator: false, appName: 'mrzy', schoolId: '1001', classIds: []}"));
        ActivityMain alone = Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13600000009")).setup().get();
        StudentHomeFragment none = (StudentHomeFragment) alone.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
        ((HomeBinding2) none.binding).refreshLayout.autoRefresh();
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return none.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NoGradeTipDialog);
        });
    }
}
