package job

import android.util.Log
import smartdevice.SmartDeviceManager

/**
 * Starts a print job on a printer through its IoT device.
 */
class PrintJobStarter {

    /**
     * Sends the PRINT command for url (one file, or image URLs joined by ","), of mime "image" or
     * "pdf", printed copies times on paperSize ("a4", "a5"), two-sided when duplex is set.
     * pageCount is the number of pages the job has, which only the log records.
     */
    fun startPrint(
        url: String,
        mime: String,
        duplex: Boolean,
        copies: Int,
        paperSize: String,
        pageCount: Int,
        equipmentName: String,
        iotName: String
    ) {
        Log.d("PrintJobStarter", "print $pageCount page(s) x $copies on $equipmentName via $iotName")
        SmartDeviceManager.getInstance().doPrint(url, mime, duplex, paperSize, copies, equipmentName, iotName)
    }
}
