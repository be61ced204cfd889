package ipp.protocol

import ipp.attribute.IppName

/**
 * The attributes of one group of an IPP packet, in the order they were encoded.
 */
class IppAttributeGroup(val group: IppGroup, val attributes: List<IppAttribute>) {

    /** First value of the attribute named [name], or null when the group lacks it. */
    operator fun get(name: String): IppValue? =
        attributes.firstOrNull { it.name == name }?.values?.firstOrNull()

    fun get(name: IppName): IppValue? = get(name.name)

    /** Every value of the attribute, or null when the group lacks it. */
    fun list(name: IppName): List<IppValue>? =
        attributes.firstOrNull { it.name == name.name }?.values

    override fun toString(): String = "$group$attributes"
}
