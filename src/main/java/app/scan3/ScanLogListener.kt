/*
 * Mirrors each device log poll into the JSUtilFileManager singleton's counters; ScanManagerExecute
 * passes an instance as the log callback when it starts a device scan.
 */
package app.scan3

import com.obvario.smartIot.model.DeviceLog
import java.util.Timer

class ScanLogListener(private val scanManager: ScanManagerExecute) :
    (Timer?, DeviceLog) -> Unit {
    override fun invoke(x: Timer?, y: DeviceLog) {
        onScanLogReceived(x, y)
    }

    fun onScanLogReceived(timer: Timer?, smartLog: DeviceLog) {
        smartLog.contentResult?.let {
            // Example: scanCount 10 with 8 uploaded and 2 failed ends the scan, but a scanCount of
            // 0 never does, so an empty log never cancels the timer.
            if (it.scanFinish && // 检查扫描完成状态
                it.scanCount == (it.uploadFailCount + it.uploadCount) &&
                it.scanCount != 0
            ) {


                JSUtilFileManager.getInstance().idle.set(true)
                scanManager.getProgressCallback()?.invoke(104, "ScannerAdfLoaded")
                timer?.cancel()
            }
            JSUtilFileManager.getInstance().downloadedCount.set(it.scanCount)
            JSUtilFileManager.getInstance().uploadedCount.set(it.uploadCount)
            JSUtilFileManager.getInstance().failedUploadCount.set(it.uploadFailCount)
            // analysedCount receives the upload count, not a separate figure.
            JSUtilFileManager.getInstance().analysedCount.set(it.uploadCount)
        }
    }
}
