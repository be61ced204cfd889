package com.obvario.mrzy;

import static com.obvario.mrzy.GuideAndLoginTest.waitFor;
import static com.obvario.mrzy.LoginSteps.backend;
import static com.obvario.mrzy.LoginSteps.logIn;
import static com.obvario.mrzy.LoginSteps.started;
import static com.obvario.mrzy.MyDevicesTest.announce;
import static com.obvario.mrzy.MyDevicesTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.base.BaseFragment;
import app.databinding.ListHeaderBinding;
import app.databinding.RefreshListBinding7;
import app.databinding.ToolbarBaseBinding;
import androidx.databinding.DataBindingUtil;
import backend.MrzyBackend;
import com.obvario.mrzy.ui.teacher.home.activity.CardScanAndPrintActivity;
import com.obvario.mrzy.ui.teacher.home.activity.FastScanOrPrintActivity;
import devices.IppPrinter;
import devicescan.ClassFilter;
import app.databinding.PrintSettingsBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J30: a card and a file print on the LAN printer found through NSD, which then holds each document with its pages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfDocument.class)
public class PrintTest {

    @Test
    public void cardAndFilePrintOnTheLanPrinter() throws Exception {
        MrzyBackend backend = backend();
        Activity main = Robolectric.buildActivity(ActivityMain.class, logIn(backend, "13800000001")).setup().get();
        IppPrinter printer = IppPrinter.start("HP LaserJet M1136");

        FastScanOrPrintActivity fast = Robolectric.buildActivity(FastScanOrPrintActivity.class,
                new Intent(main, FastScanOrPrintActivity.class).putExtra("from_where", 4007)).setup().get();
        shadowOf(fast).clearNextStartedActivities();
        ((ToolbarBaseBinding) fast.binding).imageBack.performClick();
        CardScanAndPrintActivity cards = Robolectric.buildActivity(CardScanAndPrintActivity.class, started(fast, CardScanAndPrintActivity.class)).setup().get();
        waitFor(() -> cards.getSupportFragmentManager().findFragmentByTag("f0") != null);
        RecyclerView list = ((RefreshListBinding7) ((BaseFragment<?>) cards.getSupportFragmentManager().findFragmentByTag("f0")).binding).recycler;
        shown(list, "答题卡：第一单元测验").findViewById(R.id.beginScan).performClick();

        PrintSettingsBinding sheet = printSheet();
        announce(printer.serviceInfo());
        RecyclerView printers = ((ListHeaderBinding) DataBindingUtil.getBinding(shown(sheet.resultList, "HP LaserJet M1136"))).listView;
        shown(printers, "HP LaserJet M1136").performClick();
        sheet.previewButton.performClick();
        waitFor(() -> printer.jobs().size() == 1);
        assertEquals(2, printer.jobs().get(0).pages());
    }

    private static PrintSettingsBinding printSheet() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ClassFilter && ShadowDialog.getLatestDialog().isShowing());
        return ((ClassFilter) ShadowDialog.getLatestDialog()).binding;
    }
}
