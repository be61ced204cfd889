package model

/**
 * The printers an IoT device reports (code 200 when the list is valid), each with the media it
 * has loaded.
 */
data class PrinterListResponse(
    val code: Int,
    val printers: List<PrinterItem>? = null,
) {
    data class PrinterItem(
        val name: String,
        val mediaReady: String? = null,
    ) {
        /** The media the printer has loaded, e.g. "iso_a4_210x297mm". */
        fun checkState(): String? = mediaReady
    }
}
