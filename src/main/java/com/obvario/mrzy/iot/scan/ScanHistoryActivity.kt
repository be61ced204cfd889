/*
 * Shows a vertical list of scan results for one template, fetched once when the screen is created.
 * onCreate reads the template id and the machine flag from the launching intent, builds the
 * adapter, and only starts loading when an id arrived. loadScanResults picks one of two endpoints
 * by that flag, maps either page into ScanResultItem rows on an IO coroutine, then hands the list
 * to the adapter on the main thread. Tapping a row opens PreviewActivity with the tapped value as
 * its "url" extra.
 */
package com.obvario.mrzy.iot.scan

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import com.obvario.mrzy.R
import com.obvario.mrzy.iot.adapter.ScanResultAdapter
import com.obvario.mrzy.iot.view.PreviewActivity
import com.gyf.immersionbar.ImmersionBar
import api.PrintApiClient
import api.netSuspendRequestLambda
import model.MachineScanPage
import model.ScanResultItem
import model.ScanResultPage
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.showToast

class ScanHistoryActivity : AppCompatActivity() {


    private lateinit var mAdapter: ScanResultAdapter

    /**
     * -1 means no template and skips loading. It stays -1 only when the intent has no extras,
     * because getInt returns 0 for a missing key, so extras without "templateId" still load
     * template 0.
     */
    private var templateId = -1

    private var isMachine = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_history)
        ImmersionBar.with(this).statusBarDarkFont(true)
            .titleBar(findViewById<Toolbar>(R.id.titleView)).init()

        val extras = intent.extras
        extras?.let {
            templateId = it.getInt("templateId")
            it.getInt("classId")
            isMachine = it.getBoolean("is_machine")
        }

        mAdapter = ScanResultAdapter({
            startActivity(
                Intent(
                    this,
                    PreviewActivity::class.java
                ).putExtra("url", it)
            )
        }, isMachine)
        // Turns off item animations, so setList replaces rows without animating them.
        findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = null
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        if (templateId != -1) {
            loadScanResults(templateId, isMachine)
        }
    }


    private fun loadScanResults(templateId: Int, isMachine: Boolean) {
        // Bound to the activity lifecycle, so the request is cancelled when the screen is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            if (isMachine) {
                val response = PrintApiClient.instance().iotApi().getMachineScanResults(templateId)
                val result = response.netSuspendRequestLambda(this) { code, msg ->
                    "请求获取扫描结果错误:code=$code,msg=$msg".showToast()
                }
                // A null result or null data ends the coroutine and leaves the list empty.
                result ?: return@launch
                val data = result.data as ScanResultPage? ?: return@launch
                println("扫描结果:${data.items}")

                // Machine items already carry a list of image URLs but no score, so score is fixed
                // at 0.
                val list = data.items.map {
                    ScanResultItem(it.imageUrls, it.name, 0, it.id)
                }
                // Adapter updates must happen on the main thread, not the IO dispatcher.
                withContext(Dispatchers.Main) {
                    mAdapter.setList(list)
                }
            } else {
                // Requests page 0 with 10 items, and nothing here loads later pages.
                val response = PrintApiClient.instance().iotApi().getScanResults(templateId, 0, 10)
                val result = response.netSuspendRequestLambda(this) { code, msg ->
                    "请求获取扫描结果错误:code=$code,msg=$msg".showToast()
                }
                result ?: return@launch
                val data =
                    result.data as MachineScanPage? ?: return@launch
                val list = data.items.map {
                    // Each item has a single images value, which is wrapped in a one-element list
                    // to fit ScanResultItem.
                    ScanResultItem(listOf(it.images), it.name, it.score, it.id)
                }
                withContext(Dispatchers.Main) {
                    mAdapter.setList(list)
                }
            }


        }
    }

}
