/*
 * Runs a scan job by one of two routes and reports its progress as integer action codes with
 * messages through one progress callback. startPrepareScan searches for devices with a
 * DeviceScanDialog, hands a local device's URL to the caller and starts any other device through
 * SmartDeviceManager, with ScanLogListener polling its log. startOneStepScan queries an HTTP
 * scanner, submits a job when the feeder is loaded and passes the ScanClient on, after which
 * twoStepStartLoopGetScannerState can supply the job URL that listenScanResult downloads.
 * startFetchSignature installs the upload callbacks that route each upload, paired by sheet in
 * double-sided mode, to the callback set with setOnResult. Counters live in the JSUtilFileManager
 * singleton, which both scan-start methods reset.
 */
package app.scan3

import android.util.Log
import app.repository.AnalysisRepository
import app.scan4.ScanClient
import app.util.showToastText
import app.viewmodel.CommentData as UserSessionHolder
import app.base.BaseActivity
import com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo
import com.obvario.mrzy.ui.teacher.home.scan.entity.ScanAliResultContainerEntity
import com.obvario.mrzy.ui.teacher.home.scan.entity.ScanDownloadImageResponse
import com.obvario.mrzy.ui.teacher.home.scan.entity.ScanEntity
import com.obvario.scan.entity.PageSize
import com.obvario.scan.entity.ScanJobSetting
import devicescan.DeviceScanDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import smartdevice.SmartDeviceManager

class ScanManagerExecute {

    fun startScanWithDevice(
        data: ScanEntity,
        info: DeviceInfo
    ) {
        // PAGE_A5 and any unrecognised paper type both map to "a5" here, while startOneStepScan
        // maps unknown types to A4.
        val paper = if (data.paperType == PageSize.PAGE_A3.toString())
            "a3"
        else if (data.paperType == PageSize.PAGE_A4.toString()) "a4"
        else "a5"
        JSUtilFileManager.getInstance().reset()

        // The school id falls back to "0" when there is no user or school.
        SmartDeviceManager.getInstance().startScan(
            paper,
            data.colorMode,
            data.ifDouble,
            (UserSessionHolder.getInstance().user?.schoolEntity?.schoolId ?: "0").toInt(),
            data.templateId,
            0,
            info.fromWhere,
            info.deviceName,
            data.cardType == "EXAM"
        ) {
            // Reports 104 when the start callback fires, then polls the log with type 2, using the
            // callback's data as the id, and a ScanLogListener bound to this manager.
            progressCallback?.invoke(104, "ScannerAdfLoaded")
            SmartDeviceManager.getInstance().getLogById(
                2,
                it.data.toInt(),
                ScanLogListener(this)
            )
        }

    }

    /**
     * Set by both start paths from ifDouble; listenScanResult reads it for its statistics, but
     * startFetchSignature uses its own parameter instead.
     */
    private var doubleSided: Boolean = false
    // 是否允许开始新的设备检索
    private var getNotifier = true
    /**
     * Device search dialog kept between searches.
     */
    private var getContainers: DeviceScanDialog? = null
    fun isDoubleSided(): Boolean {
        return doubleSided
    }


