package ipp.protocol

import ipp.attribute.IppEnum

/**
 * One value of an IPP attribute with its value tag (RFC 8010 section 3.5.2). [value] is an Int for
 * integer, a Boolean for boolean, an [IppEnum] for enum, a String for the text, name, keyword, uri,
 * charset, language and MIME types, an IntRange for rangeOfInteger, a map of member name to values
 * for a collection, and the raw bytes for any other tag.
 */
class IppValue(val tag: Int, val value: Any) {

    override fun toString(): String = when (value) {
        is ByteArray -> value.joinToString("") { "%02x".format(it) }
        else -> value.toString()
    }

    companion object {
        // out-of-band
        const val UNSUPPORTED = 0x10
        const val UNKNOWN = 0x12
        const val NO_VALUE = 0x13

        // integer types
        const val INTEGER = 0x21
        const val BOOLEAN = 0x22
        const val ENUM = 0x23

        // octetString types
        const val OCTET_STRING = 0x30
        const val DATE_TIME = 0x31
        const val RESOLUTION = 0x32
        const val RANGE_OF_INTEGER = 0x33
        const val BEG_COLLECTION = 0x34
        const val TEXT_WITH_LANGUAGE = 0x35
        const val NAME_WITH_LANGUAGE = 0x36
        const val END_COLLECTION = 0x37

        // character-string types
        const val TEXT = 0x41
        const val NAME = 0x42
        const val KEYWORD = 0x44
        const val URI = 0x45
        const val URI_SCHEME = 0x46
        const val CHARSET = 0x47
        const val NATURAL_LANGUAGE = 0x48
        const val MIME_MEDIA_TYPE = 0x49
        const val MEMBER_ATTR_NAME = 0x4A
    }
}
