/*
 * Checks how ManagerMemberActivity changes family membership in class 702. The test starts the
 * screen directly with a member list, taps its action, and reads the class members back from the
 * backend over HTTP. In add mode a family name is passed in. In merge mode no name is passed, so a
 * name dialog must be filled in, and an empty name leaves the dialog open. families() flattens the
 * backend's answer into bindName:userRealName pairs, so each assertion compares the whole class in
 * one string.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import app.databinding.ToolbarRecyclerBinding;
import app.dbhelper.DbHelp;
import backend.MrzyBackend;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvario.mrzy.ui.teacher.classes.activity.ManagerMemberActivity;
import com.obvario.mrzy.ui.teacher.classes.entity.ClassUserInfo;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J13: the host starts ManagerMemberActivity for members a teacher picked: they are added to a family, or
 * merged under a name typed in (an empty one is refused); the stand-in then reports the families.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyMembersTest {

    @Test
    public void membersAreAddedThenMergedUnderANewName() throws Exception {
        MrzyBackend backend = backend();
        // The login stores the token that families() sends with its request, so it must come
        // before the first call.
        logIn(backend, "13800000001"); // 王丽, who teaches 702
        // Before any change the two members have different bindNames, so they are in separate
        // families.
        assertEquals("周杰:周杰 周爸爸:周爸爸", families(backend));

        // Add mode, with the family name 周杰, for the single member o-p-zhou.
        ManagerMemberActivity add = start(false, "周杰", "o-p-zhou");
        ToolbarRecyclerBinding binding = (ToolbarRecyclerBinding) add.binding;
        assertEquals("添加成员", binding.toolbar.getTitle().toString());
        binding.subtitleView.performClick();
        // The screen finishing shows the change was handled; the backend is read only after that.
        waitFor(add::isFinishing);
        // The second member now carries bindName and name 周杰, the same as the first.
        assertEquals("周杰:周杰 周杰:周杰", families(backend));

        // Merge mode passes no name, so tapping the action brings up the name dialog.
        ManagerMemberActivity merge = start(true, null, "o-s-zhou", "o-p-zhou");
        ((ToolbarRecyclerBinding) merge.binding).subtitleView.performClick();
        View confirm = merge.findViewById(R.id.tv_confirm);
        EditText name = merge.findViewById(R.id.et_input);
        // The hint shows that the dialog on screen is the name input.
        assertEquals("请输入名称", name.getHint().toString());
        confirm.performClick(); // no name: refused, the dialog stays
        // The screen still open and the input still visible show that the empty name was refused.
        assertFalse(merge.isFinishing());
        assertEquals(View.VISIBLE, name.getVisibility());
        name.setText("周小杰");
        confirm.performClick();
        waitFor(merge::isFinishing);
        // Both members now carry the typed name, as family and as name.
        assertEquals("周小杰:周小杰 周小杰:周小杰", families(backend));
    }

    /** ManagerMemberActivity as the host starts it, for the accounts with openIds. */
    private static ManagerMemberActivity start(boolean merge, String name, String... openIds) {
        // An ArrayList is used because putParcelableArrayListExtra takes one.
        ArrayList<ClassUserInfo> members = new ArrayList<>();
        // Each member carries only its openId; every other argument is a fixed value.
        for (String id : openIds) members.add(new ClassUserInfo(null, null, List.of(""), false, null, 0, false, id, null, null, false, false, false));
        // The three keys carry the member list, the name (null in merge mode) and the merge flag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManagerMemberActivity.class)
                .putParcelableArrayListExtra("user_list_key", members).putExtra("user_name_key", name).putExtra("user_is_merger", merge);
        // setup() brings the activity to resumed, so its binding and toolbar exist when the test
        // reads them.
        return Robolectric.buildActivity(ManagerMemberActivity.class, intent).setup().get();
    }

    /** Class 702's students and parents as the stand-in reports them: family (bindName):name. */
    private static String families(MrzyBackend backend) throws Exception {
        // Asks the backend directly for class 702's members, without going through any app screen.
        URLConnection c = new URL(backend.baseUrl() + "/mrzy/v1/class/702/members").openConnection();
        // The token that the login saved in DbHelp goes with the request.
        c.setRequestProperty("token", DbHelp.INSTANCE.getToken().getToken());
        // The body is decoded as UTF-8, the charset the names are read in.
        JsonObject answer = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        StringBuilder s = new StringBuilder();
        for (JsonElement e : answer.getAsJsonObject("data").getAsJsonArray("students")) {
            JsonObject m = e.getAsJsonObject();
            // A space goes before every entry except the first; two students 周杰 and 周爸爸 give
            // "周杰:周杰 周爸爸:周爸爸".
            s.append(s.length() == 0 ? "" : " ").append(m.get("bindName").getAsString()).append(':').append(m.get("userRealName").getAsString());
        }
        // An empty students array gives an empty string.
        return s.toString();
    }
}
