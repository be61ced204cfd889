/*
 * Holds a named, checkable group of discovered devices with a remark.
 */
package discovery

import com.obvario.mrzy.ui.teacher.home.scan.discover.DeviceInfo

data class DeviceGroup(
    var remark: String = "",
    val devicesName: String,
    var checked:Boolean = false,
    var devices: List<DeviceInfo>? = null
)
