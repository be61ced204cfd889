/*
 * Shows the progress of a running scan. It picks one of two list adapters from the intent's card
 * type and fills each from the matching LiveData of ScanningProcessor. Unless JSUtilFileManager
 * already reports the scan as complete, it starts the processor and a repeating TimerUtil loop.
 * Each tick of that loop copies JSUtilFileManager's counters into the content layout and animates
 * the toolbar title. The loop, the dialog callback and onDestroy all use the same timer key, so
 * any of them can stop it, and onDestroy also stops the processor.
 */
package com.obvario.mrzy.ui.teacher.home.activity

import android.view.View
import app.base.BaseActivity
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.adapter.ScanningAdapter
import com.obvario.mrzy.ui.teacher.home.adapter.ScanningExmAdapter
import app.bridge.TimerUtil
import app.databinding.RecyclerToolbarBinding
import app.filedialog.TipDialogHolder
import manager.AppManager
import app.scan3.JSUtilFileManager
import app.viewmodel.CommentData as UserSessionHolder
import app.teacher.vm.ScanningProcessor

/**
 * layoutRes defaults to the scanning-list layout, and getLayoutId hands it to BaseActivity.
 */
class ScanningListActivity(private val layoutRes: Int = R.layout.activity_scaning_list) :
    BaseActivity<RecyclerToolbarBinding>() {

    override fun getLayoutId(): Int = layoutRes

    private val adapter by lazy { ScanningAdapter() }
    private val examAdapter by lazy { ScanningExmAdapter() }

    private val processor: ScanningProcessor by lazy { ScanningProcessor() }

    override fun initData() {
        super.initData()
        // Seeds the selected flag before the first tick; the loop then re-evaluates it from the
        // same setting on every tick.
        binding.contentLayout.selected = UserSessionHolder.instance.isToastEnabled
        // Both lists are observed whatever the card type; only the adapter attached in initView is
        // actually displayed.
        processor.cardList.observe(this) {
            adapter.setList(it)
        }
        processor.examList.observe(this) {
            examAdapter.setList(it)
        }
    }

    override fun initView() {
        // With no extras nothing is set up: no adapter, no loop and no scan.
        val bundle = intent.extras ?: return
        val templateID = bundle.getString("templateID")
        val cardType = bundle.getString("card_type")
        // When true, the loop halves each counter and rounds up, e.g. 7 becomes (7 + 1) / 2 = 4
        // and 0 stays 0.
        val isDouble = bundle.getBoolean("scanning_is_double")
        // Any card type other than exactly "CARD", including a missing one, uses the exam adapter.
        if (cardType == "CARD") {
            binding.recycler.adapter = adapter
        } else {
            binding.recycler.adapter = examAdapter
        }

        // If the scan is already complete, the counters are hidden, the title is set once and no
        // loop is started.
        if (JSUtilFileManager.getInstance().isComplete()) {
            binding.contentLayout.root.visibility = View.GONE
            binding.toolbar.title = "扫描完成"
            processor.stopScan()
        } else {
            binding.contentLayout.root.visibility = View.VISIBLE
            // Tick counter for the title dots; it is incremented before use, so the first tick
            // gives 4 % 3 = 1, i.e. two dots, then three, then one.
            var number = 3
            val dialogHolder = TipDialogHolder(this@ScanningListActivity, "扫描完成")
            { position ->
                if (position == 0) {
                    // Choice 0 closes the screen; any other choice cancels the shared timer, so
                    // the title and counters stop refreshing.
                    finish()
                } else {
                    TimerUtil.cancelTimer("timer_key_scanning_title_tip")
                }
            }
            // Refreshes the counters and the title once per tick
            TimerUtil.startLoop(
                "timer_key_scanning_title_tip",
                1
            ) {
                number++
                binding.contentLayout.secondColor =
                    if (isDouble) (JSUtilFileManager.getInstance().analysedCount.get() + 1) / 2 else JSUtilFileManager.getInstance().analysedCount.get()
                binding.contentLayout.fourthColor =
                    if (isDouble) (JSUtilFileManager.getInstance().downloadedCount.get() + 1) / 2 else JSUtilFileManager.getInstance().downloadedCount.get()
                // The extra counters are written only while isToastEnabled is true, and selected
                // mirrors that flag on every tick.
                binding.contentLayout.selected =
                    if (UserSessionHolder.instance.isToastEnabled) {
                        binding.contentLayout.sixthColor =
                            if (isDouble) (JSUtilFileManager.getInstance().uploadedCount.get() + 1) / 2 else JSUtilFileManager.getInstance().uploadedCount.get()
                        JSUtilFileManager.getInstance().apply {
                            binding.contentLayout.firstColor = errorCount.get()
                            binding.contentLayout.fifthColor = failedUploadCount.get()
                            binding.contentLayout.thirdColor =
                                skippedCount.get()
                        }
                        true
                    } else {
                        false
                    }
                // isFinished is checked on every tick, so the guard below is what keeps the dialog
                // from being shown again while it is open.
                if (JSUtilFileManager.getInstance().isFinished()) {
                    binding.toolbar.title = "扫描完成"
                    // The dialog is shown only when AppManager reports this screen as the current
                    // activity and it is not finishing.
                    if (AppManager.instance.currentActivity() is ScanningListActivity && !isFinishing && !dialogHolder.isShowing()) {
                        dialogHolder.show()
                    }
                } else {
                    val string = when (number % 3) {
                        0 -> "."
                        1 -> ".."
                        2 -> "..."
                        else -> "..."
                    }
                    binding.toolbar.title = "扫描中 $string"
                }
            }
            // A missing templateID is passed as an empty string; the scan starts after the loop
            // has been registered.
            processor.startScan(cardType, templateID ?: "")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling by the same key stops the loop from writing to the binding after the activity
        // is destroyed.
        TimerUtil.cancelTimer("timer_key_scanning_title_tip")
        processor.stopScan()
    }
}
