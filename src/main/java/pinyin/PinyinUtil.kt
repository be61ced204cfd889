package pinyin

import android.icu.text.Transliterator

/**
 * Spells Chinese text in pinyin, one entry per character ("张三" -> ["zhang", "san"]); other
 * characters stay as they are. Null or empty text gives null.
 */
object PinyinUtil {
    private val toLatin: Transliterator by lazy { Transliterator.getInstance("Han-Latin/Names; Latin-ASCII; Lower") }

    fun spell(text: String?): List<String>? {
        if (text.isNullOrEmpty()) return null
        val spells = mutableListOf<String>()
        var i = 0
        while (i < text.length) {
            val cp = text.codePointAt(i)
            val ch = String(Character.toChars(cp))
            spells.add(toLatin.transliterate(ch).trim())
            i += Character.charCount(cp)
        }
        return spells
    }
}
