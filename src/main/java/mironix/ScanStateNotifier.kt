package mironix

import android.util.Log

/**
 * Reports the stages of a scan job to the log, where the scan upload trace ("uploadImage") is
 * followed.
 */
object ScanStateNotifier {

    /** The scanner accepted the job and its pages can now be fetched. */
    fun onScannerReady() {
        Log.d("uploadImage", "----------- 扫描仪就绪，开始取图")
    }
}
