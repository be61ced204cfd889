package ipp.attribute

import ipp.protocol.IppAttribute
import ipp.protocol.IppValue

/**
 * An IPP attribute name with the value tag its values are encoded with.
 */
class IppName(val name: String, val tag: Int) {

    fun withValue(value: String): IppAttribute = IppAttribute(name, listOf(IppValue(tag, value)))

    fun withValue(value: Int): IppAttribute =
        IppAttribute(name, listOf(IppValue(tag, if (tag == IppValue.ENUM) IppEnum(value) else value)))

    /** A multi-valued attribute: [value] first, then [values] in order. */
    fun withValues(value: String, values: Array<String>): IppAttribute =
        IppAttribute(name, (arrayOf(value) + values).map { IppValue(tag, it) })

    override fun toString(): String = name
}
