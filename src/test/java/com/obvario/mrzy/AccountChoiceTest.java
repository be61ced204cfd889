/*
 * Runs the SMS-code login for a phone that the backend links to two accounts, then chooses the
 * second account and checks the result. The test agrees to the terms, asks for a code and types in
 * the code the backend recorded. It then waits for the account dialog and picks the second row.
 * Two checks follow: the saved token must belong to the chosen account, and the main screen
 * started from the code screen must host the student home page.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.agree;
import static com.obvario.mrzy.LoginSteps.askForCode;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.PopupBinding;
import app.dbhelper.DbHelp;
import app.filedialog.AccountSelectDialog;
import backend.MrzyBackend;
import com.obvario.mrzy.common_ui.login.ActivityInputCode;
import com.obvario.mrzy.common_ui.login.ActivityLogin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import ui.studenthome.StudentHomeFragment;

/** J2 with a phone that has two accounts (a teacher and a parent): the user picks one and is logged in to it. */
@RunWith(RobolectricTestRunner.class)
public class AccountChoiceTest {

    @Test
    public void phoneWithTwoAccountsLogsInToTheChosenOne() throws Exception {
        MrzyBackend backend = backend();
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        agree(login);
        String phone = "13800000003";
        ActivityInputCode codeScreen = askForCode(login, phone);
        // No separate submit tap follows: entering the code alone is what leads to the account
        // dialog.
        codeScreen.binding.verifyCodeView.setText(backend.lastSmsCode(phone));

        // Verification finishes asynchronously, so the test polls for the dialog rather than
        // asserting right away.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AccountSelectDialog);
        AccountSelectDialog choice = (AccountSelectDialog) ShadowDialog.getLatestDialog();
        RecyclerView accounts = choice.binding.itemList;
        // The rows are laid out after the dialog shows; waiting for two children makes sure index
        // 1 exists before it is read.
        waitFor(() -> accounts.getChildCount() == 2);
        PopupBinding parent = DataBindingUtil.getBinding(accounts.getChildAt(1));
        // The title check confirms that the row about to be tapped is the parent account.
        assertEquals("孙悦妈妈", parent.title.getText().toString());
        parent.getRoot().performClick();
        // The test selects the row first and then taps titleText, which it uses to confirm the
        // choice.
        choice.binding.titleText.performClick();

        Intent main = started(codeScreen, ActivityMain.class);
        // The token stored on the device is resolved in the backend store, which proves that the
        // session belongs to the chosen account and not the first one.
        assertEquals("o-p-sun", backend.store().userOfToken(DbHelp.INSTANCE.getToken().getToken()).get("openId").getAsString());
        ActivityMain screen = Robolectric.buildActivity(ActivityMain.class, main).setup().get();
        // Choosing the parent account must lead to the student home fragment in homeContainer.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.homeContainer) instanceof StudentHomeFragment);
    }
}
