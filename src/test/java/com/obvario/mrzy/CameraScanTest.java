/*
 * Walks through a phone-camera card scan. A WebActivity for template 5002 calls its JavaScript
 * bridge's appScan with device PHONE, and the activity that this call starts for a result is built
 * as ScanCameraActivity. Sheet images drawn by picture are fed to the view model's analyzer
 * through CardCamera.show. A marked card must be counted, uploaded to the backend's object storage
 * and listed, while a blank sheet must not be. The scan settings are then changed in
 * ScanSettingDialog, read back with stored, and checked again in a second ScanCameraActivity built
 * from the same intent.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import app.databinding.ScanCameraBinding;
import app.scan.ScanSettingDialog;
import app.scan.ScanSettingEntity;
import app.scan2.ScanVm;
import app.settings.DataStoreKtKt;
import backend.MrzyBackend;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvario.mrzy.common_ui.homo.activity.ScanCameraActivity;
import com.obvario.mrzy.common_ui.homo.adapter.ScanAnalyzerAdapter;
import com.obvario.mrzy.ui.teacher.home.activity.WebActivity;
import com.obvario.mrzy.ui.teacher.home.scan.JsCardInterface;
import devicecamera.CardCamera;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J32: a card held before the phone's camera is recognised, uploaded and counted; the scan settings outlast a restart. */
@RunWith(RobolectricTestRunner.class)
public class CameraScanTest {

    @Test
    public void cardSeenByTheCameraIsUploadedAndSettingsAreKept() throws Exception {
        MrzyBackend backend = backend();
        logIn(backend, "13800000001");
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("from_where", 105).putExtra("templateID", 5002);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, detail).setup().get();
        ((JsCardInterface) shadowOf(web.binding.appHost).getJavascriptInterface("androidBridge"))
                .appScan("{\"device\":\"PHONE\",\"templateId\":5002,\"cardType\":\"CARD\"}");
        // This intent is reused for both camera activities and for handing the result back to the
        // web page.
        Intent scan = shadowOf(web).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The controller is kept so the test can later drive the back press and destroy this first
        // instance.
        ActivityController<ScanCameraActivity> first = Robolectric.buildActivity(ScanCameraActivity.class, scan).setup();
        ScanCameraBinding b = (ScanCameraBinding) first.get().binding;

        CardCamera.show(picture(false), b.getViewModel().getAnalyzer()); // a blank page: no markers
        // The blank sheet goes first, so the count of 1 can only come from the marked card.
        CardCamera.show(picture(true), b.getViewModel().getAnalyzer());
        waitFor(() -> "已扫张数：1".equals(b.hintText.getText().toString()));
        assertNotNull(b.captureButton.getDrawable()); // the four markers drawn over the preview
        List<JsonObject> sent = cards(backend);
        assertEquals(1, sent.size());
        String url = sent.get(0).getAsJsonArray("imgUrls").get(0).getAsString();
        assertTrue(url, url.startsWith("https://cdn.example/teacher/o-t-wang/"));
        HttpURLConnection oss = (HttpURLConnection) new URL(backend.baseUrl() + "/mrzy-oss/"
                + url.substring("https://cdn.example/".length())).openConnection();
        assertEquals(200, oss.getResponseCode());
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // With the default settings, a recognised card makes the phone vibrate for 200 ms.
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        ScanAnalyzerAdapter list = (ScanAnalyzerAdapter) b.rootView.listView.getAdapter();
        // The scanned card also appears in the screen's list, in the state RUNNING.
        waitFor(() -> list.getData().size() == 1 && list.getData().get(0).getState().equals("RUNNING"));

