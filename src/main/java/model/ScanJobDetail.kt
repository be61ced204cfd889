package model

/**
 * A scan job as the IoT device reports it in a SCAN log (the log's content JSON).
 */
data class ScanJobDetail(
    val taskId: Int = 0,
    val room: String? = null,
    val card: String? = null,
    val interrupted: Boolean = false,
    val totalCount: Int = 0,
    val scanCount: Int = 0,
    val cardMode: String = "",
    val dzx: Boolean = false,
    val pyres: Boolean = false,
    val code: String = "",
    val handleStrategy: String? = null,
    val remark: String? = null,
    val printTime: String? = null,
)
