package model

/**
 * A printer or scanner reachable through a cloud IoT device: equipmentName is the printer's or
 * scanner's own name, iotName the name of the IoT device that commands it.
 */
data class DeviceItem(
    val equipmentName: String,
    val iotName: String,
)