    /**
     * Only URLs that start with "http" go further; any other URL returns without any callback.
     */
    fun startOneStepScan(
        printerUrl: String,
        scanEntity: ScanEntity,
        startFun: suspend (
            scanExecute: ScanClient

        ) -> Unit
    ) {
        doubleSided = scanEntity.ifDouble
        JSUtilFileManager.getInstance().reset()
        // Clears pending double-sided containers, so pages from an earlier job are not paired with
        // this one.
        containers.clear()
        // bucketPath becomes the templateId of every container built in startFetchSignature.
        JSUtilFileManager.getInstance().bucketPath = scanEntity.templateId.toString()
        val size = when {
            scanEntity.paperType == PageSize.PAGE_A3.toString() -> PageSize.PAGE_A3
            scanEntity.paperType == PageSize.PAGE_A5.toString() -> PageSize.PAGE_A5
            else -> PageSize.PAGE_A4
        }
        val setting =
            ScanJobSetting(
                size,
                scanEntity.ifDouble,
                scanEntity.colorMode
            )
        if (printerUrl.startsWith("http") || printerUrl.startsWith("https")) {
            // Status query and job submission run on an IO coroutine, so every callback below is
            // invoked off the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                JSUtilFileManager.getInstance().baseUrl = printerUrl
                val scanClient = ScanClient(printerUrl)
                // Client errors are reported as 1001 with the URL and the error message.
                scanClient.onError = {
                    progressCallback?.invoke(1001, "异常：" + printerUrl + "  " + it.msg)
                }
                val status = scanClient.queryStatus()
                // A null status waits 2 s, then reports 101 and ends the coroutine.
                if (status == null) {
                    delay(2000)
                    progressCallback?.invoke(101, "扫描状态异常: no_devices")
                    return@launch
                } else {
                    // Branches are tested in order: a Processing or Cancel job state wins over the
                    // feeder state, so a loaded feeder is acted on only when neither applies, and
                    // any other combination does nothing.
                    when {
                        status.state == "Processing" -> {
                            progressCallback?.invoke(108, status.state)
                        }

                        status.state == "Cancel" -> {
                            progressCallback?.invoke(102, status.state)
                        }

                        // 送纸器无纸
                        status.adfState == "ScannerAdfEmpty" -> {
                            progressCallback?.invoke(103, status.adfState)
                        }
                        //检索就绪
                        status.adfState == "ScannerAdfLoaded" -> {
                            // This is the only branch that submits a job; it reports through
                            // adfLoadedCallback rather than progressCallback, waits 2 s after
                            // submitting, then runs startFun in the same coroutine.
                            adfLoadedCallback?.invoke(104, status.adfState)
                            scanClient.submitJob(setting)
                            delay(2000)
                            startFun(scanClient)
                        }
                        else -> {

                        }
                    }
                }

            }
        }
    }

    /**
     * Pending double-sided containers keyed by sheet suffix; the upload callback in
     * startFetchSignature fills and removes them, and startOneStepScan clears them.
     */
    private val containers = HashMap<String, ScanAliResultContainerEntity>()
    private val notifier = AnalysisRepository()

    /**
     * While getNotifier is false, a second call only updates doubleSided and starts no search.
     */
    fun startPrepareScan(
        scanEntity: ScanEntity,
        context: BaseActivity<*>,
        execute: (String) -> Unit
    ) {
        doubleSided = scanEntity.ifDouble
        if (getNotifier) {
            context.showToastText("开始检索设备")
            getNotifier = false
            CoroutineScope(Dispatchers.IO).launch {
                // The dialog is created on the main thread and reused by later searches of the same
                // page; a page that has finished gets a new one.
                if (getContainers?.hostActivity?.isFinishing != false) {
                    // Reached for a null dialog, a null hostActivity or a finishing one, since
                    // isFinishing != false holds when the value is null.
                    withContext(Dispatchers.Main) {
                        getContainers = DeviceScanDialog(context).apply {
                            setOnCancel {
                                getContainers?.dismiss()
                                // Cancelling dismisses the dialog and also backs out of the page.
                                context.onBackPressed()
                            }
                        }
                    }
                }
                getContainers?.startScan()
                // A device whose fromWhere is "local" hands its URL to execute; any other goes to
                // startScanWithDevice. Both store the name and the uuid (empty when null) on
                // JSScanProcessManager.
                getContainers?.setOnDeviceSelected {
                    if (it.fromWhere == "local") {
                        execute(it.deviceUrl)
                    } else {
                        startScanWithDevice(scanEntity, it)
                    }
                    JSScanProcessManager.getInstance().deviceName = it.deviceName
                    JSScanProcessManager.getInstance().deviceUuid = it.uuid ?: ""
                }
                // After 2 s of searching, the flag is reopened and the found list decides: more
                // than one device shows the dialog on the main thread, exactly one is confirmed
                // without showing it, and none gives a toast and reports 100.
                delay(2000)
                getNotifier = true
                getContainers?.run {
                    if (devices.size > 0) {
                        if (devices.size > 1) {
                            withContext(Dispatchers.Main) { showIfActive() }
                        } else {
                            confirmSelection()
                        }
                    } else {
                        context.showToastText("未发现有效设备")
                        progressCallback?.invoke(100, "no_devices")
                    }
                }

            }
        }
    }

    /**
     * The result callback is installed before the download starts so that every result for this
     * URL reaches it; each call replaces the previous callback.
     */
    fun listenScanResult(url: String) {
        JSUtilFileManager.getInstance().resultCallback = {
            if (it.code == 400) {
                // Code 400 reports 106, but handling of the same result goes on below.
                progressCallback?.invoke(106, it.message)
            }
            val data = it.data
            if (data is ScanDownloadImageResponse) {
                if (data.isFinished) {
                    progressCallback?.invoke(108, it.message)
                }
            }
            val flag = JSUtilFileManager.getInstance()
            if (flag.isIdle()) {
                progressCallback?.invoke(112, it.message)
                Log.d("uploadImage", "----------- 扫描结束")
                Log.d(
                    "uploadImage",
                    "扫描完成------  \n -------------------------------\n isComplete() ${flag.isComplete()} scanTotalCount ${flag.downloadedCount.get()} aLiUpLoadErrorCount  ${flag.failedUploadCount.get()} analysisErrorCount  ${flag.errorCount.get()} aLiTotalCount  ${flag.uploadedCount.get()} currentContainer  ${flag.skippedCount.get()} analysisCount  ${flag.analysedCount.get()} 扫描结束\n\n "
                )

                notifier.sendUseStatistic("扫描完成通知 扫描结束", doubleSided, 4008)
            }
            if (flag.isComplete()) {

                Log.d("uploadImage", "扫描 回调  ----------- 扫描以及上传结束")
                notifier.sendUseStatistic("扫描完成通知 当前上传阿里数量", doubleSided, 4009)
            }
            if (flag.isFinished()) {
                Log.d("uploadImage", "扫描 回调 ----------- 分析结束")
                notifier.sendUseStatistic("扫描完成通知 当前分析数量", doubleSided, 4010)


            } else {
                progressCallback?.invoke(113, it.message)
            }

        }

        JSUtilFileManager.getInstance().startDownload(url)
    }


    /**
     * Set by setOnResult; receives each container that is ready to be sent on.
     */
    private var fetchSignature: ((ScanAliResultContainerEntity) -> Unit)? = null
    /**
     * The single sink for action codes; ScanLogListener also reaches it through
     * getProgressCallback.
     */
    private var progressCallback: ((action: Int, msg: String) -> Unit)? = null
    private var adfLoadedCallback: ((action: Int, msg: String) -> Unit)? = null
    fun getAliTotalCount(): Int {
        return JSUtilFileManager.getInstance().uploadedCount.get()
    }

    /**
     * The doubleSided parameter shadows the field, so pairing here follows the argument, not the
     * last scan entity.
     */
    fun startFetchSignature(doubleSided: Boolean) {
        Log.d("uploadImage", "  --------- 开始 获取签名 ----------  ")
        // Each key from the URL callback is forwarded as 111.
        JSUtilFileManager.getInstance().urlCallback = { key ->
            this@ScanManagerExecute.progressCallback?.invoke(111, key)
        }
        JSUtilFileManager.getInstance().uploadCallback = { aliPathMap, mSizePair ->
            Log.d("uploadImage", "  --------- 阿里上传结果 通知分析 ---------- " + aliPathMap.first + " ")
            // In double-sided mode, uploads are grouped by the sheet that ends the key after the
            // last '_' (JSUtilFileManager names a page key + "_" + sheet). A container is sent on
            // only once isPackFull is true, and is then removed.
            if (doubleSided) {
                // Example: key "p3_7" gives title "7"; a key without '_' is used whole as its own
                // title.
                val title = aliPathMap.first.substringAfterLast('_')
                if (!containers.containsKey(title)) {
                    containers[title] = ScanAliResultContainerEntity(
                        templateId = JSUtilFileManager.getInstance().bucketPath,
                        keyAndPathMap = HashMap(),
                        keyAndSizeMap = HashMap()
                    )
                }
                containers[title]?.run {
                    keyAndPathMap[aliPathMap.first] = aliPathMap.second
                    keyAndSizeMap[aliPathMap.first] = mSizePair.second
                    Log.d(
                        "uploadImage",
                        "双面扫描 isPackFull() $isPackFull  完成"
                    )
                    if (isPackFull) {
                        fetchSignature?.invoke(this)
                        containers.remove(title)
                        Log.d(
                            "uploadImage",
                            "双面扫描 Full() $isPackFull  配对"
                        )
                    }
                    Log.d(
                        "uploadImage",
                        " copysiz ${containers[title]?.keyAndPathMap?.size} tempContainer ${containers[title]?.keyAndPathMap?.size}"
                    )
                    // skippedCount becomes the number of uploads still waiting for their pair,
                    // summed over the remaining containers; one container holding one page gives
                    // 1.
                    JSUtilFileManager.getInstance().skippedCount.set(
                        containers.values.sumBy { it.keyAndPathMap.size }
                    )
                }
            } else {
                // In single-sided mode each upload is sent on at once as its own one-entry
                // container.
                fetchSignature?.invoke(
                    ScanAliResultContainerEntity(
                        templateId = JSUtilFileManager.getInstance().bucketPath,
                        keyAndPathMap = hashMapOf(aliPathMap),
                        keyAndSizeMap = hashMapOf(mSizePair)
                    )
                )
            }
            val flag = JSUtilFileManager.getInstance()
            if (flag.isComplete()) {
                Log.d("uploadImage", "2 ----------- 扫描以及上传结束")
                // Sends statistic 4009 on every upload that finds the manager complete, not only
                // the first.
                notifier.sendUseStatistic("上传阿里 结束", doubleSided, 4009)
            }
            Log.d(
                "uploadImage",
                "----------- 双面扫描 上传中----------------\n  isComplete() ${flag.isComplete()}  scanTotalCount ${flag.downloadedCount.get()}  aLiTotalCount  ${flag.uploadedCount.get()}  analysisCount  ${flag.analysedCount.get()}\n\n"
            )

        }
    }

    fun getFetchSignatureCallback(): ((ScanAliResultContainerEntity) -> Unit)? {
        return fetchSignature
    }

    fun setOnResult(callback: (next: ScanAliResultContainerEntity) -> Unit) {
        fetchSignature = callback
    }

    fun getProgressCallback(): ((action: Int, msg: String) -> Unit)? {
        return progressCallback
    }

    fun setProgressCallback(callback: (action: Int, msg: String) -> Unit) {
        progressCallback = callback
    }

    fun setAdfLoadedCallback(callback: (action: Int, msg: String) -> Unit) {
        adfLoadedCallback = callback
    }

    fun getAdfLoadedCallback(): ((action: Int, msg: String) -> Unit)? {
        return adfLoadedCallback
    }

    /**
     * Makes a single status query: the first job's URI goes to callback, and a null status or
     * empty job list reports 105.
     */
    suspend fun twoStepStartLoopGetScannerState(
        client: ScanClient,
        callback: (url: String) -> Unit
    ) {
        val status = client.queryStatus()
        val jobsList = status?.jobs?.jobInfo
        if (!jobsList.isNullOrEmpty()) {
            val url: String = jobsList[0].jobUri
            val uuid = jobsList[0].jobUuid
            callback.invoke(url)
        } else {
            //未识别到任何 Job
            progressCallback?.invoke(105, "状态异常")
        }
    }

    companion object


}
