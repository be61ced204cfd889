/*
 * Drives a new user through school creation: log in against the backend, pick a role, skip the
 * invite code, read the phone's district from the location properties, search school names, and
 * save a new school. The test then fills in the teacher's name and subject, adds a class with
 * wheel pickers, and checks that the main screen opens on the teacher tabs. Each screen is built
 * by hand from the intent the screen before it started, so the steps must run in this order. The
 * backend store is read to check what the screens saved.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static com.obvario.mrzy.LoginSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import app.databinding.CompleteSchoolInfoBinding;
import app.databinding.CreateSchoolBinding;
import app.databinding.InviteCodeBinding;
import app.databinding.ResourceListBinding;
import app.databinding.SelectOccupationBinding;
import app.databinding.WheelItemBinding2;
import app.databinding.WheelPickerBinding;
import app.dialog.BottomPickProjectDialog;
import app.dialog.PickSchoolDialog;
import backend.MrzyBackend;
import com.google.gson.JsonObject;
import com.obvario.mrzy.common_ui.occupation.ui.ActivityCompleteAndCreateSchoolInfo;
import com.obvario.mrzy.common_ui.occupation.ui.ActivityCreateSchool;
import com.obvario.mrzy.common_ui.occupation.ui.ActivityInputInviteCode;
import com.obvario.mrzy.common_ui.occupation.ui.ActivitySelectOccupation;
import com.obvario.mrzy.common_ui.occupation.ui.AddTeachGradeActivity;
import com.pelralix.weellibrary.base.WheelItemView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import teacher.home.TeacherTabFragment;

/** J6: a new user creates a school where the phone is, becomes its teacher and adds a class. */
@RunWith(RobolectricTestRunner.class)
public class CreateSchoolTest {

    @Test
    public void teacherCreatesASchoolAndAddsAClass() throws Exception {
        // The same backend object is handed to logIn and later read through its store, so the
        // school the screens save can be checked at the end.
        MrzyBackend backend = backend();
        // These four properties are the location the create screen is expected to report; the
        // district set here is the text the tip must show later.
        System.setProperty("baidu.location.country", "中国");
        System.setProperty("baidu.location.province", "浙江省");
        System.setProperty("baidu.location.city", "杭州市");
        System.setProperty("baidu.location.district", "西湖区");
        // Both location permissions are granted before any screen is built, so they already hold
        // when the create screen asks for the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // setup() takes the activity through create, start and resume, so the screen is live
        // before the next screen is derived from it.
        ActivityMain home = Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13700000001")).setup().get();
        ActivitySelectOccupation roles = Robolectric.buildActivity(ActivitySelectOccupation.class, started(home, ActivitySelectOccupation.class)).setup().get();
        ((SelectOccupationBinding) roles.binding).selectButton.performClick();
        ActivityInputInviteCode code = Robolectric.buildActivity(ActivityInputInviteCode.class, started(roles, ActivityInputInviteCode.class)).setup().get();
        ((InviteCodeBinding) code.binding).tipView.performClick(); // no code: create a school

        ActivityCreateSchool create = Robolectric.buildActivity(ActivityCreateSchool.class, started(code, ActivityCreateSchool.class)).setup().get();
        CreateSchoolBinding school = (CreateSchoolBinding) create.binding;
        school.tipText.performClick();
        // The district set in the properties must reach the tip text before any search is typed.
        waitFor(() -> school.tipText.getText().toString().contains("西湖区"));
        // "明德" is expected to match exactly one school, while "西溪小学" matches none, which is what
        // lets a new school of that name be made.
        school.provinceEdit.setText("明德");
        // The adapter is null until the first search answers, so it is checked before its count.
        waitFor(() -> school.recycleView.getAdapter() != null && school.recycleView.getAdapter().getItemCount() == 1);
        school.provinceEdit.setText("西溪小学");
        waitFor(() -> school.recycleView.getAdapter().getItemCount() == 0);
        // cancelText opens the school-kind picker dialog, which is confirmed without turning its
        // wheel.
        school.cancelText.performClick();
        WheelPickerBinding kind = ((PickSchoolDialog) ShadowDialog.getLatestDialog()).binding;
        kind.confirmText.performClick();
        // Saving starts the info screen, whose intent is fetched from the create screen next.
        school.saveText.performClick();

        Intent infoIntent = started(create, ActivityCompleteAndCreateSchoolInfo.class);
        ActivityCompleteAndCreateSchoolInfo info = Robolectric.buildActivity(ActivityCompleteAndCreateSchoolInfo.class, infoIntent).setup().get();
        CompleteSchoolInfoBinding form = (CompleteSchoolInfoBinding) info.binding;
        form.nameInput.setText("何老师");
        form.titleLabel.performClick();
        WheelItemBinding2 subject = ((BottomPickProjectDialog) ShadowDialog.getLatestDialog()).binding;
        // Index 2 of the subject wheel is chosen without animation before the choice is confirmed.
        subject.wheelView.setSelectedIndex(2, false);
        subject.subtitleView.performClick();
        // hintLabel submits the form, and the grade screen is then built from the intent the info
        // screen started.
        form.hintLabel.performClick();

        AddTeachGradeActivity grades = Robolectric.buildActivity(AddTeachGradeActivity.class, started(info, AddTeachGradeActivity.class)).setup().get();
        // The school is looked up by the name typed last; its county must equal the district from
        // the location properties.
        JsonObject created = backend.store().find("schools", "schoolName", "西溪小学");
        assertEquals("西湖区", created.get("county").getAsString());
        ResourceListBinding list = (ResourceListBinding) grades.binding;
        list.closeView.performClick(); // add a class
        // The class picker is reached through the window's decor view because it is not part of
        // the list's binding.
        View picker = grades.getWindow().getDecorView();
        ((WheelItemView) picker.findViewById(R.id.wheelview1)).setSelectedIndex(6, false);
        ((WheelItemView) picker.findViewById(R.id.wheelview2)).setSelectedIndex(2, false);
        picker.findViewById(R.id.btn_confirm).performClick();
        // The toast alone is not enough; the new class must also show up as the list's single row.
        waitFor(() -> "添加班级成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> list.itemList.getAdapter().getItemCount() == 1);
        // actionButton ends the flow; the main screen built from the intent it started must host
        // TeacherTabFragment.
        list.actionButton.performClick();

        ActivityMain tabs = Robolectric.buildActivity(ActivityMain.class, started(grades, ActivityMain.class)).setup().get();
        assertTrue(tabs.getSupportFragmentManager().findFragmentById(R.id.homeContainer) instanceof TeacherTabFragment);
    }
}
