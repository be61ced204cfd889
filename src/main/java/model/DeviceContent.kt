package model

/**
 * A state report of an IoT device: content holds the JSON the device sent (a PrinterStatus,
 * ScannerStatus or PrinterListResponse), null or empty while it has reported nothing.
 */
data class DeviceContent(
    val content: String? = null,
    val time: String? = null,
)
