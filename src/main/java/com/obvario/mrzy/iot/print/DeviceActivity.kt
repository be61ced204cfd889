/*
 * Lists the printers or scanners available for a job and opens the matching job screen for the
 * device that is tapped. The launching intent's device_type extra sets the title, the devices
 * DeviceViewModel is asked for, and the screen a tap opens. Other extras, such as urls, mime and
 * the school, class and template ids, are passed through unchanged, together with the chosen
 * device's IoT and equipment names. A progress dialog is shown while loading and dismissed when
 * data arrives. Results are appended to the adapter, so a refresh must clear the list first.
 */
package com.obvario.mrzy.iot.print

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kaopiz.kprogresshud.KProgressHUD
import com.obvario.mrzy.iot.adapter.DeviceAdapter
import com.obvario.mrzy.iot.scan.ScanJobActivity
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.obvario.mrzy.R
import model.DeviceItem
import viewmodel.DeviceViewModel

class DeviceActivity : AppCompatActivity() {
    private lateinit var hud: KProgressHUD
    private var deviceType: String? = null
    private val viewModel: DeviceViewModel by lazy {
        DeviceViewModel()
    }

    // 缓存findViewById结果
    private val viewCache = mutableMapOf<Int, View?>()

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findViewCached(id: Int): T? {
        return viewCache.getOrPut(id) {
            findViewById<T>(id)
        } as? T
    }

    private lateinit var mAdapter: DeviceAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device)
        val toolbar = findViewCached<Toolbar>(R.id.toolbar)!!
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(toolbar).init()
        hud =
            KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel("请稍等").setMaxProgress(100)
        toolbar.inflateMenu(R.menu.device_toolbar)
        toolbar.setNavigationOnClickListener { onBackClicked(it) }
        toolbar.setOnMenuItemClickListener { onMenuItemSelected(it) }
        mAdapter = DeviceAdapter()

        val recyclerView = findViewCached<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = mAdapter
        recyclerView.itemAnimator = null
        (intent?.extras ?: return).let {
            deviceType = it.getString("device_type") ?: return
            if (deviceType == "printer") {
                toolbar.title = "打印设备"
            } else if (deviceType == "scanner") {
                toolbar.title = "扫描设备"
            }
        }
        mAdapter.setOnItemClickListener { _, _, pos ->
            onItemClicked(pos)
        }
        hud.show()
        loadData()
    }

    private fun onMenuItemSelected(it: MenuItem): Boolean {
        // Every menu click is consumed. Only refresh with a known type reloads, and it empties the
        // list because onDataLoaded appends.
        if (it.itemId == R.id.menuRefresh && deviceType != null) {
            loadData()
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            hud.show()
        }
        return true
    }

    private fun onItemClicked(pos: Int) {

        // Extras missing from this activity's intent are forwarded as null strings, 0 ints or
        // false booleans, following the Bundle getter defaults.
        if (deviceType == "printer") {
            startActivity(
                Intent(this, PrintJobActivity::class.java)
                    .putExtra("mime", intent?.extras?.getString("mime"))
                    .putExtra("is_machine", intent?.extras?.getBoolean("is_machine"))
                    .putExtra("urls", intent?.extras?.getString("urls"))
                    .putExtra("iot_name", mAdapter.getItem(pos).iotName)
                    .putExtra("equipment_name", mAdapter.getItem(pos).equipmentName)
            )
        } else if (deviceType == "scanner") {
            startActivity(
                Intent(this, ScanJobActivity::class.java)
                    .putExtra("urls", intent?.extras?.getString("urls"))
                    .putExtra("school_id", intent?.extras?.getInt("school_id"))
                    .putExtra("class_id", intent?.extras?.getInt("class_id"))
                    .putExtra("is_machine", intent?.extras?.getBoolean("is_machine"))
                    .putExtra("template_id", intent?.extras?.getInt("template_id"))
                    .putExtra("iot_name", mAdapter.getItem(pos).iotName)
                    .putExtra("equipment_name", mAdapter.getItem(pos).equipmentName)
            )
        }


    }

    private fun onBackClicked(it: View) {
        // Dismisses the dialog before finishing so that it is not left showing over a closing
        // window.
        hud.dismiss()
        finish()
    }

    private fun loadData() {
        // Each call observes a new result from the view model, bound to this activity's lifecycle.
        viewModel.getDevices(deviceType!!).observe(this@DeviceActivity) {
            onDataLoaded(it)
        }
    }

    /**
     * Appends rather than replaces, so earlier rows remain unless they were cleared beforehand.
     */
    private fun onDataLoaded(it: List<DeviceItem>) {
        hud.dismiss()
        mAdapter.addData(it)
    }


}
