package model

/**
 * A row of the scan job list: a SCAN log of the IoT device (its id, title and time) and, when the
 * log's content could be read, the job it describes.
 */
class ScanJobItem(
    val id: Int,
    val errorMessage: String?,
    val printTime: String?,
) {
    var detail: ScanJobDetail? = null

    /** The log's number, shown in the list. */
    val index: Int
        get() = id

    /** The task shown when the log has no job detail. */
    val taskId: Int
        get() = id
}
