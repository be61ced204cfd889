/*
 * Covers answer-card scanning through a network scanner. EsclScanner.start runs the scanner, the
 * web page's bridge asks for a SCANNER scan, the ScanFilesTest helpers announce the scanner and
 * pick it, and progress builds the ScanningListActivity that the scan launches. The first run
 * scans double-sided, and its two resulting cards, each with two stored JPEG images, are checked
 * in the backend. The second run comes from another card page with a template the server refuses,
 * and it must show 0 of 1 scanned.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static com.obvario.mrzy.ScanFilesTest.announce;
import static com.obvario.mrzy.ScanFilesTest.pickScanner;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.databinding.RecyclerToolbarBinding;
import backend.MrzyBackend;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvario.mrzy.ui.teacher.home.activity.ScanningListActivity;
import com.obvario.mrzy.ui.teacher.home.activity.WebActivity;
import com.obvario.mrzy.ui.teacher.home.entity.CardDetail;
import com.obvario.mrzy.ui.teacher.home.scan.JsCardInterface;
import devices.EsclScanner;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J31: answer cards scanned on a LAN scanner from the web page's appScan reach the backend for marking, two sides a sheet. */
@RunWith(RobolectricTestRunner.class)
public class CardScanTest {

    @Test
    public void cardsScannedFromThePageReachMarkingAndARefusalShows() throws Exception {
        MrzyBackend backend = backend();
        logIn(backend, "13800000001");
        EsclScanner scanner = EsclScanner.start("教研室扫描仪");
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("from_where", 105).putExtra("templateID", 5001);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        JsCardInterface bridge = (JsCardInterface) shadowOf(web.binding.appHost).getJavascriptInterface("androidBridge");
        // Activities started while the page loaded are cleared, so progress only sees the one
        // launched by the scan.
        shadowOf(web).clearNextStartedActivities();

        scanner.load(2); // two-sided: each sheet's two pages are handed in together
        bridge.appScan("{\"device\":\"SCANNER\",\"templateId\":5001,\"cardType\":\"CARD\",\"ifDouble\":true}");
        // The scanner is announced only before the first scan. The second scan goes straight to
        // pickScanner.
        announce(scanner);
        pickScanner();
        RecyclerToolbarBinding progress = progress(web);
        waitFor(() -> progress.toolbar.getTitle().equals("扫描完成"));
        assertEquals("当前已扫描 2/2 张", progress.contentLayout.totalView.getText().toString());
        List<JsonObject> handedIn = new ArrayList<>();
        // Only cards handed in by this scan carry scannedBy, which separates them from the three
        // seeded cards.
        for (JsonElement c : backend.store().list("cards")) if (c.getAsJsonObject().has("scannedBy")) handedIn.add(c.getAsJsonObject());
        assertEquals(2, handedIn.size());
        for (JsonObject card : handedIn) {
            List<String> sheet = new ArrayList<>();
            for (JsonElement url : card.getAsJsonArray("imgUrls")) {
                String key = url.getAsString().replace("https://cdn.example/", "");
                HttpURLConnection object = (HttpURLConnection) new URL(backend.baseUrl() + "/mrzy-oss/" + key).openConnection();
                assertEquals("image/jpeg", object.getContentType());
                // The part of the key from its last underscore onward identifies the sheet, so
                // matching suffixes tie two images to one sheet.
                sheet.add(key.substring(key.lastIndexOf('_')));
            }
            assertEquals(2, sheet.size());
            // Each card must hold both sides of one sheet, not one side each of two sheets.
            assertEquals(sheet.get(0), sheet.get(1)); // both sides of one sheet
        }
        // the template's scanned cards: the two just handed in (being marked) above the three of the seed
        waitFor(() -> progress.recycler.getAdapter().getItemCount() == 5);
        // The first item in the list is the newest card, which is still being marked.
        assertEquals("RUNNING", ((CardDetail) ((BaseQuickAdapter<?, ?>) progress.recycler.getAdapter()).getItem(0)).getState());

        // From another card's page, once the first is closed: an exam whose template is gone; the server refuses the
        // page, and the count shows it unmarked.
        web.finish();
        // The first page's intent is copied, with only the template changed.
        WebActivity other = Robolectric.buildActivity(WebActivity.class, new Intent(page).putExtra("templateID", 5003)).setup().get();
        shadowOf(other).clearNextStartedActivities();
        scanner.load(1);
        ((JsCardInterface) shadowOf(other.binding.appHost).getJavascriptInterface("androidBridge"))
                .appScan("{\"device\":\"SCANNER\",\"templateId\":5099,\"cardType\":\"EXAM\"}");
        pickScanner();
        RecyclerToolbarBinding refused = progress(other);
        waitFor(() -> refused.toolbar.getTitle().equals("扫描完成"));
        // The refused page is counted as scanned but not accepted, so the total shows 0 of 1.
        assertEquals("当前已扫描 0/1 张", refused.contentLayout.totalView.getText().toString());
    }

    /** The progress screen the scan opened. */
    private static RecyclerToolbarBinding progress(WebActivity web) throws InterruptedException {
        waitFor(() -> shadowOf(web).peekNextStartedActivity() != null);
        Intent next = shadowOf(web).getNextStartedActivity();
        // The next started activity must be the progress screen, not some other screen the page
        // opened.
        assertEquals(ScanningListActivity.class.getName(), next.getComponent().getClassName());
        return (RecyclerToolbarBinding) Robolectric.buildActivity(ScanningListActivity.class, next).setup().get().binding;
    }
}
