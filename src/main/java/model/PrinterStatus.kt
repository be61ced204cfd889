package model

/**
 * A printer's state as its IoT device reports it: code 200 ready, 6002 ready with a problem named
 * by stateReason (an IPP printer-state-reasons keyword), 6006 offline.
 */
data class PrinterStatus(
    val code: Int,
    val stateReason: String? = null,
)
