/*
 * Carries one job's URL, ids, numeric state, reasons and completed-sheets text.
 */
package app.print.model

data class JobState(
    val jobUrl: String,
    val jobId: String,
    val jobState: Int,
    val stateReasons: String,
    val jobUuid: String,
    val jobMediaSheetsCompleted: String
)
