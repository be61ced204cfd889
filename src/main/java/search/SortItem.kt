package search

/**
 * An item listed under an index letter ("A".."Z" or "#").
 */
interface SortItem {
    fun getSortLetters(): String?
}
