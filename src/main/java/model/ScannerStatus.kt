package model

/**
 * A scanner's state as its IoT device reports it: code 200 ready, 6002 ready with a problem,
 * 6005/6007 scan errors, 6006 offline; message describes the state.
 */
data class ScannerStatus(
    val code: Int,
    val message: String? = null,
)
