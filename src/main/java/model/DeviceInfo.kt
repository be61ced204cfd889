package model

/**
 * The payload of the UPDATE_DEVICE command: asks the IoT device to report the current state of
 * the printer or scanner named deviceName (type "printer" or "scanner"); sn identifies the user.
 */
data class DeviceInfo(
    val type: String,
    val deviceName: String,
    val sn: String,
)
