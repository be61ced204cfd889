/*
 * Encodes and decodes IPP messages in the binary form of RFC 8010. encode gathers what write
 * produces; write emits the header, then each group's tag followed by one record per attribute
 * value, then the end-of-attributes tag. read reverses this: it parses the header and loops over
 * group tags. readAttributes gathers records until the next delimiter, and readValue turns each
 * value's bytes into a Kotlin type chosen by its tag, recursing through readCollection for
 * collections. Decoding does not always round-trip: out-of-band values become empty strings, and
 * resolutions become text.
 */
package ipp.protocol

import ipp.attribute.IppEnum
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.StandardCharsets

/**
 * An IPP request or response message as encoded by RFC 8010 section 3: version, operation id (or
 * status code in a response), request id, the attribute groups and the end-of-attributes tag. Any
 * document data follows the packet on the wire and is not part of it.
 */
class IppPacket(
    val version: Int,
    val code: Int,
    val requestId: Int,
    val groups: List<IppAttributeGroup>
) {

    /** The first group with the given tag, or null when the packet has none. */
    fun group(group: IppGroup): IppAttributeGroup? = groups.firstOrNull { it.group == group }

    fun encode(): ByteArray {
        val bytes = ByteArrayOutputStream()
        write(bytes)
        return bytes.toByteArray()
    }

    /**
     * Writes big-endian through DataOutputStream: a 2-byte version, a 2-byte code and a 4-byte
     * request id. It flushes but does not close output, so the caller can send document data after
     * the packet on the same stream.
     */
    fun write(output: OutputStream) {
        val out = DataOutputStream(output)
        out.writeShort(version)
        out.writeShort(code)
        out.writeInt(requestId)
        for (group in groups) {
            // The group tag is written even when the group has no attributes, so an empty group
            // still appears on the wire.
            out.writeByte(group.group.tag)
            for (attribute in group.attributes) {
                attribute.values.forEachIndexed { index, value ->
                    // Additional values of the same attribute carry an empty name.
                    writeValue(out, if (index == 0) attribute.name else "", value)
                }
            }
        }
        // The packet always ends with this single byte, so a packet with no groups encodes to 9
        // bytes (2 + 2 + 4 + 1).
        out.writeByte(IppGroup.END_OF_ATTRIBUTES)
        out.flush()
    }

    /**
     * Splits version into its major and minor bytes, so 0x0101 prints as 1.1; a code of 11 prints
     * as 0x000b.
     */
    override fun toString(): String =
        "IppPacket(version=${version shr 8}.${version and 0xff}, code=0x${"%04x".format(code)}, " +
            "requestId=$requestId, groups=$groups)"

    companion object {

        /** Reads one packet; the stream is left at the first byte of any document data. */
        fun read(input: InputStream): IppPacket {
            val data = DataInputStream(input)
            // Version and code are read unsigned (0 to 65535), while the request id is read as a
            // signed Int.
            val version = data.readUnsignedShort()
            val code = data.readUnsignedShort()
            val requestId = data.readInt()
            val groups = arrayListOf<IppAttributeGroup>()
            var tag = data.readUnsignedByte()
            while (tag != IppGroup.END_OF_ATTRIBUTES) {
                // Tags above 0x0F are value tags. readAttributes only returns tags at or below
                // 0x0F, so this check can fail only on the first byte after the header.
                if (tag > 0x0F) throw IllegalStateException("expected a group tag, got 0x${"%02x".format(tag)}")
                val groupTag = tag
                val attributes = arrayListOf<IppAttribute>()
                // The delimiter returned here drives the loop. The loop ends on the
                // end-of-attributes tag or with an EOFException from DataInputStream on a
                // truncated stream. A repeated group tag adds a second group, which group() never
                // returns.
                tag = readAttributes(data, attributes)
                // Unknown group tags are skipped along with their attributes.
                IppGroup.of(groupTag)?.let { groups.add(IppAttributeGroup(it, attributes)) }
            }
            return IppPacket(version, code, requestId, groups)
        }

        /**
         * Reads the attributes that follow a group tag, up to the next delimiter tag, and returns
         * that tag.
         */
        private fun readAttributes(data: DataInputStream, attributes: MutableList<IppAttribute>): Int {
            // An empty name means no attribute has started yet. Values read before the first named
            // record stay in this list and are never added.
            var name = ""
            var values = arrayListOf<IppValue>()
            while (true) {
                val tag = data.readUnsignedByte()
                if (tag <= 0x0F) {
                    if (name.isNotEmpty()) attributes.add(IppAttribute(name, values))
                    return tag
                }
                // The name and value are always consumed, even when the name is empty, to keep the
                // stream aligned.
                val nameLength = data.readUnsignedShort()
                val attrName = readString(data, nameLength)
                val value = readValue(data, tag)
                // A non-empty name starts a new attribute; an empty one adds a value to the
                // current attribute, matching write. For example, records sides=one-sided followed
                // by ""=two-sided-long-edge give one attribute with two values.
                if (nameLength > 0) {
                    if (name.isNotEmpty()) attributes.add(IppAttribute(name, values))
                    name = attrName
                    values = arrayListOf()
                }
                values.add(value)
            }
        }

        /**
         * The whole length-prefixed value is read before decoding, so the stream stays aligned
         * even when decoding falls back to raw bytes. Any tag from 0x40 to 0x5F not matched
         * earlier becomes UTF-8 text.
         */
        private fun readValue(data: DataInputStream, tag: Int): IppValue {
            val length = data.readUnsignedShort()
            val bytes = ByteArray(length)
            data.readFully(bytes)
            val value: Any = when (tag) {
                // Any length other than 4 keeps the raw bytes instead of an Int.
                IppValue.INTEGER -> if (length == 4) toInt(bytes, 0) else bytes
                IppValue.ENUM -> if (length == 4) IppEnum(toInt(bytes, 0)) else bytes
                // Any non-zero first byte is true; an empty value is false.
                IppValue.BOOLEAN -> bytes.isNotEmpty() && bytes[0].toInt() != 0
                IppValue.RANGE_OF_INTEGER -> if (length == 8) toInt(bytes, 0)..toInt(bytes, 4) else bytes
                // Nine bytes give two Ints and a unit byte. For example, 300, 300 and unit 3 give
                // "300x300dpi"; any unit other than 3 is labelled dpcm.
                IppValue.RESOLUTION ->
                    if (length == 9) "${toInt(bytes, 0)}x${toInt(bytes, 4)}${if (bytes[8].toInt() == 3) "dpi" else "dpcm"}"
                    else bytes
                // Only the text is kept and the language is dropped. For example, 00 02 'e' 'n' 00
                // 05 "hello" gives a language length of 2, an offset of 4, a text length of 5 and
                // the result "hello".
                IppValue.TEXT_WITH_LANGUAGE, IppValue.NAME_WITH_LANGUAGE -> {
                    // language length, language, text length, text
                    val languageLength = ((bytes[0].toInt() and 0xff) shl 8) or (bytes[1].toInt() and 0xff)
                    val offset = 2 + languageLength
                    val textLength = ((bytes[offset].toInt() and 0xff) shl 8) or (bytes[offset + 1].toInt() and 0xff)
                    String(bytes, offset + 2, textLength, StandardCharsets.UTF_8)
                }
                // The begCollection value itself was already consumed above; the members follow it
                // on the stream.
                IppValue.BEG_COLLECTION -> readCollection(data)
                IppValue.UNSUPPORTED, IppValue.UNKNOWN, IppValue.NO_VALUE -> ""
                in 0x40..0x5F -> String(bytes, StandardCharsets.UTF_8)
                else -> bytes
            }
            return IppValue(tag, value)
        }

        /**
         * Reads collection members (memberAttrName followed by its values) up to endCollection.
         */
        private fun readCollection(data: DataInputStream): Map<String, List<IppValue>> {
            // LinkedHashMap keeps members in the order they appear. Record names are read and
            // discarded; values before any memberAttrName go under the key "". Nested collections
            // recurse through readValue.
            val members = LinkedHashMap<String, MutableList<IppValue>>()
            var member = ""
            while (true) {
                val tag = data.readUnsignedByte()
                val nameLength = data.readUnsignedShort()
                readString(data, nameLength)
                if (tag == IppValue.END_COLLECTION) {
                    // endCollection still carries a value-length field, which must be consumed.
                    readValue(data, tag)
                    return members
                }
                val value = readValue(data, tag)
                if (tag == IppValue.MEMBER_ATTR_NAME) {
                    member = value.value.toString()
                    // A repeated member name replaces the earlier values of that member.
                    members[member] = arrayListOf()
                } else {
                    members.getOrPut(member) { arrayListOf() }.add(value)
                }
            }
        }

        private fun readString(data: DataInputStream, length: Int): String {
            if (length == 0) return ""
            val bytes = ByteArray(length)
            data.readFully(bytes)
            return String(bytes, StandardCharsets.UTF_8)
        }

        /**
         * Combines four bytes big-endian; for example, 00 00 01 2C gives 300.
         */
        private fun toInt(bytes: ByteArray, offset: Int): Int =
            ((bytes[offset].toInt() and 0xff) shl 24) or
                ((bytes[offset + 1].toInt() and 0xff) shl 16) or
                ((bytes[offset + 2].toInt() and 0xff) shl 8) or
                (bytes[offset + 3].toInt() and 0xff)

        /**
         * The Kotlin type of value chooses the encoding, not its tag. An Int writes 4 bytes under
         * any tag; an IntRange writes first and last; any other type is written as the UTF-8 bytes
         * of its toString.
         */
        private fun writeValue(out: DataOutputStream, name: String, value: IppValue) {
            out.writeByte(value.tag)
            val nameBytes = name.toByteArray(StandardCharsets.UTF_8)
            out.writeShort(nameBytes.size)
            out.write(nameBytes)
            val raw = value.value
            when {
                raw is Int -> {
                    out.writeShort(4); out.writeInt(raw)
                }
                raw is IppEnum -> {
                    out.writeShort(4); out.writeInt(raw.value)
                }
                raw is Boolean -> {
                    out.writeShort(1); out.writeByte(if (raw) 1 else 0)
                }
                raw is IntRange -> {
                    out.writeShort(8); out.writeInt(raw.first); out.writeInt(raw.last)
                }
                raw is ByteArray -> {
                    out.writeShort(raw.size); out.write(raw)
                }
                else -> {
                    val bytes = raw.toString().toByteArray(StandardCharsets.UTF_8)
                    out.writeShort(bytes.size)
                    out.write(bytes)
                }
            }
        }
    }
}
