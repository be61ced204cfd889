package com.obvario.mrzy;

import static com.obvario.mrzy.ComputerLoginTest.tapMenu;
import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static com.obvario.mrzy.LoginSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import app.databinding.AboutBinding;
import app.databinding.ProfileBinding3;
import app.storage.StoragePaths;
import backend.MrzyBackend;
import com.google.gson.JsonParser;
import com.obvario.mrzy.ui.teacher.me.activity.AboutMeActivity;
import com.obvario.mrzy.ui.teacher.me.activity.ContactUsActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J25: about shows the version; a newer version of the stand-in is offered, downloaded and handed to the installer, and the main screen's polling offers it too. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutChecksForUpdatesAndDownloadsTheNewVersion() throws Exception {
        MrzyBackend backend = backend();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13800000002")).setup().get();
        tapMenu(main, R.string.textAbout);
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class, started(main, AboutMeActivity.class)).setup().get();
        AboutBinding binding = (AboutBinding) about.binding;
        assertEquals("Version: 1.5.20", binding.rkNo.getText().toString());
        binding.collapseIcon.performClick(); // 检查更新
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(main.findViewById(R.id.confirm));
        // 1.10.0 is newer than 1.5.20 by its numbers, though not as text.
        backend.store().list("releases").add(JsonParser.parseString("{latestVersion: '1.10.0', versionDesc: '新增电脑登录', mode: 'minor_update'}"));
        binding.collapseIcon.performClick();
        waitFor(() -> about.findViewById(R.id.confirm) != null);
        about.findViewById(R.id.confirm).performClick(); // 立即更新
        waitFor(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("mrzy 1.10.0", Files.readString(new File(StoragePaths.INSTANCE.downloadPath(), "mrzy.apk").toPath()));
        // The main screen's own update check, polling while it is in front, offers the new version too.
        waitFor(() -> main.findViewById(R.id.confirm) != null);

        tapMenu(main, R.string.user_contact);
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, started(main, ContactUsActivity.class)).setup().get();
        ((ProfileBinding3) contact.binding).bottomIcon.performClick(); // 复制微信号
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ExampleAccount", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // With the server gone, the main screen's download fails: its dialog says so and closes.
        backend.stop();
        main.findViewById(R.id.confirm).performClick();
        waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()) && main.findViewById(R.id.confirm) == null);
    }
}
