package model

/**
 * A row of the scan history: the page images, the result's status (PENDING, RUNNING, DONE,
 * DISCARDED, ERROR), its score and the detail shown in brackets.
 */
data class ScanResultItem(
    val images: List<String>,
    val status: String,
    val score: Int,
    val detail: Int,
)
