package ipp.protocol

/**
 * A named IPP attribute with one or more values, all carried in one attribute group.
 */
class IppAttribute(val name: String, val values: List<IppValue>) {
    override fun toString(): String = "$name=${values.joinToString(",")}"
}
