/*
 * Coordinates a document scan from choosing a device to counting analysis results, and reports
 * device use. startScan checks that the shared JSUtilFileManager counters show the previous job as
 * finished, then uses the device stored by DbHelp or asks selectPrinter for one. Local devices go
 * through proceedScan, which registers status, result and feeder callbacks on ScanManagerExecute
 * before beginScan chains the scan start, state polling and result listening. Other devices are
 * driven by SmartDeviceManager, whose log polling overwrites the counters. Upload results are
 * posted for analysis on an IO coroutine, and each outcome moves JSUtilFileManager counters and
 * calls logUpload, which sends a use statistic once isFinished holds.
 */
package app.scan3

import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.bridge.DeviceUseReporter
import app.dbhelper.DbHelp
import app.repository.AnalysisRepository
import app.scan.ScanRepository
import app.viewmodel.CommentData as UserSessionHolder
import com.obvario.mrzy.R
import com.obvario.mrzy.ui.teacher.home.activity.ScanningListActivity
import com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo
import com.obvario.mrzy.ui.teacher.home.scan.entity.ScanAliResultContainerEntity
import com.obvario.mrzy.ui.teacher.home.scan.entity.ScanEntity
import com.obvario.scan.entity.PageSize
import app.base.BaseActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mironix.ScanStateNotifier
import smartdevice.SmartDeviceManager
import app.util.showToastRes
import app.util.showToastText

/**
 * A single shared instance is reached through getInstance; its mutable fields carry the template,
 * card type and duplex flag from the feeder callback to the status handler and logUpload.
 */
class JSScanProcessManager : DeviceUseReporter {
    companion object {
        @get:JvmName("instanceOrNull")
        private var instance: JSScanProcessManager? = null
            /**
             * Returns the stored field as it is, which is null until getInstance first runs.
             */
            private get() {
                field?.let {
                    return field
                }
                return null
            }
            private set

        /**
         * Creates the instance on the first call and hands back the stored one on later calls.
         */
        fun getInstance(): JSScanProcessManager {
            if (instance == null) {
                synchronized(this) {
                    instance = JSScanProcessManager()
                }
            }
            return instance!!
        }

    }

    /**
     * uploader posts analysis requests for uploaded images; resultStore only sends the use
     * statistic from logUpload.
     */
    private val uploader = ScanRepository()
    private val resultStore = AnalysisRepository()
    /**
     * These three are written only in the feeder callback of proceedScan, and only when
     * isShowDialog is true; status code 108 reads them to open the list, and logUpload reads
     * ifDouble.
     */
    var templateId: String = ""
    var cardType: String = ""
    var ifDouble: Boolean = false
    private var smartScanner = ScanManagerExecute()
    /**
     * Filled from the stored device in startScan; the selectPrinter path leaves them unchanged.
     */
    var deviceUuid: String = ""
    var deviceName: String = ""
    /**
     * Reset to 0 at each start and raised for every upload result; it is only written to the log.
     */
    var requestCount: Int = 0

    /**
     * 处理扫描时设备返回的状态码，并以提示的形式展示。
     */
    private fun createScanStatusHandler(activity: BaseActivity<*>): (Int, String) -> Unit = { statusCode, statusMessage ->
        val tipMessage = when (statusCode) {
            // Codes whose branch yields an empty string still reach showToastText below with that
            // empty text.
            101 -> {
                ""
            }

            // Opens the scanning list only while the file manager is not idle; if the feeder
            // callback never stored values, the empty defaults and false are passed.
            108 -> {
                if (!JSUtilFileManager.getInstance().isIdle()) {
                    val bundle = Bundle().apply {
                        putString("templateID", "$templateId")
                        putString("card_type", "$cardType")
                        putBoolean("scanning_is_double", ifDouble)
                    }
                    val intent = Intent(
                        activity,
                        ScanningListActivity::class.java
                    )
                    intent.putExtras(bundle)
                    activity?.startActivity(intent)
                }
                ""
            }

            1001 -> {
                ""
            }

            // Of the listed codes, only 100, 113 and 110 produce a non-empty tip.
            100 -> {
                "未发现有效设备"
            }

            // Marking the manager idle here stops any later code 108 from opening the list again.
            103 -> {
                JSUtilFileManager.getInstance().idle.set(true)
                ""
            }

            104 -> {
                ""
            }

            112 -> {
                ""
            }

            113 -> {
                "获取扫描文件中..."
            }

            110 -> {
                "下载图片出错.."
            }

            else -> {
                // Unlisted codes, 111 included, are only logged here and then receive an empty
                // tip.
                Log.d("tagg", "code  $statusCode")
                ""
            }
        }

        activity.showToastText(tipMessage)

        if (statusCode == 111) {
            // Code 111 falls into the else branch above, so it shows empty text and then checks
            // whether the counts have finished.
            logUpload("")
        }
    }

