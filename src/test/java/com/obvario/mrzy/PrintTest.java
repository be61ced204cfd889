/*
 * Prints an answer card and a picture through the app's print sheet to LAN printers that the test
 * starts and announces over NSD, then checks the jobs each printer received. The print sheet is a
 * ClassFilter dialog: `printOn` waits for it, picks a printer by name from its result list and
 * presses the preview button to send the job. The card list from the first part is reused at the
 * end. There the first printer is stopped and a second one announced, and the card is retried
 * until the second printer holds a job. ScanFilesTest's PdfDocument shadow is installed for the
 * whole class.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static com.obvario.mrzy.LoginSteps.started;
import static com.obvario.mrzy.MyDevicesTest.announce;
import static com.obvario.mrzy.MyDevicesTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.base.BaseFragment;
import app.databinding.ListHeaderBinding;
import app.databinding.ListRefreshBinding;
import app.databinding.PrintSettingsBinding;
import app.databinding.RecyclerBinding2;
import app.databinding.RecyclerBinding;
import app.databinding.RefreshListBinding7;
import app.databinding.ToolbarBaseBinding;
import app.filedialog.FileControlDialog2;
import backend.MrzyBackend;
import com.obvario.mrzy.ui.teacher.home.activity.CardScanAndPrintActivity;
import com.obvario.mrzy.ui.teacher.home.activity.FastScanOrPrintActivity;
import com.obvario.mrzy.ui.teacher.home.activity.FileScanAndPrintActivity;
import com.obvario.mrzy.ui.teacher.home.activity.PrintFileActivity;
import devices.IppPrinter;
import devicescan.ClassFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * J30: a card and a file print on the LAN printer found through NSD, which then holds each document with its pages;
 * a job for a printer that is off fails, and the next goes to another printer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScanFilesTest.ShadowPdfDocument.class)
public class PrintTest {

    @Test
    public void cardAndFilePrintOnLanPrinters() throws Exception {
        MrzyBackend backend = backend();
        Activity main = Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13800000001")).setup().get();
        // The printer runs from here but reaches the sheet's list only after it is announced
        // below.
        IppPrinter printer = IppPrinter.start("HP LaserJet M1136");

        // The 4007 given as from_where is the actionType the test later looks for in the backend's
        // actions.
        FastScanOrPrintActivity fast = Robolectric.buildActivity(FastScanOrPrintActivity.class,
                new Intent(main, FastScanOrPrintActivity.class).putExtra("from_where", 4007)).setup().get();
        shadowOf(fast).clearNextStartedActivities();
        ((ToolbarBaseBinding) fast.binding).imageBack.performClick();
        CardScanAndPrintActivity cards = Robolectric.buildActivity(CardScanAndPrintActivity.class, started(fast, CardScanAndPrintActivity.class)).setup().get();
        RecyclerView list = ((RefreshListBinding7) page(cards.getSupportFragmentManager(), "f0")).recycler;
        // Tapping beginScan on the card row opens the print sheet.
        shown(list, "答题卡：第一单元测验").findViewById(R.id.beginScan).performClick();
        // The sheet is awaited before the printer is announced, so the discovery arrives while the
        // sheet is showing.
        printSheet();
        announce(printer.serviceInfo());
        printOn("HP LaserJet M1136");
        waitFor(() -> printer.jobs().size() == 1);
        // The card job has 2 pages and asks for A4 media.
        assertEquals(2, printer.jobs().get(0).pages());
        assertEquals("iso_a4_210x297mm", printer.jobs().get(0).attributes().get("media"));
        // The app follows the job to its end and reports it.
        waitFor(() -> backend.store().find("actions", "actionType", "4007") != null);

        // A picture of my default folder, printed from its menu.
        ((ToolbarBaseBinding) fast.binding).imageAction.performClick();
        // The action image opens the file screen, whose first page lists folders.
        FileScanAndPrintActivity files = Robolectric.buildActivity(FileScanAndPrintActivity.class, started(fast, FileScanAndPrintActivity.class)).setup().get();
        shown(((RecyclerBinding2) page(files.getSupportFragmentManager(), "f0")).listView, "默认文件").performClick();
        PrintFileActivity printFile = Robolectric.buildActivity(PrintFileActivity.class, started(files, PrintFileActivity.class)).setup().get();
        // PrintFileActivity adds its fragment after setup, so the wait has to come before its
        // child pages are read.
        waitFor(() -> printFile.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        FragmentManager tabs = printFile.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager();
        // The moreAction view of the picture row opens that file's menu dialog.
        shown(((ListRefreshBinding) page(tabs, "f0")).recyclerList, "校园一角.png").findViewById(R.id.moreAction).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FileControlDialog2);
        shown(((RecyclerBinding) ((FileControlDialog2) ShadowDialog.getLatestDialog()).binding).recycler, "打印").performClick();
        printOn("HP LaserJet M1136");
        waitFor(() -> printer.jobs().size() == 2);
        // The picture makes a one-page job.
        assertEquals(1, printer.jobs().get(1).pages());

        // Switched off, the printer takes nothing; printed again, the card goes to another one.
        printer.stop();
        IppPrinter other = IppPrinter.start("Canon LBP2900");
        announce(other.serviceInfo());
        // This attempt targets the stopped printer, whose job count stays at 2.
        printCard(list, "HP LaserJet M1136");
        // The second printer may not be listed or reachable at once, so the card is retried once a
        // second, failing after 30 tries.
        for (int i = 0; other.jobs().isEmpty(); i++) {
            assertTrue("nothing printed", i < 30);
            printCard(list, "Canon LBP2900");
            Thread.sleep(1000);
        }
        // The stopped printer still holds only the two earlier jobs.
        assertEquals(2, printer.jobs().size());
        // The card sent to the other printer keeps its 2 pages.
        assertEquals(2, other.jobs().get(0).pages());
    }

    /** Taps 打印 on the card, then prints on the LAN printer named name. */
    private static void printCard(RecyclerView cards, String name) throws InterruptedException {
        // Each call reopens the sheet from the card row, because a print closes it.
        shown(cards, "答题卡：第一单元测验").findViewById(R.id.beginScan).performClick();
        printOn(name);
    }

    /** On the print sheet: picks the LAN printer named name and prints. */
    private static void printOn(String name) throws InterruptedException {
        // Each result row holds a nested list: the row showing name yields the inner list, and the
        // entry with the same name is tapped.
        PrintSettingsBinding sheet = printSheet();
        RecyclerView printers = ((ListHeaderBinding) DataBindingUtil.getBinding(shown(sheet.resultList, name))).listView;
        shown(printers, name).performClick();
        // Pressing the preview button is the step that sends the job in this flow.
        sheet.previewButton.performClick();
    }

    private static PrintSettingsBinding printSheet() throws InterruptedException {
        // The dialog must be the latest one, a ClassFilter, and showing, so a sheet that is being
        // dismissed is not reused.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ClassFilter && ShadowDialog.getLatestDialog().isShowing());
        return ((ClassFilter) ShadowDialog.getLatestDialog()).binding;
    }

    /** The binding of a pager's page once it is on screen. */
    private static Object page(FragmentManager pages, String tag) throws InterruptedException {
        // A page can be attached before its binding is set, so the wait requires both the fragment
        // and its binding.
        waitFor(() -> pages.findFragmentByTag(tag) != null && ((BaseFragment<?>) pages.findFragmentByTag(tag)).binding != null);
        return ((BaseFragment<?>) pages.findFragmentByTag(tag)).binding;
    }
}
