package model

/**
 * The payload of UPDATE_PRINT_JOB_STATE: asks the IoT device to refresh the given jobs (each one
 * a serialized PrintJobDetail) on the named printer.
 */
data class PrintJobStateRequest(
    val sn: String,
    val printerName: String,
    val jobs: List<String>,
)
