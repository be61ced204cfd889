/*
 * Scans three pages from an eSCL scanner announced through NSD, rotates the first, deletes the
 * second, then saves the preview twice: as pictures, checked against the stored files byte for
 * byte, and as a named PDF, checked for page count and the first page's turned size.
 * ShadowPdfDocument replaces PdfDocument's native writer: startPage keeps each page's picture and
 * writeTo writes a minimal PDF with one JPEG image a page. The helpers myFolders, announce and
 * pickScanner are static and package visible; saveInto, edit and done move the preview through the
 * action sheet, editor and folder screen, delivering each screen's result back by hand.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ListHeaderBinding;
import app.databinding.ListLoadingBinding;
import app.databinding.PhotoViewerBinding;
import app.databinding.RecyclerBinding2;
import app.databinding.TabPagerBinding4;
import app.databinding.ToolbarBaseBinding;
import app.filedialog.UpdateNameDialog;
import app.sendscan.AlbumScanPrintFragment;
import backend.MrzyBackend;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvario.mrzy.ui.teacher.home.activity.EditImageActivity;
import com.obvario.mrzy.ui.teacher.home.activity.FastScanOrPrintActivity;
import com.obvario.mrzy.ui.teacher.home.activity.FileScanAndPrintActivity;
import com.obvario.mrzy.ui.teacher.home.activity.FileScanPreviewActivity;
import com.obvario.mrzy.ui.teacher.home.scan.entity.ScanAliResultContainerEntity;
import devices.EsclScanner;
import devicescan.DeviceScanDialog;
import dialog.ActionSheetDialog;
import dialogs.PaperSettingDialog;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** J29: three pages scanned on a LAN scanner, one rotated and one deleted, saved as pictures and exported as a PDF into a folder. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanFilesTest.ShadowPdfDocument.class)
public class ScanFilesTest {

    /**
     * The host's PDF writer, which Robolectric lacks (PdfDocument's native half): the picture drawn on a page is
     * written as its one JPEG image in a plain PDF.
     */
    @Implements(PdfDocument.class)
    public static class ShadowPdfDocument {
        /**
         * One bitmap per started page, in page order; Robolectric makes one shadow per
         * PdfDocument, so each document keeps its own list.
         */
        private final List<Bitmap> pages = new ArrayList<>();

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            // The index is fixed before the add so the canvas below replaces this page's entry
            // even after later pages are added.
            int index = pages.size();
            pages.add(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888));
            // The page starts as a blank bitmap of the PageInfo size, but any drawBitmap replaces
            // it with the drawn picture, ignoring matrix and paint, so the written page takes the
            // picture's size.
            Canvas canvas = new Canvas(pages.get(index)) {
                @Override
                public void drawBitmap(Bitmap picture, Matrix matrix, Paint paint) {
                    pages.set(index, picture); // the app draws one picture a page, unscaled
                }
            };
            // Page has no public constructor, so reflection builds it around the capturing canvas
            // and the given info.
            return ReflectionHelpers.callConstructor(PdfDocument.Page.class, ClassParameter.from(Canvas.class, canvas),
                    ClassParameter.from(PdfDocument.PageInfo.class, info));
        }

        /**
         * Nothing to do when a page ends: its picture was captured at draw time.
         */
        @Implementation
        protected void finishPage(PdfDocument.Page page) {}

        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            // The whole file is built in memory so pdf.size() gives each object's byte offset for
            // the xref table.
            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            List<Integer> offsets = new ArrayList<>();
            StringBuilder kids = new StringBuilder();
            // Page i is object 3 + 3i, followed by its content stream and its image; with two
            // pages kids is "3 0 R 6 0 R " and the objects run 1 to 8.
            for (int i = 0; i < pages.size(); i++) kids.append(3 + 3 * i).append(" 0 R ");
            pdf.write("%PDF-1.4\n".getBytes(StandardCharsets.US_ASCII));
            // Objects are numbered in call order, so the catalog must be written first as 1 and
            // the page tree second as 2, matching the references to them.
            object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>", null);
            object(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>", null);
            for (int i = 0; i < pages.size(); i++) {
                Bitmap page = pages.get(i);
                int w = page.getWidth(), h = page.getHeight(), n = 3 + 3 * i;
                object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im0 "
                        + (n + 2) + " 0 R >> >> /Contents " + (n + 1) + " 0 R >>", null);
                // The content stream scales the unit-square image to w by h at the origin, so the
                // image fills the page.
                object(pdf, offsets, "<< >>", ("q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q").getBytes(StandardCharsets.US_ASCII));
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                // JPEG at quality 80, which the image object declares as DCTDecode data.
                page.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
                object(pdf, offsets, "<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                        + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode >>", jpeg.toByteArray());
            }
            // startxref must give the byte offset where the xref keyword begins, taken before the
            // table is written.
            int xref = pdf.size();
            // Entry 0 is the required free entry, so the table and /Size count one more than the
            // objects written.
            StringBuilder tail = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
            for (int offset : offsets) tail.append(String.format("%010d 00000 n \n", offset));
            tail.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            pdf.write(tail.toString().getBytes(StandardCharsets.US_ASCII));
            out.write(pdf.toByteArray());
        }

        @Implementation
        protected void close() {}

        /** Object number offsets.size() + 1: its dictionary, and its stream when it has one (dictionary given without /Length). */
        private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String dict, byte[] stream) throws IOException {
            // The offset is recorded before anything is written, and the list's new size becomes
            // this object's number.
            offsets.add(pdf.size());
            // With a stream, the trailing ">>" is cut and "/Length n >>" added, so "<< >>" with 40
            // bytes becomes "<< /Length 40 >>" followed by the stream keyword.
            String head = offsets.size() + " 0 obj\n" + (stream == null ? dict
                    : dict.substring(0, dict.length() - 2) + "/Length " + stream.length + " >>\nstream\n");
            pdf.write(head.getBytes(StandardCharsets.US_ASCII));
            if (stream != null) pdf.write(stream);
            pdf.write(((stream == null ? "" : "\nendstream") + "\nendobj\n").getBytes(StandardCharsets.US_ASCII));
        }
    }

    @Test
    public void threePagesScannedOneRotatedOneDeletedSavedAsPicturesAndPdf() throws Exception {
        MrzyBackend backend = backend();
        logIn(backend, "13800000001");
        // A fake eSCL scanner loaded with three pages.
        EsclScanner scanner = EsclScanner.start("办公室扫描仪");
        scanner.load(3);
        Intent fastScan = new Intent(RuntimeEnvironment.getApplication(), FastScanOrPrintActivity.class).putExtra("from_where", 4008);
        // The fast scan screen is started with the from_where extra the app reads.
        FastScanOrPrintActivity fast = Robolectric.buildActivity(FastScanOrPrintActivity.class, fastScan).setup().get();
        ((ToolbarBaseBinding) fast.binding).imageAction.performClick();
        FileScanPreviewActivity preview = Robolectric.buildActivity(FileScanPreviewActivity.class, shadowOf(fast).getNextStartedActivity()).setup().get();
        ListLoadingBinding screen = (ListLoadingBinding) preview.binding;

        PaperSettingDialog paper = (PaperSettingDialog) ShadowDialog.getLatestDialog();
        paper.binding.hintView.performClick(); // A4
        // Confirms the paper size before the scanner is announced and picked.
        paper.binding.titleView.performClick();
        announce(scanner);
        pickScanner();
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<ScanAliResultContainerEntity, ?> pages = (BaseQuickAdapter<ScanAliResultContainerEntity, ?>) screen.itemList.getAdapter();
        // All three scanned pages must arrive before sizes are read.
        waitFor(() -> pages.getItemCount() == 3);
        String first = pages.getItem(0).getFirstALiPath();
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the bounds are decoded, so the full A4 bitmap is not loaded to check its size.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(first, size);
        assertEquals(2480 + "x" + 3508, size.outWidth + "x" + size.outHeight); // A4 at 300 dpi

        EditImageActivity rotate = edit(preview, screen, 0);
        ((PhotoViewerBinding) rotate.binding).subtitleText.performClick();
        ((PhotoViewerBinding) rotate.binding).toolbar.getEndOnClick().invoke();
        done(preview, rotate);
        // The editor's result carries the rotation into the page entity.
        assertEquals(90f, pages.getItem(0).getRotationDegree(), 0f);
        waitFor(() -> { // the rotated page is saved in place (by a thread of its own: a half-written file fails to read)
            try {
                // A half-written file decodes to null, so getWidth throws a NullPointerException,
                // caught as a RuntimeException and treated as not ready; a width of 3508 means the
                // long side now runs across.
                return BitmapFactory.decodeFile(first).getWidth() == 3508;
            } catch (RuntimeException writing) {
                return false;
            }
        });
        // Position 1 is the second page; the editor's title text deletes it.
        EditImageActivity delete = edit(preview, screen, 1);
        ((PhotoViewerBinding) delete.binding).titleText.performClick();
        done(preview, delete);
        // Only the rotated first page and the third remain.
        assertEquals(2, pages.getItemCount());

        // 保存为图片: one stored picture a page the preview shows, each with that page's bytes
        saveInto(preview, screen, 1);
        waitFor(() -> preview.getString(R.string.textUploadSuccess).equals(ShadowToast.getTextOfLatestToast()));
        List<String> stored = new ArrayList<>(), shown = new ArrayList<>();
        for (JsonElement file : backend.store().list("userFiles")) {
            if (!file.getAsJsonObject().get("type").getAsString().equals("jpeg")) continue;
            // The recorded CDN URL is mapped onto the backend's storage path so the stored bytes
            // can be fetched.
            URL url = new URL(backend.baseUrl() + "/mrzy-oss/" + file.getAsJsonObject().get("fileUrl").getAsString().replace("https://cdn.example/", ""));
            // ISO-8859-1 maps each byte to one char, so the strings compare byte for byte.
            stored.add(new String(url.openStream().readAllBytes(), StandardCharsets.ISO_8859_1));
        }
        for (ScanAliResultContainerEntity page : pages.getData()) shown.add(new String(Files.readAllBytes(Paths.get(page.getFirstALiPath())), StandardCharsets.ISO_8859_1));
        assertEquals(2, stored.size());
        // Each page the preview shows must match one stored picture exactly, rotation included.
        assertTrue(stored.containsAll(shown));
        // Clears the success toast so the next wait is not met by this save's toast.
        ShadowToast.reset();

        // 保存为PDF, into the default folder of 我的文件, under a name typed in
        saveInto(preview, screen, 0);
        // The naming dialog is a fragment, not a Dialog, so it is found in the fragment manager.
        waitFor(() -> preview.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UpdateNameDialog));
        UpdateNameDialog name = (UpdateNameDialog) preview.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UpdateNameDialog).findFirst().get();
        name.binding.fileName.setText("第一单元答案.pdf");
        name.binding.confirm.performClick();
        waitFor(() -> preview.getString(R.string.textUploadSuccess).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = backend.store().find("userFiles", "name", "第一单元答案.pdf");
        assertEquals("", saved.get("fileSpace").getAsString());
        String key = saved.get("fileUrl").getAsString().replace("https://cdn.example/", "");
        String pdf = new String(new URL(backend.baseUrl() + "/mrzy-oss/" + key).openStream().readAllBytes(), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        // "/Count 2 " matches the writer's spacing; a 3508 by 2480 MediaBox means the first page
        // is landscape, as the rotation made it.
        assertTrue(pdf.contains("/Count 2 ") && pdf.contains("/MediaBox [0 0 3508 2480]")); // two pages, the first turned
    }

    /** Picks the save action at item of the preview's action sheet, then the default folder of 我的文件. */
    private static void saveInto(FileScanPreviewActivity preview, ListLoadingBinding screen, int item) throws InterruptedException {
        // The preview's toolbar end action opens the save actions sheet, which fills its three
        // rows asynchronously.
        screen.toolbar.getEndOnClick().invoke();
        ActionSheetDialog actions = (ActionSheetDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> actions.binding.list.getChildCount() == 3);
        actions.binding.list.getChildAt(item).performClick();
        // The save action starts the folder screen for a result; its intent builds that screen.
        Intent choose = shadowOf(preview).getNextStartedActivityForResult().intent;
        FileScanAndPrintActivity folders = Robolectric.buildActivity(FileScanAndPrintActivity.class, choose).setup().get();
        RecyclerView list = myFolders(folders);
        waitFor(() -> list.getChildCount() > 0);
        // Row 0 is the default folder.
        list.getChildAt(0).performClick();
        ((TabPagerBinding4) folders.binding).toolbar.getEndOnClick().invoke();
        done(preview, folders);
    }

    /** The list of my folders (the default one first) that the folder screen shows on its first tab. */
    static RecyclerView myFolders(FileScanAndPrintActivity folders) throws InterruptedException {
        // The first tab's fragment must be resumed before its binding's list is used.
        waitFor(() -> folders.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AlbumScanPrintFragment && f.isResumed()));
        AlbumScanPrintFragment mine = (AlbumScanPrintFragment) folders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlbumScanPrintFragment).findFirst().get();
        return ((RecyclerBinding2) mine.binding).listView;
    }

    /** Opens the editor on the preview's page at position, as a tap on it does. */
    private static EditImageActivity edit(FileScanPreviewActivity preview, ListLoadingBinding screen, int position) {
        BaseQuickAdapter<?, ?> pages = (BaseQuickAdapter<?, ?>) screen.itemList.getAdapter();
        // The item listener is called directly because the page's view may not be laid out, so
        // there is no child to click.
        pages.getOnItemClickListener().onItemClick(pages, screen.itemList, position); // the page may be off screen
        // The editor is started for a result, so its intent is taken from the queued result
        // starts.
        Intent edit = shadowOf(preview).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(EditImageActivity.class, edit).setup().get();
    }

    /** Hands what the finished screen set as its result back to the preview that started it. */
    private static void done(FileScanPreviewActivity preview, Activity screen) {
        // Every screen handed back here must have finished after setting its result.
        assertTrue(screen.isFinishing());
        // The screen's own intent is used as the request, which receiveResult matches to the one
        // the preview started for a result.
        shadowOf(preview).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Plays the network's part in NSD: the scanner answers the app's discovery of _uscan._tcp and its resolve. */
    static void announce(EsclScanner scanner) throws InterruptedException {
        NsdManager nsd = RuntimeEnvironment.getApplication().getSystemService(NsdManager.class);
        // Waits until the app has registered a discovery listener for the scanner's service type.
        waitFor(() -> shadowOf(nsd).getDiscoveryListeners(EsclScanner.SERVICE_TYPE) != null);
        NsdServiceInfo info = scanner.serviceInfo();
        // The found service is then resolved through the first resolve listener, as the network
        // would.
        shadowOf(nsd).getDiscoveryListeners(EsclScanner.SERVICE_TYPE).get(0).onServiceFound(info);
        shadowOf(nsd).getResolveListeners(info).get(0).onServiceResolved(info);
    }

    /** Picks the scanner found on the LAN in the device list, then starts the scan. */
    static void pickScanner() throws InterruptedException {
        // The device dialog must both be the latest dialog and be showing before its list is read.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DeviceScanDialog && ShadowDialog.getLatestDialog().isShowing());
        DeviceScanDialog devices = (DeviceScanDialog) ShadowDialog.getLatestDialog();
        RecyclerView groups = devices.binding.recycler;
        waitFor(() -> groups.getChildCount() > 0);
        // The first group row nests its own list, reached through its data binding.
        RecyclerView found = ((ListHeaderBinding) DataBindingUtil.getBinding(groups.getChildAt(0))).listView;
        waitFor(() -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        // With the found scanner ticked, the subtitle text starts the scan.
        devices.binding.subtitleText.performClick();
    }
}
