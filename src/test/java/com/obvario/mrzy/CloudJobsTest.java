/*
 * Runs a teacher's template through the cloud print and scan screens. Each screen is built from
 * the Intent that the screen before it started. Progress is checked through the commands the
 * backend stores under iotCommands and through the texts shown. device() is the shared start of
 * both flows: template row, sheet option, then the single device row, returning the Intent for the
 * job screen. Native graphics mode gives decoded images their real pixel sizes, which the
 * preview's aspect check needs.
 */
package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static com.obvario.mrzy.LoginSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import backend.MrzyBackend;
import com.obvario.mrzy.iot.print.DeviceActivity;
import com.obvario.mrzy.iot.print.PrintJobActivity;
import com.obvario.mrzy.iot.print.PrintJobDetailActivity;
import com.obvario.mrzy.iot.print.PrintJobListActivity;
import com.obvario.mrzy.iot.print.PrinterSettingActivity;
import com.obvario.mrzy.iot.scan.ScanHistoryActivity;
import com.obvario.mrzy.iot.scan.ScanJobActivity;
import com.obvario.mrzy.iot.scan.ScanJobDetailActivity;
import com.obvario.mrzy.iot.scan.ScanJobListActivity;
import com.obvario.mrzy.iot.view.PreviewActivity;
import com.obvario.mrzy.ui.teacher.me.activity.TemplateDemoActivity;
import databinding.ActivityTemplateDemoBinding;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J33: a template printed and scanned on the teacher's cloud device, from the template demo screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloudJobsTest {

    @Test
    public void printAndScanATemplateOnTheCloudDevice() throws Exception {
        MrzyBackend backend = backend();
        // logIn's Intent is not used; the demo screen is built with no Intent and relies on the
        // login that was just saved.
        logIn(backend, "13800000001");
        TemplateDemoActivity demo = Robolectric.buildActivity(TemplateDemoActivity.class).setup().get();
        RecyclerView templates = ((ActivityTemplateDemoBinding) demo.binding).recyclerView;
        // Both templates must be loaded, in this order; index 1 is the two-page card and index 0
        // the one without a page.
        waitFor(() -> texts(templates, R.id.title).equals(List.of("古诗默写", "第一单元测验（双面）")));

        // Two copies of the two-page card on the device's printer.
        PrintJobActivity print = open(PrintJobActivity.class, device(demo, templates, 1, "打印"));
        // Printing goes through a settings screen first; the print job itself is sent from there.
        print.findViewById(R.id.btnPrint).performClick();
        PrinterSettingActivity settings = open(PrinterSettingActivity.class, started(print, PrinterSettingActivity.class));
        // The paper text fills in only after the settings load.
        waitFor(() -> text(settings, R.id.pp_document_tv).equals("双面、A4"));
        // One tap on the add button takes the copies to two.
        settings.findViewById(R.id.sp_add_btn).performClick();
        assertEquals("2份", text(settings, R.id.sp_number_tv));
        settings.findViewById(R.id.print_btn_print).performClick();
        // The print is confirmed on the backend side by a stored PRINT command.
        waitFor(() -> backend.store().find("iotCommands", "command", "PRINT") != null);
        print.findViewById(R.id.fabJobList).performClick();
        PrintJobListActivity jobs = open(PrintJobListActivity.class, started(print, PrintJobListActivity.class));
        RecyclerView jobList = jobs.findViewById(R.id.rv);
        waitFor(() -> texts(jobList, R.id.tvStatus).equals(List.of("等待中")));
        ((Toolbar) jobs.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.print_refresh, 0);
        // The refresh menu item sends a state update, which is why the detail below then shows
        // processing.
        waitFor(() -> backend.store().find("iotCommands", "command", "UPDATE_PRINT_JOB_STATE") != null);
        row(jobList, 0).performClick();
        PrintJobDetailActivity detail = open(PrintJobDetailActivity.class, started(jobs, PrintJobDetailActivity.class));
        waitFor(() -> text(detail, R.id.tvStatus).equals("processing"));
        assertEquals("2 份", text(detail, R.id.tvCopies));
        // Two pages follow from the two-page card; the copies set earlier show up here too.
        assertEquals("2 页", text(detail, R.id.tvPageCount));
        assertEquals("HP LaserJet M1136", text(detail, R.id.tvPrinterName));

        // A two-sided scan of the card; its pages preview.
        ScanJobActivity scan = open(ScanJobActivity.class, device(demo, templates, 1, "扫描"));
        // The two-sided option is turned on before the scan starts, which gives the two pages
        // counted as 2/2 below.
        scan.findViewById(R.id.isDoubleSided).performClick();
        scan.findViewById(R.id.btn_start_scan).performClick();
        waitFor(() -> text(scan, R.id.label_scanner_status).equals("开始扫描"));
        scan.findViewById(R.id.fab_scan).performClick();
        ScanJobListActivity scans = open(ScanJobListActivity.class, started(scan, ScanJobListActivity.class));
        RecyclerView scanList = scans.findViewById(R.id.recyclerView);
        waitFor(() -> texts(scanList, R.id.tvProgress).equals(List.of("2/2")));
        row(scanList, 0).performClick();
        ScanJobDetailActivity scanned = open(ScanJobDetailActivity.class, started(scans, ScanJobDetailActivity.class));
        waitFor(() -> text(scanned, R.id.tv_job_status).equals("扫描完成"));
        // The card name shows without the two-sided suffix of the template title.
        assertEquals("第一单元测验", text(scanned, R.id.tv_job_card));
        ((Toolbar) scans.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.historyItem, 0);
        // The history is opened from the scan list's toolbar menu, not from the detail screen.
        ScanHistoryActivity history = open(ScanHistoryActivity.class, started(scans, ScanHistoryActivity.class));
        RecyclerView results = history.findViewById(R.id.recyclerView);
        // The history has two rows, and the page image is the one child of the nested list in the
        // second row.
        waitFor(() -> results.getChildCount() == 2 && ((RecyclerView) row(results, 1).findViewById(R.id.recyclerView)).getChildCount() == 1);
        ((RecyclerView) row(results, 1).findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.ivImage).performClick();
        PreviewActivity preview = open(PreviewActivity.class, started(history, PreviewActivity.class));
        ImageView page = preview.findViewById(R.id.photoView);
        waitFor(() -> page.getDrawable() != null);
        // The width is scaled to a height of 297 to check A4 proportions; e.g. a 1240×1754 image
        // gives 297·1240/1754 ≈ 209.97, which rounds to 210.
        assertEquals(210, Math.round(297f * page.getDrawable().getIntrinsicWidth() / page.getDrawable().getIntrinsicHeight()));

        // A template with no page has no file to print: the print button sends nothing.
        PrintJobActivity empty = open(PrintJobActivity.class, device(demo, templates, 0, "打印"));
        empty.findViewById(R.id.btnPrint).performClick();
        // A null here means the print button opened no settings screen.
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    /** Taps template row, then option ("打印" or "扫描") in the sheet, then the device's one printer or scanner. */
    private static Intent device(Activity demo, RecyclerView templates, int row, String option) throws Exception {
        // The row opens a sheet dialog; the option is found by its text in the sheet's window, and
        // the first match is clicked.
        row(templates, row).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        sheet.getWindow().getDecorView().findViewsWithText(found, option, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // The device list is built from the Intent that the demo screen started and must hold
        // exactly the one device.
        DeviceActivity devices = open(DeviceActivity.class, started(demo, DeviceActivity.class));
        RecyclerView list = devices.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list, R.id.tvEquipmentName).equals(List.of("HP LaserJet M1136")));
        row(list, 0).performClick();
        // The device screen starts the print or scan job screen; its Intent is handed back for
        // open().
        return shadowOf(devices).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Each screen is built, created, started and resumed from the given Intent before it is
        // used.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static View row(RecyclerView list, int i) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this fails for rows off screen.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of view id in each row on screen. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only laid-out children are read, so rows beyond the window are left out.
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        return texts;
    }
}
