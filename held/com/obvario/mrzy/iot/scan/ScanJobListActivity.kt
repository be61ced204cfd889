package com.obvario.mrzy.iot.scan

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cf.f_2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.obvario.mrzy.iot.adapter.ScanJobAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import e8.h_2

import f.b_2

import gb.LayoutIds
import gb.Menus
import gb.ViewIds

import ib.PrintApiClient
import ib.RequestHelper

import jh.b1_2

import kb.ScanJobDetail
import kb.ScanJobItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import zd.Logger

/**
 * 任务列表
 */
class ScanJobListActivity : b_2() {

    private lateinit var adapter: ScanJobAdapter
    private var iotName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activityScanJobList)

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        h_2.h0(this).J(true).c0(toolbar).B()

        intent?.let {
            iotName = it.getStringExtra("iot_name")
        }

        toolbar.setNavigationOnClickListener(::onNavigationClick)

        toolbar.x(Menus.scanJobListMenu)
        toolbar.setOnMenuItemClickListener(::onMenuItemClick)

        adapter = ScanJobAdapter()
        findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@ScanJobListActivity, LinearLayoutManager.VERTICAL, false)
            adapter = this@ScanJobListActivity.adapter
        }
        adapter.setOnItemClickListener(::onItemClick)

        findViewById<SmartRefreshLayout>(ViewIds.refreshLayout)
            .U(::onRefresh)
    }

    /**
     * Reloads each time the screen comes back to the foreground, including after the history or
     * detail screen closes.
     */
    override fun onResume() {
        super.onResume()
        loadLogList()
    }

    private fun loadLogList() {
        // Without the "iot_name" extra no request is made and the list keeps its current items.
        iotName ?: return
        CoroutineScope(b1_2.b()).launch {
            val repository = PrintApiClient.getInstance().scanRepository()
            // Fetches only the first 50 "SCAN" log entries (offset 0). Each load replaces the list
            // rather than appending to it.
            RequestHelper.awaitResult(
                repository.fetchLogs(iotName!!, "SCAN", 0, 50),
                this
            ) { code, msg ->
                Logger.e("请求获取打印机状态错误:code=$code,msg=$msg")
                // On failure the refresh indicator is stopped here. The null result then ends the
                // coroutine at the elvis below.
                findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).a()
            }?.let { apiResult ->
                findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).a()
                // A null or empty result leaves the adapter's current items in place.
                if (apiResult.data?.isNotEmpty() == true) {
                    val outList = ArrayList<ScanJobItem>()
                    apiResult.data?.forEach { lr ->
                        val item = ScanJobItem(lr.id, lr.status, lr.createTime)
                        // A null or empty detail string yields an item whose detail stays unset.
                        lr.detailJson?.let {
                            if (it.isNotEmpty()) {
                                try {
                                    val lrd = v6.f_2().i(lr.detailJson, ScanJobDetail::class.java)
                                    item.detail = lrd
                                } catch (e: Exception) {
                                    // malformed detail JSON: keep the item without detail
                                }
                            }
                        }
                        outList.add(item)
                    }
                    withContext(b1_2.c()) {
                        adapter.setList(outList)
                    }
                }
            } ?: return@launch
            // Reached only after a non-null result, because a null one returns at the elvis above.
            withContext(b1_2.c()) {
                findViewById<SmartRefreshLayout>(ViewIds.refreshLayout).a()
            }
        }
    }

    private fun onNavigationClick(view: View) {
        finish()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {

        if (item.itemId == ViewIds.historyItem) {
            // Without extras the history item does nothing. Missing ints default to 0 and
            // "is_machine" to false.
            intent.extras?.let {
                startActivity(
                    Intent(
                        this@ScanJobListActivity,
                        ScanHistoryActivity::class.java
                    ).putExtra("templateId", it.getInt("templateId"))
                        .putExtra("is_machine", intent?.extras?.getBoolean("is_machine"))
                        .putExtra("classId", it.getInt("classId"))
                )
            }
        }

        // Every menu click is reported as handled, including items other than history.
        return true
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the job id is passed to the detail screen.
        val item = this@ScanJobListActivity.adapter.getItem(position)
        startActivity(
            Intent(
                this@ScanJobListActivity,
                ScanJobDetailActivity::class.java
            ).putExtra("id", item.id)
        )
    }

    private fun onRefresh(refreshLayout: f_2) {
        loadLogList()
    }
}
