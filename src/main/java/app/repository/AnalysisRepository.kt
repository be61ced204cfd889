/*
 * Builds usage statistics from the shared counters of JSUtilFileManager and the device details
 * from JSScanProcessManager, serializes them with Gson and posts them through the portal API.
 * sendUseStatistic picks the statistic type by code and fills the common fields. It then hands the
 * JSON to sendDeviceUseClick, which sends it on an IO coroutine without waiting for a result.
 */
package app.repository

import android.util.Log
import api.ApiHolder
import app.scan3.JSScanProcessManager
import app.scan3.JSUtilFileManager
import app.scan3.ScanMode
import com.obvario.mrzy.ui.teacher.home.scan.entity.AnalysisCount
import com.obvario.mrzy.ui.teacher.home.scan.entity.ScanCount
import com.obvario.mrzy.ui.teacher.home.scan.entity.UpLoadCount
import com.obvario.mrzy.ui.teacher.home.scan.entity.UseStatisticEntity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mironix.BaseRepository
import com.google.gson.Gson

class AnalysisRepository : BaseRepository() {
    /**
     * Coroutine exception handler that logs any uncaught exception from the launched request, so a
     * failed send is written to the log instead of reaching the thread's default handler.
     */
    class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.d("tag", "data", exception)
        }
    }
    fun sendDeviceUseClick(kind: Int, data: String?, action: String) {
        // A new scope is built on each call, so the request is not tied to any caller's lifecycle
        // and this function returns at once.
        CoroutineScope(Dispatchers.IO).launch(LoggingExceptionHandler(CoroutineExceptionHandler)) {
            val tmp = ApiHolder.getPortalApi().sendNotify(
                kind, action,
                sub_action_type = JSScanProcessManager.getInstance().deviceUuid,
                content = data,
                device = JSScanProcessManager.getInstance().deviceName
            )
            Log.d("tag", tmp.data)
        }
    }

    // 4008: scan count, 4009: upload count, any other code: analysis count
    fun sendUseStatistic(desc:String, duplex:Boolean,code:Int) {
        val data: UseStatisticEntity =
        if(code == 4008) {
            // In duplex mode two sides count as one sheet, rounding up: 5 downloaded gives (5+1)/2
            // = 3, and 4 gives 2.
            ScanCount(if(duplex) (JSUtilFileManager.getInstance().downloadedCount.get()+1)/2 else
                JSUtilFileManager.getInstance().downloadedCount.get())
        }else if(code == 4009) {
            UpLoadCount(scanCount = if(duplex) (JSUtilFileManager.getInstance().downloadedCount.get()+1)/2 else
                JSUtilFileManager.getInstance().downloadedCount.get(), uploadCount=if(duplex) (JSUtilFileManager.getInstance().uploadedCount.get()+1)/2 else
                JSUtilFileManager.getInstance().uploadedCount.get()).also {
                it.containerRemain = JSUtilFileManager.getInstance().skippedCount.get()
            }
        } else  {
            AnalysisCount(uploadCount = if(duplex) (JSUtilFileManager.getInstance().uploadedCount.get()+1)/2 else
                JSUtilFileManager.getInstance().uploadedCount.get(),   analysisCount=if(duplex) (JSUtilFileManager.getInstance().analysedCount.get()+1)/2 else
                JSUtilFileManager.getInstance().analysedCount.get()).also {
                it.containerRemain = JSUtilFileManager.getInstance().skippedCount.get()
            }
        }
        // These fields exist on every variant, so they are set once on the base type after the
        // branch, whichever code was chosen.
        data.aLiUpLoadErrorCount = JSUtilFileManager.getInstance().failedUploadCount.get()
        data.analysisErrorCount = JSUtilFileManager.getInstance().errorCount.get()
        data.kind = ScanMode.SCAN.ordinal
        data.uuid=JSScanProcessManager.getInstance().deviceUuid
        data.brand=JSScanProcessManager.getInstance().deviceName
        data.duplex=duplex
        data.templateId = JSUtilFileManager.getInstance().bucketPath
        data.date = System.currentTimeMillis()
        // The statistic code is sent as the notify kind, and desc is sent as the action argument.
        sendDeviceUseClick(
            code, Gson().toJson(data)
        ,desc)
    }

}
