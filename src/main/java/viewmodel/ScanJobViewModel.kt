package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import smartdevice.SmartDeviceManager

/**
 * Starts scan jobs on a scanner through its IoT device.
 */
class ScanJobViewModel : ViewModel() {

    /**
     * Sends the SCAN command; the result is true when the cloud accepted it. paperSize is "a4" or
     * "a5"; isExam marks answer sheets of an exam rather than a card.
     */
    fun startScan(
        paperSize: String,
        duplex: Boolean,
        color: Boolean,
        schoolId: Int,
        templateId: Int,
        classId: Int,
        iotName: String,
        equipmentName: String,
        isExam: Boolean
    ): LiveData<Boolean> {
        val started = MutableLiveData<Boolean>()
        SmartDeviceManager.getInstance().startScan(
            paperSize, color, duplex, schoolId, templateId, classId, iotName, equipmentName, isExam
        ) { result ->
            started.postValue(result.isSuccess())
        }
        return started
    }
}
