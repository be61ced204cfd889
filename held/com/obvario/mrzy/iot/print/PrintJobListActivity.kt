package com.obvario.mrzy.iot.print

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.PrintApiClient
import api.awaitApi
import base.BaseActivity
import com.google.gson.Gson
import com.obvario.mrzy.iot.R
import com.obvario.mrzy.iot.adapter.PrintJobAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import e8.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import model.PrintJobDetail
import model.PrintJobItem
import model.PrintJobStateRequest
import session.SessionStore

class PrintJobListActivity :BaseActivity() {

    private var  iotName:String?=null
    private lateinit var adapter: PrintJobAdapter

    fun getLogList(){
        if (iotName!=null){
            CoroutineScope(Dispatchers.IO).launch {
                val response = PrintApiClient.instance().repository().getPrintJobs(iotName!!,"PRINT",0,50)
                val body=response.awaitApi(this) {code, msg -> Logger.error("请求获取打印机状态错误:code=$code,msg=$msg")
                    findViewById<SmartRefreshLayout>(R.id.list_refresh).a()
                }?:return@launch
                val logs=body.data
                // A null or empty result keeps the previous adapter contents rather than clearing
                // them.
                if (!logs.isNullOrEmpty()){
                    val list= arrayListOf<PrintJobItem>()
                    logs.forEach {
                        val item=PrintJobItem(it.id,it.title,it.time)
                        if (!it.contentJson.isNullOrEmpty()){
                            try {
                                // A parse failure leaves content null, which also keeps this item
                                // out of refreshPrintLogState.
                                item.content=Gson().fromJson(it.contentJson,PrintJobDetail::class.java)
                            }catch (e:Exception){
                                // unparsable content leaves the item without details
                            }
                        }
                        list.add(item)
                    }
                    // Adapter updates happen on the main thread.
                    withContext(Dispatchers.Main){
                        adapter.setList(list)
                    }
                }
                withContext(Dispatchers.Main){
                    findViewById<SmartRefreshLayout>(R.id.list_refresh).a()
                }
            }
        }
    }

    fun refreshPrintLogState(){
        val jobs= arrayListOf<String>()
        adapter.data.forEach {
            // Only jobs with parsed content whose status is outside the terminal set are sent;
            // items whose content failed to parse are skipped.
            if (it.content!=null
                && it.content!!.status!="stopped"
                && it.content!!.status!="canceled"
                && it.content!!.status!="aborted"
                && it.content!!.status!="completed"
                && it.content!!.status!="404"
            ){
                // Each job is serialised on its own, so the request carries a list of JSON
                // strings, and the whole request is serialised again when sent.
                jobs.add(Gson().toJson(it.content!!))
            }
        }
        // With nothing to refresh, no request is made.
        if (jobs.size==0){
            Toast.makeText(this,"没有任务需要刷新",Toast.LENGTH_SHORT).show()
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            // Without a session id the coroutine ends silently.
            val sid= SessionStore.sessionId()?:return@launch
            val bean= PrintJobStateRequest(
                sid,
                "Canon MF440 Series (ef:48:d4)",
                jobs
            )
            // Re-read inside the coroutine; a null name ends it without a request.
            val iotName=this@PrintJobListActivity.iotName?:return@launch
            val ret=PrintApiClient.instance().repository().updatePrintJob(iotName,"UPDATE_PRINT_JOB_STATE",Gson().toJson(bean))
            ret.awaitApi(this) { code, msg ->
                run {
                    Logger.warn("更新打印任务出错:$code,$msg")
                }
            }?:return@launch
            Logger.info("更新打印任务成功")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_print_log_list)
        h_2.h0(this)
            .J(true)
            .c0(findViewById<Toolbar>(R.id.toolbar))
            .B()
        val intent=getIntent()
        if (intent!=null){
            // A missing extra leaves iotName null, which makes getLogList do nothing.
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
                // Every menu click is reported as handled.
                true
            }
        }
        findViewById<SmartRefreshLayout>(R.id.list_refresh).U {
            getLogList()
        }
        adapter= PrintJobAdapter()
        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager=LinearLayoutManager(this@PrintJobListActivity, RecyclerView.VERTICAL,false)
            adapter=this@PrintJobListActivity.adapter
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean=adapter.getItem(position) as PrintJobItem
            startActivity(Intent(this@PrintJobListActivity,PrintJobDetailActivity::class.java).putExtra("id",bean.id))
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onCreate, so the lateinit adapter is already set here.
        getLogList()
    }
}
