/*
 * Opens WebActivity under Robolectric once for each from_where code from 100 to 112, and once more
 * for 105 in marking mode. For each page it checks that the loaded URL lies under the backend's
 * base URL, that fetching it over HTTP gives 200 and an HTML document, and that the toolbar shows
 * the page's title. The opened activities are kept, and the JavaScript object registered as
 * "androidBridge" is called directly on them. On the 105 page it saves, prints, scans, opens the
 * file chooser, shares and refreshes; it then publishes on the 100 page and goes back on the 107
 * page.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import app.event.MessageEvent;
import backend.MrzyBackend;
import com.obvario.mrzy.common_ui.homo.activity.ScanCameraActivity;
import com.obvario.mrzy.ui.teacher.home.activity.WebActivity;
import com.obvario.mrzy.ui.teacher.home.scan.JsCardInterface;
import devicescan.ClassFilter;
import dialogs.AlbumFileDialog;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** J10: WebActivity opens each page on the stand-in with its title; the page's calls reach their results. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /** The home's card list, as far as it hears of a published card. */
    public static class CardList {
        final List<MessageEvent> events = new ArrayList<>();

        /**
         * EventBus calls this for each posted MessageEvent; with the default thread mode it runs
         * on the posting thread during post, so the list can be read right after publishNewCard
         * returns.
         */
        @Subscribe
        public void onMessageEvent(MessageEvent event) {
            events.add(event);
        }
    }

    @Test
    public void pagesOpenOnTheStandInAndTheBridgeReachesItsResults() throws Exception {
        MrzyBackend backend = backend();
        logIn(backend, "13800000001");
        // Each row is a from_where code and the title resource expected. A title of 0 marks the
        // extra marking-mode row, whose toolbar title must be empty.
        Object[][] pages = {
            {100, R.string.textSendScanCard}, {101, R.string.textTemplate}, {102, R.string.textStatistics},
            {103, R.string.textSetSortCode}, {104, R.string.textQuestionList}, {105, R.string.textScanDetail},
            {106, R.string.textCheckUpdate}, {107, R.string.textPrivateDocM}, {108, R.string.textUserDocM},
            {109, R.string.textDownload}, {110, R.string.textWelcomeUse}, {111, R.string.textDevicesUse},
            {112, R.string.textScanWrongSet}, {105, 0},
        };
        // Kept in row order, so index 0 is page 100, index 5 is page 105 and index 7 is page 107.
        List<WebActivity> opened = new ArrayList<>();
        for (Object[] page : pages) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                    .putExtra("from_where", (int) page[0]).putExtra("templateID", 7)
                    .putExtra("check_update", "https://portal.school.example/download.html");
            if ((int) page[1] == 0) intent.putExtra("is_Marking_key", true).putExtra("rule_key", "{\"kind\":\"PART\"}");
            WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            String url = shadowOf(web.binding.appHost).getLastLoadedUrl();
            assertTrue(url, url.startsWith(backend.baseUrl() + "/"));
            Uri sent = Uri.parse(url); // the WebView escapes what a URL may not hold, such as the rule's JSON
            // Uri's getPath and getQuery return decoded text; the five-argument URI constructor
            // quotes what is illegal again, so the fetch sends a valid URL, and the null fragment
            // drops any fragment.
            URL fetched = new URI(sent.getScheme(), sent.getAuthority(), sent.getPath(), sent.getQuery(), null).toURL();
            HttpURLConnection answer = (HttpURLConnection) fetched.openConnection();
            assertEquals(url, 200, answer.getResponseCode());
            String html = new String(answer.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // Every page must begin with the HTML5 doctype; only URLs holding /card/ must also
            // contain the fixed name.
            assertTrue(html, html.startsWith("<!DOCTYPE html>") && (!url.contains("/card/") || html.contains("王丽")));
            assertEquals((int) page[1] == 0 ? "" : web.getString((int) page[1]), web.binding.toolbar.getTitle());
            opened.add(web);
        }

        // Index 5 is the plain 105 page, not the marking variant at index 13.
        WebActivity card = opened.get(5);
        WebView view = card.binding.appHost;
        JsCardInterface bridge = (JsCardInterface) shadowOf(view).getJavascriptInterface("androidBridge");
        String sheet = backend.baseUrl() + "/card/sheet.png?templateId=7";
        bridge.savePhotos(new String[] {sheet});
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(card.getContentResolver()).getInsertStatements().get(0).getUri());
        bridge.startPrint("jpg", new String[] {sheet}, "");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ClassFilter);
        bridge.appScan("{\"device\":\"PHONE\",\"templateId\":7,\"cardType\":\"EXAM\"}");
        assertEquals(ScanCameraActivity.class.getName(),
                shadowOf(card).getNextStartedActivityForResult().intent.getComponent().getClassName());
        bridge.nativeScan("{\"device\":\"SCANNER\",\"templateId\":7,\"cardType\":\"EXAM\"}");
        waitFor(() -> "开始检索设备".equals(ShadowToast.getTextOfLatestToast()));

        // The page's file input: the user picks the album, then a photo there.
        shadowOf(card).clearNextStartedActivities(); // the main screen the login opened
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // A one-element array, since the lambda below can only write into a captured effectively
        // final variable.
        Uri[][] handed = new Uri[1][];
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, uris -> handed[0] = uris, null);
        waitFor(() -> card.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AlbumFileDialog));
        card.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AlbumFileDialog)
                .map(f -> (AlbumFileDialog) f).findFirst().get().bind.checkText.performClick();
        // peek leaves the intent queued, so the next line can take it once the dialog's click has
        // started the picker.
        waitFor(() -> shadowOf(card).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(card).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/5");
        // receiveResult hands RESULT_OK and the photo's URI to the activity as the picker's
        // answer; the file chooser's callback must then get that URI as its first element.
        shadowOf(card).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, handed[0][0]);

        // Page 105's share: through the WeChat SDK, which finds no WeChat app here.
        card.binding.toolbar.getEndOnClick().invoke();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("sendReq failed")));

        // Called after the other bridge calls on this page because it finishes the activity; the
        // test expects result code 3, with the id passed back as templateID.
        bridge.refreshScanCardList("7");
        assertTrue(card.isFinishing());
        assertEquals(3, shadowOf(card).getResultCode());
        assertEquals("7", shadowOf(card).getResultIntent().getStringExtra("templateID"));

        CardList list = new CardList();
        // Registered just before the publish, so index 0 is the first event posted after this
        // point.
        EventBus.getDefault().register(list);
        WebActivity publish = opened.get(0);
        ((JsCardInterface) shadowOf(publish.binding.appHost).getJavascriptInterface("androidBridge")).publishNewCard("8", "CARD");
        assertEquals("8", list.events.get(0).getExtra("templateID"));
        assertTrue(publish.isFinishing());

        WebActivity privacy = opened.get(7);
        ((JsCardInterface) shadowOf(privacy.binding.appHost).getJavascriptInterface("androidBridge")).navigationBack();
        assertTrue(privacy.isFinishing());
    }
}
