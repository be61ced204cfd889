package model

/**
 * A page of machine-scanned answer sheets of a template.
 */
data class ScanResultPage(
    val items: List<Item> = emptyList(),
) {
    data class Item(
        val id: Int,
        val name: String,
        val imageUrls: List<String> = emptyList(),
    )
}
