package search

import java.util.Locale

/**
 * Matches a search text against an item's text or its pinyin: the text contains the search,
 * or the joined spellings contain it, or the joined first letters of the spellings do
 * ("zs" and "zhangs" both find "张三").
 */
open class FuzzyMatcher {
    open fun matches(constraint: CharSequence, sourceKey: String?, fuzzyKey: List<String>?): Boolean {
        val search = constraint.toString().trim().lowercase(Locale.getDefault())
        if (search.isEmpty()) return true
        if (sourceKey != null && sourceKey.lowercase(Locale.getDefault()).contains(search)) return true
        if (fuzzyKey.isNullOrEmpty()) return false
        val spelled = fuzzyKey.joinToString("").lowercase(Locale.getDefault())
        val initials = fuzzyKey.joinToString("") { it.take(1) }.lowercase(Locale.getDefault())
        return spelled.contains(search) || initials.contains(search)
    }
}

typealias DefaultFuzzyMatcher = FuzzyMatcher
