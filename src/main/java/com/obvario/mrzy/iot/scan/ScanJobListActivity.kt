package com.obvario.mrzy.iot.scan

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.obvario.mrzy.iot.adapter.ScanJobAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import com.gyf.immersionbar.ImmersionBar

import androidx.appcompat.app.AppCompatActivity

import com.obvario.mrzy.R

import api.PrintApiClient
import api.netSuspendRequestLambda

import kotlinx.coroutines.Dispatchers

import model.ScanJobDetail
import model.ScanJobItem
import com.google.gson.Gson

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.orhanobut.logger.Logger

/**
 * 任务列表
 */
class ScanJobListActivity : AppCompatActivity() {

    /**
     * Created in onCreate before any load can run; loadLogList fills it with setList and
     * onItemClick reads from it by position.
     */
    private lateinit var adapter: ScanJobAdapter
    /**
     * Taken from the "iot_name" extra. While it is null, loadLogList returns at once and nothing
     * is fetched.
     */
    private var iotName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_scan_job_list)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(toolbar).init()

        intent?.let {
            iotName = it.getStringExtra("iot_name")
        }

        // The navigation (back) icon closes this screen.
        toolbar.setNavigationOnClickListener(::onNavigationClick)

        toolbar.inflateMenu(R.menu.scan_job_list_menu)
        toolbar.setOnMenuItemClickListener(::onMenuItemClick)

        adapter = ScanJobAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@ScanJobListActivity, LinearLayoutManager.VERTICAL, false)
            adapter = this@ScanJobListActivity.adapter
        }
        adapter.setOnItemClickListener(::onItemClick)

        findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(::onRefresh)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the foreground, so the list is refreshed after coming back
        // from the detail or history screens, not only on first display.
        loadLogList()
    }

    private fun loadLogList() {
        iotName ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            val repository = PrintApiClient.instance().iotApi()
            // Asks for "SCAN" logs with the arguments 0 and 50. On an error the lambda logs the
            // code and message, then stops the refresh animation.
            repository.fetchLogs(iotName!!, "SCAN", 0, 50).netSuspendRequestLambda(
                this
            ) { code, msg ->
                Logger.e("请求获取打印机状态错误:code=$code,msg=$msg")
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            }?.let { apiResult ->
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                // When data is null or empty, the adapter keeps the list it already shows.
                if (apiResult.data?.isNotEmpty() == true) {
                    val outList = ArrayList<ScanJobItem>()
                    apiResult.data?.forEach { lr ->
                        val item = ScanJobItem(lr.id, lr.log, lr.time)
                        // The detail is parsed only when content is non-empty. Otherwise
                        // item.detail stays unset, and the row is still added.
                        lr.content?.let {
                            if (it.isNotEmpty()) {
                                try {
                                    val lrd = Gson().fromJson(lr.content, ScanJobDetail::class.java)
                                    item.detail = lrd
                                } catch (e: Exception) {
                                    // malformed detail JSON: keep the item without detail
                                }
                            }
                        }
                        outList.add(item)
                    }
                    // The adapter is updated on the main thread because this coroutine runs on
                    // Dispatchers.IO.
                    withContext(Dispatchers.Main) {
                        adapter.setList(outList)
                    }
                }
            } ?: return@launch
            // The let block ends in an if, so it yields Unit rather than null. This step therefore
            // runs after any response that got past the error handler. When the call yields null,
            // return@launch skips it.
            withContext(Dispatchers.Main) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            }
        }
    }

    private fun onNavigationClick(view: View) {
        finish()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {

        // Only the history item starts a screen, and only when this activity's intent has extras.
        // It forwards templateId and classId, which default to 0 when missing, and is_machine.
        // Every item still returns true, marking the click as handled.
        if (item.itemId == R.id.historyItem) {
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

        return true
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the row from the activity's adapter field, not the adapter parameter, and opens
        // the detail screen with that row's id.
        val item = this@ScanJobListActivity.adapter.getItem(position)
        startActivity(
            Intent(
                this@ScanJobListActivity,
                ScanJobDetailActivity::class.java
            ).putExtra("id", item.id)
        )
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh runs the same load as onResume.
        loadLogList()
    }
}
