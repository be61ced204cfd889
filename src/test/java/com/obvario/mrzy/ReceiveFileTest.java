/*
 * Checks that a PDF shared by another app through ACTION_SEND reaches the receive screen, is
 * copied into the app's download directory, is listed both there and on the Me tab's
 * received-files screen, and can be saved to a folder. The test first adds a folder with id 7 to
 * the backend store, then follows the tap on the listed file to the scan screen, picks that
 * folder, and hands the scan screen's result back to the receive screen by hand. It ends by
 * deleting the local copy and reading the file from the URL the backend recorded for folder 7, so
 * the bytes must come from the upload.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.ComputerLoginTest.tapMenu;
import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static com.obvario.mrzy.LoginSteps.started;
import static com.obvario.mrzy.ScanFilesTest.myFolders;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.TabPagerBinding4;
import app.storage.StoragePaths;
import backend.MrzyBackend;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.obvario.mrzy.ui.teacher.home.activity.FileScanAndPrintActivity;
import com.obvario.mrzy.ui.teacher.me.activity.ReceiveFileActivity;
import com.obvario.mrzy.ui.teacher.me.activity.ReciveActivity;
import com.tencent.smtt.utils.Md5Utils;
import databinding.ActivityReceiveFileBinding;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import model.FileItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J20: a file another app shares is copied, listed (also from the Me tab) and saved to a folder through the scan screen. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveFileTest {

    @Test
    public void sharedFileIsCopiedListedAndSentOn() throws Exception {
        // One backend instance serves the login, the folder list and the upload, and its store is
        // read back at the end.
        MrzyBackend backend = backend();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13800000001")).setup().get();
        // The id 7 given here is what the upload record is searched by later, as the string "7" in
        // fileSpace.
        JsonObject folder = new JsonObject(); // a folder of 王丽's own
        folder.addProperty("id", 7);
        folder.addProperty("name", "作业");
        folder.addProperty("openId", "o-t-wang");
        folder.addProperty("createTime", "2025-03-01 08:00:00");
        // The list is changed while holding the store's monitor, so it does not interleave with
        // other code synchronizing on the same object.
        synchronized (backend.store()) {
            backend.store().list("fileSpaces").add(folder);
        }
        // The temp file's name, random part included, becomes part of the copy's name below.
        File shared = File.createTempFile("课堂作业", ".pdf");
        // Eight bytes, so the copy is complete once its length reaches 8.
        Files.write(shared.toPath(), new byte[] {'%', 'P', 'D', 'F', '-', '1', '.', '4'});

        // The host resolves another app's SEND to the screen by its filter and starts it.
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared));
        // Confirms the manifest's filter routes a SEND of application/pdf to the receive screen
        // before that screen is built with the same intent.
        assertEquals(ReceiveFileActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(send, 0).activityInfo.name);
        ReceiveFileActivity receive = Robolectric.buildActivity(ReceiveFileActivity.class, send).setup().get();
        // The copy is named by string concatenation: downloadDir(), the MD5 of the source path,
        // then the source name; for a source named a.pdf in /tmp that is downloadDir() +
        // MD5("/tmp/a.pdf") + "a.pdf", so downloadDir() must end in a separator.
        File copy = new File(StoragePaths.INSTANCE.downloadDir() + Md5Utils.getMD5(shared.getPath()) + shared.getName());
        // Waits for the copy to be fully written before comparing its bytes with the source.
        waitFor(() -> copy.length() == 8);
        assertArrayEquals(Files.readAllBytes(shared.toPath()), Files.readAllBytes(copy.toPath()));
        RecyclerView list = ((ActivityReceiveFileBinding) receive.binding).recyclerView;
        // Idling the main looper for a second lets the list's pull-down refresh run so it loads
        // the copy.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the list's pull-down runs
        waitFor(() -> list.getChildCount() == 1);
        // The single row's item must point at the copy, not at the shared source.
        assertEquals(copy.getPath(), ((FileItem) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).getPath());
        // The Me tab's 接收的文件 lists it too.
        tapMenu(main, R.string.textUserReciveFile);
        ReciveActivity received = Robolectric.buildActivity(ReciveActivity.class, started(main, ReciveActivity.class)).setup().get();
        RecyclerView again = ((ActivityReceiveFileBinding) received.binding).recyclerView;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> again.getChildCount() == 1);
        assertEquals(copy.getPath(), ((FileItem) ((BaseQuickAdapter<?, ?>) again.getAdapter()).getItem(0)).getPath());

        // Tapped, the file goes on to the scan screen, where a folder is chosen to save it to.
        list.getChildAt(0).performClick();
        Intent next = started(receive, FileScanAndPrintActivity.class);
        // The default passed is true, so this passes only when the receive screen sets is_print to
        // false explicitly.
        assertFalse(next.getBooleanExtra("is_print", true));
        FileScanAndPrintActivity scan = Robolectric.buildActivity(FileScanAndPrintActivity.class, next).setup().get();
        assertEquals("文件扫描", ((TabPagerBinding4) scan.binding).toolbar.getTitle());

        // Saved to the folder ticked, it opens from its URL once the copy is gone.
        RecyclerView folders = myFolders(scan);
        // Two rows: the default folder first, the folder added above second.
        waitFor(() -> folders.getChildCount() == 2);
        folders.getChildAt(1).performClick();
        ((TabPagerBinding4) scan.binding).toolbar.getEndOnClick().invoke();
        // Robolectric does not route results between built activities, so the scan screen's result
        // is delivered to the receive screen by hand.
        shadowOf(receive).receiveResult(next, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        waitFor(() -> backend.store().find("userFiles", "fileSpace", "7") != null);
        String url = backend.store().find("userFiles", "fileSpace", "7").get("fileUrl").getAsString();
        // assertTrue also proves the copy existed; once it is gone the bytes read next can only
        // come from the uploaded file.
        assertTrue(copy.delete());
        assertArrayEquals(Files.readAllBytes(shared.toPath()), new URL(url).openStream().readAllBytes());
    }
}
