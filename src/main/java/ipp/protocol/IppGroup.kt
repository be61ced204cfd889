package ipp.protocol

/**
 * IPP attribute group delimiter tags (RFC 8010 section 3.5.1).
 */
enum class IppGroup(val tag: Int) {
    OPERATION(0x01),
    JOB(0x02),
    PRINTER(0x04),
    UNSUPPORTED(0x05);

    companion object {
        /** End-of-attributes tag, which closes the last group of a packet. */
        const val END_OF_ATTRIBUTES = 0x03

        fun of(tag: Int): IppGroup? = values().firstOrNull { it.tag == tag }
    }
}
