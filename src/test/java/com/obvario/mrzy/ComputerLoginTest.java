/*
 * Plays the computer's side of a QR login over HTTP against the backend. It renders the returned
 * qrcode text to a PNG, and its path is handed over through the camera.frame system property. The
 * phone then signs in, opens the computer-login screen from the Me tab, scans, and the capture
 * result is delivered back. The test passes when the success toast shows and the backend reports
 * the teacher's openId for the request's code.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static com.obvario.mrzy.LoginSteps.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.BottomTabsBinding;
import app.databinding.TeacherListBinding;
import app.databinding.ToolbarBinding2;
import backend.MrzyBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obvario.mrzy.common_ui.adapter.AdapterItemGrid;
import com.obvario.mrzy.ui.teacher.me.activity.LoginByComputerActivity;
import com.obvario.zxing.CaptureActivity;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import teacher.TeacherInfoFragment;
import teacher.home.TeacherTabFragment;

/** J24: the QR code of a computer's login request, scanned from the Me tab, confirms that login. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComputerLoginTest {

    @Test
    public void scannedLoginRequestIsConfirmed() throws Exception {
        MrzyBackend backend = backend();
        // The answer's data carries the text to encode under qrcode and the key to query later
        // under code.
        JsonObject request = call("POST", backend.baseUrl() + "/mrzy/v1/pc/qrcode"); // the computer's login page
        BitMatrix qr = new QRCodeWriter().encode(request.get("qrcode").getAsString(), BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // Dark modules become black (0) and all others white (0xFFFFFF), one pixel per module cell
        // of the 300×300 matrix.
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) image.setRGB(x, y, qr.get(x, y) ? 0 : 0xFFFFFF);
        File frame = File.createTempFile("qrcode", ".png");
        ImageIO.write(image, "png", frame);
        System.setProperty("camera.frame", frame.getPath()); // the phone's camera points at the screen

        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13800000002")).setup().get();
        tapMenu(main, R.string.text_computer);
        LoginByComputerActivity pc = Robolectric.buildActivity(LoginByComputerActivity.class, started(main, LoginByComputerActivity.class)).setup().get();
        // Camera permission is granted before the scan tap, so the capture screen can open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((ToolbarBinding2) pc.binding).titleText.performClick();
        Intent scan = started(pc, CaptureActivity.class);
        // The capture activity is fully set up here, and its result code and Intent are read from
        // its shadow afterwards.
        ShadowActivity capture = shadowOf(Robolectric.buildActivity(CaptureActivity.class, scan).setup().get());
        // receiveResult delivers the scan to the computer-login screen as an activity result, as
        // the real return from the camera screen would.
        shadowOf(pc).receiveResult(scan, capture.getResultCode(), capture.getResultIntent());

        waitFor(() -> pc.getString(R.string.textLoginSuccess).equals(ShadowToast.getTextOfLatestToast()));
        // Querying the request by its code returns the openId of the phone user who confirmed it.
        assertEquals("o-t-li", call("GET", backend.baseUrl() + "/mrzy/v1/pc/qrcode/" + request.get("code").getAsString()).get("openId").getAsString());
    }

    /** The data of an answer of the stand-in, called as the computer's browser calls it. */
    static JsonObject call(String method, String url) throws Exception {
        // Only the method is set and no body is sent; getInputStream throws for an error status,
        // which fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
    }

    /** Opens the Me tab of main and taps the entry with label text in its menu grids. */
    static TeacherInfoFragment tapMenu(ActivityMain main, int text) throws InterruptedException {
        TeacherTabFragment tabs = (TeacherTabFragment) main.getSupportFragmentManager().findFragmentById(R.id.homeContainer);
        ((BottomTabsBinding) tabs.binding).bottomNavigation.setSelectedItemId(R.id.tabMe);
        // The Me tab's fragment is created after the selection, under tag "f3" in the tabs' child
        // manager.
        waitFor(() -> tabs.getChildFragmentManager().findFragmentByTag("f3") instanceof TeacherInfoFragment);
        TeacherInfoFragment me = (TeacherInfoFragment) tabs.getChildFragmentManager().findFragmentByTag("f3");
        TeacherListBinding binding = (TeacherListBinding) me.binding;
        // The help grid is searched before the teaching grid, and the first match wins.
        for (RecyclerView grid : new RecyclerView[] {binding.userHelpRecycler, binding.teachingRecycler}) {
            AdapterItemGrid items = (AdapterItemGrid) grid.getAdapter();
            for (int i = 0; items != null && i < items.getData().size(); i++) {
                // An entry matches when its getWidth() equals the given string resource id.
                if (items.getData().get(i).getWidth() != text) continue;
                // An unbounded height lays out every cell, so the child at data index i exists to
                // be clicked.
                grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());
                grid.getChildAt(i).performClick();
                return me;
            }
        }
        // No grid held the entry; the message names its localized label.
        throw new AssertionError("no menu entry " + main.getString(text));
    }
}
