/*
 * Handles broadcasts that drive local device discovery. One action starts a discovery run, and
 * another registers this receiver's callback as the scan listener. Each list passed to that
 * callback is marked as local and usable, then used to refresh the saved selected device.
 */
package com.obvario.mrzy.customView

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo

import app.dbhelper.DbHelp
import discovery.DeviceDiscovery

class DeviceReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Actions are matched by exact string. Any other action does nothing, and so does the stop
        // action.
        when (intent.action) {
            "action_update_devices" -> {
                // 在这里处理发现设备的逻辑
                DeviceDiscovery.getInstance().startDiscovery("_uscan._tcp.")
            }
            "action_init_callback_devices" -> DeviceDiscovery.getInstance().updateListeners(scanListener = deviceCallback)
            "action_stop_devices" -> {
            }
        }
    }

    /**
     * A val holds one lambda instance, so the same object is handed to updateListeners on every
     * registration.
     */
    val deviceCallback: (List<DeviceInfo>) -> Unit = {

        refreshDeviceList(it)
    }


    private fun refreshDeviceList(
        nowFoundDeviceInfoList: List<DeviceInfo>,
    ) {
        try {
            for (it in nowFoundDeviceInfoList) {
                it.isCanUse = true
                it.isCanScan = true
                it.fromWhere = "local"
            }

            // 当前选中的本地设备被重新发现时，换成新发现的设备信息
            val nowSelectedDeviceInfo = DbHelp.getDeviceInfo()
            // Only a saved device whose fromWhere is "local" is replaced, matched by deviceName.
            // With no match it stays as it is, and any exception is caught silently.
            if (nowSelectedDeviceInfo?.fromWhere == "local") {
                val theNewLocalDevice =
                    nowFoundDeviceInfoList.firstOrNull { nowSelectedDeviceInfo?.deviceName == it.deviceName }

                nowSelectedDeviceInfo?.fromWhere = "local"
                if (theNewLocalDevice != null)
                    DbHelp.saveDevice(theNewLocalDevice)

            }
        } catch (e: Exception) {}

    }

    companion object
}
