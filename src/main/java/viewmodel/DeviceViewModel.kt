package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.PrintApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.DeviceItem

/**
 * Lists the printers or scanners that the user's IoT devices report.
 */
class DeviceViewModel : ViewModel() {

    /**
     * For type "printer" the printers, for "scanner" the scanners, of every bound IoT device, as
     * the devices last reported them. A failed request yields the devices found so far.
     */
    fun getDevices(type: String): LiveData<List<DeviceItem>> {
        val devices = MutableLiveData<List<DeviceItem>>()
        viewModelScope.launch(Dispatchers.IO) {
            val list = arrayListOf<DeviceItem>()
            try {
                val api = PrintApiClient.instance().iotApi()
                val bound = api.getDeviceList()
                if (bound.isSuccess()) {
                    for (iot in bound.data) {
                        val status = api.getDeviceStatus(iot.deviceName)
                        if (!status.isSuccess()) continue
                        val infos = if (type == "printer") {
                            status.data.getPrinterInfos()
                        } else {
                            status.data.getScannerInfos()
                        }
                        infos?.forEach { list.add(DeviceItem(it.name, iot.deviceName)) }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            devices.postValue(list)
        }
        return devices
    }
}
