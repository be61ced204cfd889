/*
 * Same fields as JobState, but the state is text and there is no sheet count.
 */
package app.print.model

data class PrintJob(
    val jobUrl: String,
    val jobId: String,
    val jobState: String,
    val stateReasons: String,
    val jobUuid: String,
)
