package ipp.attribute

/**
 * The value of an IPP enum attribute (value tag 0x23), e.g. job-state 3..9.
 */
class IppEnum(val value: Int) {
    override fun equals(other: Any?): Boolean = other is IppEnum && other.value == value
    override fun hashCode(): Int = value
    override fun toString(): String = value.toString()
}