    /**
     * 收到阿里云上传结果后，提交分析请求并更新计数。
     */
    private fun createAliUploadCallback(): (ScanAliResultContainerEntity) -> Unit = { aliScanContainer ->

        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Log.d("uploadImage", "", throwable)
            // An exception raised in the coroutine adds just one error, however many URLs the
            // container holds.
            JSUtilFileManager.getInstance().errorCount.incrementAndGet()
        }
        requestCount++
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            requestCount++
            Log.d("uploadImage", "" + requestCount)
            // Each map value is one uploaded file URL, and every outcome below moves a counter
            // once per URL, so a batch of 3 URLs adds 3 to analysedCount or errorCount.
            val ossUrls = ArrayList(aliScanContainer.keyAndPathMap.values)
            // Any card type other than "CARD" takes postAnalysis, which has a separate error
            // callback; "CARD" takes postAnalysisImage, which emits a plain Boolean.
            if (cardType != "CARD") {
                uploader.postAnalysis(
                    aliScanContainer.templateId,
                    ossUrls,
                    { aliAnalysisErrorCode, aliAnalysisErrorMsg ->
                        Log.d(
                            "uploadImage",
                            "******************** 分析异常code $aliAnalysisErrorCode  desc $aliAnalysisErrorMsg ---------"
                        )
                        // The error callback counts all URLs as failed and then checks whether the
                        // job has finished.
                        for (s in ossUrls) {
                            JSUtilFileManager.getInstance().errorCount.incrementAndGet()
                        }
                        logUpload("")
                    }).collect {

                    // it.first marks success, and it.second carries the message that is logged on
                    // failure.
                    if (it.first) {
                        for (s in ossUrls) {
                            JSUtilFileManager.getInstance().analysedCount.incrementAndGet()
                        }

                        logUpload("")
                    } else {
                        // Unlike the error callback, this failure branch does not call logUpload.
                        for (s in ossUrls) {
                            JSUtilFileManager.getInstance().errorCount.incrementAndGet()
                        }
                        Log.d("uploadImage", "${it.second} ---------")
                    }
                }
            } else {
                uploader.postAnalysisImage(
                    aliScanContainer.templateId,
                    ossUrls.toTypedArray()
                ).collect {
                    // The emitted Boolean picks which counter receives one increment per URL.
                    for (s in ossUrls) {
                        (if (it) JSUtilFileManager.getInstance().analysedCount else JSUtilFileManager.getInstance().errorCount).incrementAndGet()
                    }
                    logUpload("")
                }

            }
        }

    }

    /**
     * 启动一键扫描的完整流程。
     */
    private fun beginScan(printerUrl: String, scanOptions: ScanEntity) {
        // The steps run nested: the one-step start yields the scanner address, state polling runs
        // until the scanner is ready, and only then are result listening, signature fetching with
        // the duplex flag and queue processing started, so results are listened for before the
        // queue is processed.
        smartScanner.startOneStepScan(printerUrl, scanOptions) { scannerAddress ->
            smartScanner.twoStepStartLoopGetScannerState(
                scannerAddress
            ) {
                ScanStateNotifier.onScannerReady()
                smartScanner.listenScanResult(it)
                smartScanner.startFetchSignature(scanOptions.ifDouble)
                JSUtilFileManager.getInstance().processQueue()
            }
        }
    }

    /**
     * 使用已绑定的设备开始扫描。
     */
    fun startScanWithDevice(
        activity: BaseActivity<*>,
        isShowDialog: Boolean,
        data: ScanEntity,
        deviceInfo: DeviceInfo,
    ) {

        // Clears the per-job request counter before either device path starts.
        requestCount = 0

        // Only fromWhere "local" uses ScanManagerExecute; every other value is handled by
        // SmartDeviceManager.
        if (deviceInfo.fromWhere == "local") {
            proceedScan(activity, isShowDialog, deviceInfo.deviceUrl, data)
        } else {
            activity.showToastRes(R.string.textScanTipSmartScanning)
            val paperSize = when (data.paperType) {
                PageSize.PAGE_A3.toString() -> ""
                PageSize.PAGE_A4.toString() -> ""
                else -> ""
            }


            // Clears the shared counters before the remote job, so finish checks do not see values
            // left from an earlier scan.
            JSUtilFileManager.getInstance().reset()

            // The school id falls back to 0 when the school or its id is missing, though user
            // itself must be non-null; the last argument is true only for card type "EXAM".
            SmartDeviceManager.getInstance().startScan(
                paperSize,
                data.colorMode,
                data.ifDouble,
                UserSessionHolder.getInstance().user!!.schoolEntity?.schoolId?.toInt()
                    ?: "0".toInt(),
                data.templateId,
                0,
                deviceInfo.fromWhere,
                deviceInfo.deviceName,
                data.cardType == "EXAM"
            ) {
                // On code 200 the returned data is parsed as an Int log id and polled; any other
                // code shows an empty toast.
                if (it.code == 200) {
                    SmartDeviceManager.getInstance()
                        .getLogById(2, it.data.toInt()) { timer, deviceLog ->
                            deviceLog.contentResult?.let { content ->
                                if (content.scanFinish
                                    && content.scanCount == content.uploadFailCount + content.uploadCount
                                    && content.scanCount != 0
                                ) {
                                    // The job counts as done only when scanning has ended, the
                                    // scan count is non-zero, and it equals uploads plus upload
                                    // failures; for example 5 scanned, 4 uploaded and 1 failed
                                    // marks the manager idle and cancels the polling timer.
                                    JSUtilFileManager.getInstance().idle.set(true)
                                    activity.showToastText("")
                                    timer?.cancel()

                                }
                                // Every poll overwrites the counters with the device log values,
                                // and analysedCount mirrors uploadCount on this path.
                                JSUtilFileManager.getInstance()
                                    .run {
                                        downloadedCount.set(content.scanCount)
                                        uploadedCount.set(content.uploadCount)
                                        failedUploadCount.set(content.uploadFailCount)
                                        analysedCount.set(content.uploadCount)
                                    }
                            }
                        }
                    // The list opens as soon as the start request succeeds and takes its values
                    // straight from data, not from the stored fields.
                    if (isShowDialog) {
                        val bundle = Bundle().apply {
                            putString("templateID", "${data.templateId}")
                            putString("card_type", "${data.cardType}")
                            putBoolean("scanning_is_double", data.ifDouble)
                        }
                        val intent = Intent(
                            activity,
                            ScanningListActivity::class.java
                        )
                        intent.putExtras(bundle)
                        activity?.startActivity(intent)
                    }
                } else {
                    activity.showToastText("")
                }
            }

        }

    }


    /**
     * 注册扫描回调并开始扫描。
     */
    private fun proceedScan(
        activity: BaseActivity<*>,
        isShowDialog: Boolean,
        printUrl: String,
        data: ScanEntity
    ) {
        requestCount = 0
        // All callbacks are registered before beginScan starts the scanner, so early status and
        // result events already have handlers.
        smartScanner.setProgressCallback(
            createScanStatusHandler(activity)
        )
        smartScanner.setOnResult(
            createAliUploadCallback()
        )
        // With isShowDialog false the stored fields are not updated, so a later code 108 uses
        // values from an earlier scan or the defaults.
        smartScanner.setAdfLoadedCallback { _, _ ->
            if (isShowDialog) {
                templateId = "${data.templateId}"
                cardType = data.cardType
                ifDouble = data.ifDouble
                val bundle = Bundle().apply {
                    putString("templateID", templateId)
                    putString("card_type", cardType)
                    putBoolean("scanning_is_double", ifDouble)
                }
                val intent = Intent(
                    activity,
                    ScanningListActivity::class.java
                )
                intent.putExtras(bundle)
                activity?.startActivity(intent)
            }

        }
        beginScan(printUrl, data)
    }

    /**
     * Sends the use statistic on every call made while isFinished is true, then logs a snapshot of
     * all counters either way.
     */
    private fun logUpload(title: String) {

        val jsUtilFileManager = JSUtilFileManager.getInstance()
        if (jsUtilFileManager.isFinished()) {
            resultStore.sendUseStatistic(
                "$title)",
                ifDouble,
                4010
            )
            Log.d("uploadImage", "")
        }
        Log.d(
            "uploadImage",
            "$title     当前 分析中 -- ----------------\n" +
                    " isAnalysisCountComplete() ${jsUtilFileManager.isFinished()}" +
                    "  scanTotalCount ${jsUtilFileManager.downloadedCount.get()}" +
                    "  aLiTotalCount  ${jsUtilFileManager.uploadedCount.get()}" +
                    "  aLiUpLoadErrorCount  ${jsUtilFileManager.failedUploadCount.get()}" +
                    "  analysisErrorCount  ${jsUtilFileManager.errorCount.get()}" +
                    "  currentContainer  ${jsUtilFileManager.skippedCount.get()}" +
                    "  analysisCount  ${jsUtilFileManager.analysedCount.get()}" +
                    "\n\n"
        )
    }

    /**
     *  扫描开启入口
     */
    fun startScan(
        isShowDialog: Boolean,
        activity: BaseActivity<*>,
        data: ScanEntity,
    ) {
        // A new scan starts only when the previous job's counters report finished; otherwise a
        // toast is shown and nothing starts.
        if (JSUtilFileManager.getInstance().isFinished()) {

            // The stored device is used only if isCanUse is true; an unusable or absent device
            // falls back to selectPrinter.
            DbHelp.getDeviceInfo()?.let {
                if (it.isCanUse) {
                    deviceName = it.deviceName
                    deviceUuid = it.uuid ?: ""
                    startScanWithDevice(activity, isShowDialog, data, it)
                } else {
                    selectPrinter(isShowDialog, data, activity)
                }
            } ?: apply {
                selectPrinter(isShowDialog, data, activity)
            }
        } else {
            activity.showToastText("当前扫描任务未完成")
        }

    }

    /**
     * Lets ScanManagerExecute prepare and choose a printer URL, then always continues on the local
     * proceedScan path.
     */
    fun selectPrinter(isShowDialog: Boolean, data: ScanEntity, activity: BaseActivity<*>) {
        smartScanner.startPrepareScan(data, activity) { printerUrl ->
            proceedScan(activity, isShowDialog, printerUrl, data)
        }
    }
}
