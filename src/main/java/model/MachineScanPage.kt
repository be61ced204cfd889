package model

/**
 * A page of scanned answer sheets of a template with their scores.
 */
data class MachineScanPage(
    val items: List<Item> = emptyList(),
) {
    data class Item(
        val id: Int,
        val name: String,
        val images: String,
        val score: Int = 0,
    )
}
