package model

/**
 * A row of the print job list: a PRINT log of the IoT device (its id, title and time) and, when
 * the log's content could be read, the job it describes.
 */
class PrintJobItem(
    val id: Int,
    val errorMessage: String?,
    val printTime: String?,
) {
    var detail: PrintJobDetail? = null

    /** The log's number, shown in the list. */
    val index: Int
        get() = id
}