        b.toolbar.getEndOnClick().invoke(); // settings: no shake, no automatic scan
        ScanSettingDialog settings = (ScanSettingDialog) ShadowDialog.getLatestDialog();
        settings.binding.checkBox3.performClick();
        settings.binding.checkBox1.performClick();
        // Tapping the title applies the two unticked boxes. The wait reads the DataStore rather
        // than the dialog, so it passes only once both values are stored.
        settings.binding.titleView.performClick();
        waitFor(() -> !stored(ScanSettingEntity.Key_shake) && !stored(ScanSettingEntity.Key_automatic));
        first.get().onBackPressed(); // back on the card's page, which reloads its cards
        // Robolectric does not deliver activity results itself, so the camera screen's result code
        // and intent are passed to the web activity by hand.
        shadowOf(web).receiveResult(scan, shadowOf(first.get()).getResultCode(), shadowOf(first.get()).getResultIntent());
        waitFor(() -> "javascript:updateCardDetail()".equals(shadowOf(web.binding.appHost).getLastEvaluatedJavascript()));
        // The first instance is destroyed so the second instance has to load its settings from
        // storage rather than from memory.
        first.pause().stop().destroy();

        ScanCameraBinding again = (ScanCameraBinding) Robolectric.buildActivity(ScanCameraActivity.class, scan).setup().get().binding;
        ScanVm vm = again.getViewModel();
        // The wait holds until the new view model has loaded the stored settings.
        waitFor(() -> !vm.getScanSettings().getAutomatic());
        again.toolbar.getEndOnClick().invoke();
        ScanSettingDialog kept = (ScanSettingDialog) ShadowDialog.getLatestDialog();
        // Pending bindings are flushed so the checkboxes show the loaded values.
        kept.binding.executePendingBindings(); // the saved ticks, as the next frame shows them
        assertFalse(kept.binding.checkBox3.isChecked());
        assertTrue(kept.binding.checkBox4.isChecked());
        assertTrue(kept.binding.checkBox2.isChecked());
        // The two boxes clicked earlier read unticked, and the two that were left alone stay
        // ticked.
        assertFalse(kept.binding.checkBox1.isChecked());
        CardCamera.show(picture(true), vm.getAnalyzer()); // seen, but left to the manual button
        waitFor(() -> again.captureButton.getDrawable() != null);
        // With automatic scanning off, the card is recognised but not sent. The 500 ms pause gives
        // any upload time to happen before the count is checked again.
        Thread.sleep(500);
        assertEquals(1, cards(backend).size());
    }

    /** A sheet of paper as the camera sees it; a card has a solid marker in each corner, lines and a filled answer. */
    private static File picture(boolean card) throws Exception {
        // The sheet is 420 by 600 pixels and starts all white.
        BufferedImage sheet = new BufferedImage(420, 600, BufferedImage.TYPE_INT_RGB);
        Graphics g = sheet.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 420, 600);
        g.setColor(Color.BLACK);
        if (card) {
            // Each marker is a 24-pixel square inset 20 pixels from its corners. For example, the
            // right-hand markers start at 376, so they end at 400, which is 20 pixels short of the
            // width of 420.
            for (int[] at : new int[][] {{20, 20}, {376, 20}, {20, 556}, {376, 556}}) g.fillRect(at[0], at[1], 24, 24);
            // Draws ten 2-pixel lines, at y = 100, 140 and so on up to 460.
            for (int y = 100; y < 500; y += 40) g.fillRect(60, y, 300, 2);
            // A filled 12-pixel box stands in for the marked answer.
            g.fillRect(100, 130, 12, 12);
        }
        File file = File.createTempFile("sheet", ".png");
        // Written as a temporary PNG file that CardCamera.show reads.
        ImageIO.write(sheet, "png", file);
        return file;
    }

    /** The cards of template 5002 the stand-in holds. */
    private static List<JsonObject> cards(MrzyBackend backend) {
        List<JsonObject> cards = new ArrayList<>();
        // The store's list is read while holding the store object's monitor, so no other code
        // synchronized on the same object can change it during the read.
        synchronized (backend.store()) {
            for (JsonElement c : backend.store().list("cards")) {
                if (c.getAsJsonObject().get("templateId").getAsInt() == 5002) cards.add(c.getAsJsonObject());
            }
        }
        return cards;
    }

    /** A scan setting as stored (saved in the background). */
    private static boolean stored(String key) {
        try {
            // runBlocking lets Java call the suspending readBoolean, with the lambda passing its
            // continuation. The value defaults to true when the key is unset.
            return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, done) -> DataStoreKtKt.readBoolean(key, true, done));
        } catch (InterruptedException e) {
            // An interrupted read fails the test instead of being reported as a checked exception.
            throw new AssertionError(e);
        }
    }
}
