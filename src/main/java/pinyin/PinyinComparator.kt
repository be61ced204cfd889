package pinyin

import search.SortItem

/**
 * Orders items by their index letter, A to Z, with "#" (no letter) last.
 */
class PinyinComparator : Comparator<SortItem> {
    override fun compare(o1: SortItem, o2: SortItem): Int {
        val l1 = o1.getSortLetters() ?: "#"
        val l2 = o2.getSortLetters() ?: "#"
        return when {
            l1 == l2 -> 0
            l1 == "#" -> 1
            l2 == "#" -> -1
            else -> l1.compareTo(l2)
        }
    }
}
