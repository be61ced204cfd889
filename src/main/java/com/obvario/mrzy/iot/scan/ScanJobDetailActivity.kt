/*
 * Shows the details of one scan job whose integer id arrives in the launching intent's "id" extra.
 * onCreate sets up the layout, toolbar and progress HUD, then calls getScanJob. getScanJob fetches
 * the record on the IO dispatcher, parses its JSON content with Gson into a ScanJobDetail attached
 * to a ScanJobItem, and switches to the main thread to call renderJobInfo. Rendering writes the
 * fields into text views looked up through findViewCache, which remembers findViewById results in
 * viewCache.
 */
package com.obvario.mrzy.iot.scan

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import api.PrintApiClient
import api.netSuspendRequestLambda
import androidx.appcompat.app.AppCompatActivity
import com.kaopiz.kprogresshud.KProgressHUD
import com.obvario.mrzy.R
import com.google.gson.Gson
import com.google.gson.JsonParseException
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.orhanobut.logger.Logger
import response.ApiResult
import com.obvario.smartIot.model.DeviceLog
import model.ScanJobDetail
import model.ScanJobItem
import com.gyf.immersionbar.ImmersionBar
import java.util.Locale

class ScanJobDetailActivity : AppCompatActivity(){
    /**
     * Created in onCreate; onBackClicked reads it, so a back click before onCreate finishes would
     * throw because the lateinit is still unset.
     */
    private lateinit var hud:KProgressHUD
    /**
     * Maps a view id to the view found for it; only non-null lookups are stored.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    fun onBackClicked(v:View){
        if (hud.isShowing()){
            hud.dismiss()
        }
        finish()
    }

    /**
     * Runs in lifecycleScope, so the request is cancelled when the activity is destroyed. If the
     * result, its data or its content is null or empty, or parsing fails, nothing is rendered and
     * the views keep their layout defaults.
     */
    private fun getScanJob(id:Int){
        lifecycleScope.launch(Dispatchers.IO) {
            val call = PrintApiClient
                .instance()
                .iotApi()
                .getPrintJob(id)
           val apiResult: ApiResult<DeviceLog>? =   call.netSuspendRequestLambda(this) { code, message ->

                Logger.e("获取打印日志出错:$code,$message")

            }

            if (apiResult!=null){
                Logger.d("更新打印任务成功")
                val jobInfo = apiResult.data
                if (jobInfo!=null){
                    val printJobItem = ScanJobItem(jobInfo.id, jobInfo.log,jobInfo.time)
                    val json = jobInfo.content
                    if ( !json.isNullOrEmpty()){
                        val jobDetail = try {
                            Gson().fromJson(json, ScanJobDetail::class.java)
                        } catch (e: JsonParseException) {
                            e.printStackTrace()
                            // Returns from the whole coroutine, so a malformed payload skips
                            // rendering entirely; Gson's JsonSyntaxException is a subclass and is
                            // caught here too.
                            return@launch
                        }
                        printJobItem.detail = jobDetail
                        // Views may only be touched on the main thread, hence the switch away from
                        // IO.
                        withContext(Dispatchers.Main) {
                            renderJobInfo(printJobItem)
                        }
                    }
                }

             }

        }
    }

    /**
     * A null item changes nothing; an item without detail fills only the task id.
     */
    private fun renderJobInfo(jobInfo:ScanJobItem?) {
        if (jobInfo!=null){
            if (jobInfo.detail != null){
                val jobDetail: ScanJobDetail? = jobInfo.detail
                findViewCache<AppCompatTextView>(R.id.tv_job_taskId)!!.text = jobDetail!!.taskId.toString()
                findViewCache<AppCompatTextView>(R.id.tv_job_room)!!.text = jobDetail.room
                findViewCache<AppCompatTextView>(R.id.tv_job_card)!!.text = jobDetail.card

                // Checks run in order: interrupted first, then equal counts. With totalCount 10
                // and scanCount 10 the job shows complete, with scanCount 7 in progress, and an
                // interrupted job shows interrupted even at 10 of 10.
                if (jobDetail.interrupted) { //中断
                    findViewCache<AppCompatTextView>(R.id.tv_job_status)!!.text = "扫描中断"

                } else if (jobDetail.totalCount == jobDetail.scanCount) {
                    findViewCache<AppCompatTextView>(R.id.tv_job_status)!!.text = "扫描完成"
                } else {
                    findViewCache<AppCompatTextView>(R.id.tv_job_status)!!.text = "扫描中"
                }
                findViewCache<AppCompatTextView>(R.id.tv_job_cardmode)!!.text =
                    if (jobDetail.cardMode == "1") "机扫卡" else "扫描卡"
                val dzx = if (jobDetail.dzx) "是" else "否"
                findViewCache<AppCompatTextView>(R.id.tv_job_dzx)!!.text = dzx
                val pyres = if (jobDetail.pyres) "是" else "否"
                findViewCache<AppCompatTextView>(R.id.tv_job_pyres)!!.text = pyres

                // Locale.ROOT keeps the uppercasing independent of the device language, for
                // example Turkish dotted i.
                findViewCache<AppCompatTextView>(R.id.tv_job_code)!!.text = jobDetail.code.uppercase(
                    Locale.ROOT)

                findViewCache<AppCompatTextView>(R.id.tv_job_sum_pcCounts)!!.text =  jobDetail.totalCount.toString()
                findViewCache<AppCompatTextView>(R.id.tv_job_scan_pcCounts)!!.text = jobDetail.scanCount.toString()
                findViewCache<AppCompatTextView>(R.id.tv_job_handlestrategy)!!.text = jobDetail.handleStrategy
                findViewCache<AppCompatTextView>(R.id.tv_job_remark)!!.text = jobDetail.remark

            }else{
                findViewCache<AppCompatTextView>(R.id.tv_job_taskId)!!.text = jobInfo.taskId.toString()
            }


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_job_detail)

        //设置Toolbar
        ImmersionBar.with(this).statusBarDarkFont(true)
            .titleBar(findViewById<View>(R.id.toolbar) as Toolbar).init()

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setNavigationOnClickListener { v -> onBackClicked(v) }

        //初始化
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel("请稍等")
            .setMaxProgress(100)

        //读取传入的任务 id
        val intent = intent
        if (intent != null) {
            // -1 marks a missing extra, so a real id of -1 is never fetched.
            val jobId = intent.getIntExtra("id", -1)
            if (jobId != -1) {
                getScanJob(jobId)
            }
        }

    }

    /**
     * T is unchecked because of erasure; a wrong type fails with ClassCastException where the
     * result is used. A missing view returns null and is not cached, so later calls search again.
     */
    protected fun <T> findViewCache(viewId: Int): T? {
        var view: View? = this.viewCache[viewId]
        if (view == null) {
            view = this.findViewById(viewId)
            if (null == view) {
                return null
            }
            this.viewCache[viewId] = view
        }
        return view as T?
    }
}
