/*
 * Shows templates from the homework repository in a two-column grid and lets the user send a
 * tapped template to a printer or a scanner. initView builds the adapter first and only then
 * starts the load, since getHomeWork writes each collected list into mAdapter. The fetch runs on
 * ioScope, and each emitted list is handed to the adapter on the main thread. Tapping an item
 * opens ChooseDeviceDialog, and either option starts DeviceActivity with extras read from that
 * item. onDestroy cancels ioScope so that no result reaches the adapter after the screen is gone.
 */
package com.obvario.mrzy.ui.teacher.me.activity

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseActivity
import com.obvario.mrzy.R
import com.obvario.mrzy.iot.print.DeviceActivity
import com.obvario.mrzy.ui.teacher.me.adapter.TemplateDemoAdapter
import data.HomeWorkRepository
import databinding.ActivityTemplateDemoBinding
import dialog.ChooseDeviceDialog
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TemplateDemoActivity(
    private val layoutRes: Int = R.layout.activity_template_demo,
) : BaseActivity<ActivityTemplateDemoBinding>(true) {

    private lateinit var mAdapter: TemplateDemoAdapter
    private val repository by lazy { HomeWorkRepository() }
    /**
     * SupervisorJob keeps one failed child from cancelling the scope's other launches, and
     * Dispatchers.IO keeps repository work off the main thread.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onDestroy() {
        // Cancel before super so an in-flight collect stops and never calls setList on a destroyed
        // screen.
        ioScope.cancel()
        super.onDestroy()
    }

    override fun getLayoutId(): Int = layoutRes

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(binding.toolbar).init()
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.itemAnimator = null
        val isMachine = intent.extras?.getBoolean("is_machine")
        mAdapter = TemplateDemoAdapter(isMachine ?: false)
        binding.recyclerView.adapter = mAdapter
        // Each option reads the item via getItem(position) with the position captured at tap time.
        mAdapter.setOnItemClickListener { _, _, position ->
            val dialog = ChooseDeviceDialog(this).apply {
                printOption {
                    startActivity(Intent(this@TemplateDemoActivity, DeviceActivity::class.java)
                        .putExtra("device_type", "printer")
                        .putExtra("mime", "image")
                        .putExtra("is_machine", isMachine)
                        .putExtra("urls", mAdapter.getItem(position).urls))
                    dismiss()
                }
                scanOption {
                    startActivity(Intent(this@TemplateDemoActivity, DeviceActivity::class.java)
                        .putExtra("device_type", "scanner")
                        .putExtra("urls", mAdapter.getItem(position).urls)
                        .putExtra("school_id", mAdapter.getItem(position).schoolId)
                        .putExtra("class_id", 0)
                        .putExtra("is_machine", isMachine)
                        .putExtra("template_id", mAdapter.getItem(position).templateId))
                    dismiss()
                }
            }
            dialog.show()
        }
        // The initial load uses type 0 and no keyword, subject, grade or timestamp filters.
        getHomeWork(0, flag = isMachine ?: false)
    }

    fun getHomeWork(type: Int, keyword: String? = null,
                    subject: String? = null,
                    grade: Int? = null,
                    timestamp: Long? = null,
                    flag: Boolean,) {
        ioScope.launch {
            repository.fetchHomeWork(
                type = type,
                subject = subject,
                grade = grade,
                keyword = keyword,
                timestamp = timestamp,
                isMachine = flag
            ).collect {
                // Each emission replaces the whole list, and the switch to Main is needed because
                // setList updates the RecyclerView.
                withContext(Dispatchers.Main) {
                    mAdapter.setList(it)
                }
            }
        }
    }
}
