package search

/**
 * An item that a fuzzy search can match: by its own text (the source key) or by the pinyin
 * spellings of that text (the fuzzy key).
 */
interface FuzzySearchItem {
    fun getSourceKey(): String?

    fun getFuzzyKey(): List<String>?
}
