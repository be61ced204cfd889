package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import app.databinding.LoginBinding;
import app.databinding.ViewPagerTabBinding;
import app.dbhelper.DbHelp;
import app.filedialog.AccountSelectDialog;
import backend.MrzyBackend;
import com.obvario.mrzy.common_ui.login.ActivityInputCode;
import com.obvario.mrzy.common_ui.login.ActivityLogin;
import com.obvario.mrzy.common_ui.login.ActivitySplash;
import com.obvario.mrzy.common_ui.login.entity.TokenEntity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import popup.PrivacyPolicyPopup;

/** What a user does on the login screens, step by step, against the stand-in backend. */
final class LoginSteps {

    /** The stand-in backend of this process; the app's base URLs point at it. */
    static MrzyBackend backend() {
        MrzyBackend backend = MrzyBackend.local();
        System.setProperty("mrzy.api.base", backend.baseUrl());
        return backend;
    }

    /** The consent popup on screen (ActivityLogin shows it while consent is missing). */
    static PrivacyPolicyPopup consentPopup() {
        return (PrivacyPolicyPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps "同意" in the consent popup and waits until the consent is stored. */
    static void agree(ActivityLogin login) throws InterruptedException {
        consentPopup().binding.affirmButton.performClick();
        LoginBinding binding = (LoginBinding) login.binding;
        waitFor(() -> binding.getPresenter().isPrivacy());
    }

    /** Taps the link over words in a text (what LinkMovementMethod does on a touch there). */
    static void clickLink(TextView text, String words) {
        Spanned spanned = (Spanned) text.getText();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(words)) {
                span.onClick(text);
                return;
            }
        }
        throw new AssertionError("no link over " + words);
    }

    /** Types phone, taps "获取验证码" and returns the code screen once the SMS has been sent. */
    static ActivityInputCode askForCode(ActivityLogin login, String phone) throws InterruptedException {
        LoginBinding binding = (LoginBinding) login.binding;
        binding.inputField.setText(phone);
        binding.titleText.performClick();
        Intent next = started(login, ActivityInputCode.class);
        assertEquals(phone, next.getStringExtra("phone"));
        ActivityInputCode codeScreen = Robolectric.buildActivity(ActivityInputCode.class, next).setup().get();
        waitFor(() -> codeScreen.getString(R.string.textSendSuccess).equals(ShadowToast.getTextOfLatestToast()));
        return codeScreen;
    }

    /** Waits until from starts an activity of class cls and returns its intent. */
    static Intent started(Activity from, Class<? extends Activity> cls) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The whole login by SMS: returns the intent of the main screen it opens. */
    static Intent logIn(MrzyBackend backend, String phone) throws InterruptedException {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        agree(login);
        ActivityInputCode codeScreen = askForCode(login, phone);
        codeScreen.binding.verifyCodeView.setText(backend.lastSmsCode(phone));
        return started(codeScreen, ActivityMain.class);
    }

    /** The login by SMS of a phone with several accounts, choosing the one at index: returns the main screen's intent. */
    static Intent logIn(MrzyBackend backend, String phone, int index) throws InterruptedException {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        agree(login);
        ActivityInputCode codeScreen = askForCode(login, phone);
        codeScreen.binding.verifyCodeView.setText(backend.lastSmsCode(phone));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AccountSelectDialog);
        AccountSelectDialog choice = (AccountSelectDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> choice.binding.itemList.getChildCount() > index);
        choice.binding.itemList.getChildAt(index).performClick();
        choice.binding.titleText.performClick();
        return started(codeScreen, ActivityMain.class);
    }

    /** The first start: the splash shows the guide (J1), so later starts check the saved token. */
    static void firstStart() throws InterruptedException {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        ViewPager2 pager = ((ViewPagerTabBinding) splash.binding).viewPager;
        waitFor(() -> pager.getAdapter() != null);
    }

    /**
     * Makes the saved token days older, as if the app came back that many days after the login (the JVM's
     * clock, which DbHelp reads, cannot be moved).
     */
    static TokenEntity ageSavedToken(int days) {
        TokenEntity saved = DbHelp.INSTANCE.getToken();
        long age = days * 24L * 60 * 60 * 1000;
        new TokenEntity(saved.getToken(), saved.getOpenId(), saved.getTokenTime() - age).saveOrUpdate("token = ?", saved.getToken());
        return saved;
    }

    private LoginSteps() {}
}
