package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.DeviceActivityBinding;
import backend.MrzyBackend;
import com.obvario.mrzy.ui.teacher.me.activity.MyDeviceActivity;
import com.obvario.zxing.CaptureActivity;
import devices.EsclScanner;
import dialog2.DeviceNameDialog;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNsdManager;
import org.robolectric.shadows.ShadowToast;

/** J28: my devices lists a scanner found on the LAN and the bound cloud devices; one is bound by its QR, one renamed, one unbound. */
@RunWith(RobolectricTestRunner.class)
public class MyDevicesTest {

    @Test
    public void myDevicesFindBindRenameAndUnbind() throws Exception {
        MrzyBackend backend = backend();
        logIn(backend, "13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MyDeviceActivity screen = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        shadowOf(screen).clearNextStartedActivities();
        DeviceActivityBinding binding = (DeviceActivityBinding) screen.binding;
        RecyclerView list = binding.recyclerView;

        announce(EsclScanner.start("Canon MF113w").serviceInfo());
        assertTrue(text(shown(list, "本地设备")).contains("|Canon MF113w|"));
        shown(list, "智能设备：mrzy-box-5a01"); // bound before, listed on opening

        // A cloud device bound by the code its QR shows: listed with the one bound before.
        binding.backButton.performClick();
        scan(screen, "https://iot.school.example/bind?deviceId=IOT-5B02");
        shown(list, "智能设备：mrzy-box-5a01");
        shown(list, "智能设备：mrzy-box-5b02").findViewById(R.id.editName).performClick();
        assertEquals("o-t-wang", backend.store().find("iotDevices", "deviceId", "IOT-5B02").get("openId").getAsString());

        waitFor(() -> nameDialog(screen) != null && nameDialog(screen).getBinding() != null);
        nameDialog(screen).getBinding().nameInput.setText("三楼打印室");
        nameDialog(screen).getBinding().subtitleLabel.performClick();
        shown(list, "智能设备：三楼打印室");
        assertEquals("三楼打印室", backend.store().find("iotDevices", "deviceId", "IOT-5B02").get("remark").getAsString());

        // Unbinding scans the device's QR too.
        binding.toolbar.getEndOnClick().invoke();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = menu.getContentView().findViewById(R.id.recycler);
        shown(items, "解绑设备").performClick();
        scan(screen, "https://iot.school.example/bind?deviceId=IOT-5A01");
        waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()) && row(list, "智能设备：mrzy-box-5a01") == null);
        assertFalse(backend.store().find("iotDevices", "deviceId", "IOT-5A01").has("openId"));
        shown(list, "智能设备：三楼打印室");
        shown(list, "Canon MF113w");
    }

    /** The service answers the discoveries of its type running on the host's NSD, then their resolves. */
    static void announce(NsdServiceInfo service) throws ReflectiveOperationException {
        ShadowNsdManager nsd = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(NsdManager.class));
        Method answered = ShadowNsdManager.class.getDeclaredMethod("removeResolveListener", NsdManager.ResolveListener.class);
        answered.setAccessible(true);
        for (NsdManager.DiscoveryListener l : nsd.getDiscoveryListeners(service.getServiceType())) l.onServiceFound(service);
        for (NsdManager.ResolveListener l : nsd.getResolveListeners(service)) {
            answered.invoke(nsd, l); // as NSD lets go of a resolve it answers
            l.onServiceResolved(service);
        }
    }

    /** CaptureActivity, opened for a result, returns the code of the QR it read. */
    private static void scan(Activity from, String code) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult capture = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), capture.intent.getComponent().getClassName());
        int resultCode = capture.intent.getIntExtra(CaptureActivity.EXTRA_REQUEST_CODE, Activity.RESULT_OK);
        shadowOf(from).receiveResult(capture.intent, resultCode, new Intent().putExtra("result", code));
    }

    private static DeviceNameDialog nameDialog(MyDeviceActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof DeviceNameDialog d && f.isAdded()) return d;
        return null;
    }

    /** Waits for a row of list that shows text. */
    static View shown(RecyclerView list, String text) throws InterruptedException {
        View[] found = new View[1];
        waitFor(() -> (found[0] = row(list, text)) != null);
        return found[0];
    }

    /** The row of list that shows text, scrolled into view (the clock moves a second, and one a row); null when none does. */
    static View row(RecyclerView list, String text) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            View v = list.getLayoutManager().findViewByPosition(i);
            if (v != null && text(v).contains("|" + text + "|")) return v;
        }
        return null;
    }

    /** The texts a view shows, each between bars. */
    static String text(View v) {
        if (v instanceof TextView t) return "|" + t.getText() + "|";
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) all.append(text(g.getChildAt(i)));
        return all.toString();
    }
}
