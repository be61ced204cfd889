/*
 * Pairs an IPP packet with an optional payload stream that is released on close().
 */
package ipp

import ipp.protocol.IppPacket
import java.io.Closeable
import java.io.InputStream

class IppPacketData(
    val packet: IppPacket,
    val data: InputStream?
) : Closeable {
    /**
     * The packet-only form leaves data null, so close() then does nothing.
     */
    constructor(ippPacket: IppPacket) : this(ippPacket, null)

    override fun close() {
        data?.close()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IppPacketData) return false

        if (packet != other.packet) return false
        // Streams are compared with their own equals, not by content.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = packet.hashCode()
        // Combines with multiplier 31; a null stream contributes 0.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "IppPacketData(packet=$packet, data=$data)"
    }

}
