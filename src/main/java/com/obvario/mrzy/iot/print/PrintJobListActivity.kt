/*
 * Shows a device's print log as a pull-to-refresh list and lets the user ask the device to update
 * the state of unfinished jobs. onCreate reads the device name from the launching intent and wires
 * up the toolbar, the refresh layout and the adapter. onResume and each pull call getLogList,
 * which fetches logs on the IO dispatcher, turns them into PrintJobItem rows and hands them to the
 * adapter on the main thread. refreshPrintLogState reads the jobs back from the adapter's data, so
 * it only sees what the last load stored.
 */
package com.obvario.mrzy.iot.print

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.PrintApiClient
import api.netSuspendRequestLambda
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.obvario.mrzy.R
import com.obvario.mrzy.iot.adapter.PrintJobAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.gyf.immersionbar.ImmersionBar
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.orhanobut.logger.Logger
import model.PrintJobDetail
import model.PrintJobItem
import model.PrintJobStateRequest
import com.obvario.mrzy.TokenProvider

class PrintJobListActivity :AppCompatActivity() {

    /**
     * Null when the intent has no "iot_name"; getLogList then does nothing and
     * refreshPrintLogState stops before sending.
     */
    private var  iotName:String?=null
    /**
     * Assigned in onCreate, so getLogList and refreshPrintLogState must not run before it.
     */
    private lateinit var adapter: PrintJobAdapter

    fun getLogList(){
        if (iotName!=null){
            lifecycleScope.launch(Dispatchers.IO) {
                val response = PrintApiClient.instance().iotApi().fetchLogs(iotName!!,"PRINT",0,50)
                // When the call yields null, the error callback logs and stops the refresh
                // spinner, and the coroutine returns with the list unchanged.
                val body=response.netSuspendRequestLambda(this) {code, msg -> Logger.e("请求获取打印机状态错误:code=$code,msg=$msg")
                    findViewById<SmartRefreshLayout>(R.id.list_refresh).finishRefresh()
                }?:return@launch
                val logs=body.data
                // Null or empty data keeps the adapter's current rows; only the spinner is stopped
                // below.
                if (!logs.isNullOrEmpty()){
                    val list= arrayListOf<PrintJobItem>()
                    logs.forEach {
                        val item=PrintJobItem(it.id,it.log,it.time)
                        // Empty content or a Gson parse failure leaves detail null, which also
                        // keeps that item out of refreshPrintLogState.
                        if (!it.content.isNullOrEmpty()){
                            try {
                                item.detail=Gson().fromJson(it.content,PrintJobDetail::class.java)
                            }catch (e:Exception){
                                // unparsable content leaves the item without details
                            }
                        }
                        list.add(item)
                    }
                    withContext(Dispatchers.Main){
                        adapter.setList(list)
                    }
                }
                // Reached whether or not rows were set, so the spinner stops after every non-null
                // response.
                withContext(Dispatchers.Main){
                    findViewById<SmartRefreshLayout>(R.id.list_refresh).finishRefresh()
                }
            }
        }
    }

    fun refreshPrintLogState(){
        val jobs= arrayListOf<String>()
        adapter.data.forEach {
            // Only items with a parsed detail whose status is none of the listed end states are
            // sent. For example, items with statuses "completed" and "processing" send just the
            // second, serialised back to JSON.
            if (it.detail!=null
                && it.detail!!.status!="stopped"
                && it.detail!!.status!="canceled"
                && it.detail!!.status!="aborted"
                && it.detail!!.status!="completed"
                && it.detail!!.status!="404"
            ){
                jobs.add(Gson().toJson(it.detail!!))
            }
        }
        // Runs on the main thread before any request, so with nothing to send the user gets a
        // toast and no call is made.
        if (jobs.size==0){
            Toast.makeText(this,"没有任务需要刷新",Toast.LENGTH_SHORT).show()
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // A null token ends the coroutine without a request or any message.
            val sid= TokenProvider()?:return@launch
            val bean= PrintJobStateRequest(
                sid,
                "Canon MF440 Series (ef:48:d4)",
                jobs
            )
            val iotName=this@PrintJobListActivity.iotName?:return@launch
            // The body is the whole request as JSON, and each entry in its jobs list is already a
            // JSON string.
            val ret=PrintApiClient.instance().iotApi().updateDevice(iotName,"UPDATE_PRINT_JOB_STATE",Gson().toJson(bean))
            ret.netSuspendRequestLambda(this) { code, msg ->
                run {
                    Logger.w("更新打印任务出错:$code,$msg")
                }
            }?:return@launch
            Logger.i("更新打印任务成功")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_print_log_list)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(findViewById<Toolbar>(R.id.toolbar))
            .init()
        val intent=getIntent()
        if (intent!=null){
            iotName=intent.getStringExtra("iot_name")
        }
        findViewById<Toolbar>(R.id.toolbar).apply {
            inflateMenu(R.menu.print_menu)
            setNavigationOnClickListener { finish() }
            setOnMenuItemClickListener {
                when(it.itemId){
                    R.id.print_refresh->{
                        refreshPrintLogState()
                    }
                }
                // Returning true marks every menu click as handled, including ids other than
                // print_refresh.
                true
            }
        }
        findViewById<SmartRefreshLayout>(R.id.list_refresh).setOnRefreshListener {
            getLogList()
        }
        adapter= PrintJobAdapter()
        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager=LinearLayoutManager(this@PrintJobListActivity, RecyclerView.VERTICAL,false)
            // The label is needed because inside apply, adapter resolves to the RecyclerView's own
            // property.
            adapter=this@PrintJobListActivity.adapter
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean=adapter.getItem(position) as PrintJobItem
            startActivity(Intent(this@PrintJobListActivity,PrintJobDetailActivity::class.java).putExtra("id",bean.id))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the list each time the activity returns to the foreground, such
        // as after the detail screen closes.
        getLogList()
    }
}
