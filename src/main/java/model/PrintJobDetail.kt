package model

/**
 * A print job as the IoT device reports it in a PRINT log (the log's content JSON).
 */
data class PrintJobDetail(
    val id: Int = 0,
    val jobId: Int = 0,
    val status: String? = null,
    val printTime: String? = null,
    val documentName: String? = null,
    val pageCount: Int = 0,
    val copies: Int = 1,
    val colorMode: String? = null,
    val orientation: String? = null,
    val fileType: String = "",
    val filePath: String? = null,
    val fileUrl: String = "",
    val printerName: String? = null,
    val sides: String? = null,
    val paperSize: String = "",
)
