package app.client

import ipp.IppPacketData
import ipp.protocol.IppPacket
import java.io.ByteArrayInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

/**
 * Sends IPP requests over HTTP (RFC 8010 section 4): the packet and any document data go as the
 * body of one POST with Content-Type application/ipp, and the reply body is decoded as a packet.
 * ipp:// URIs are reached through http on port 631 unless they name a port; ipps:// through https.
 */
class IppRequestClient(
    private val connectTimeout: Int = 15_000,
    private val readTimeout: Int = 60_000
) {

    @Throws(IOException::class)
    fun send(uri: URI, data: IppPacketData): IppPacketData {
        val connection = URL(httpUrl(uri)).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = connectTimeout
            connection.readTimeout = readTimeout
            connection.setRequestProperty("Content-Type", "application/ipp")
            connection.setChunkedStreamingMode(0)
            connection.outputStream.use { out ->
                data.packet.write(out)
                data.data?.copyTo(out)
            }
            val code = connection.responseCode
            if (code != HttpURLConnection.HTTP_OK) {
                throw IOException("IPP request to $uri failed with HTTP $code")
            }
            val body = connection.inputStream.use { it.readBytes() }
            val input = ByteArrayInputStream(body)
            val packet = IppPacket.read(input)
            // Whatever follows the attributes (e.g. a scanned document) is handed back as data.
            return IppPacketData(packet, if (input.available() > 0) input else null)
        } finally {
            data.close()
            connection.disconnect()
        }
    }

    private fun httpUrl(uri: URI): String {
        val scheme = when (uri.scheme?.lowercase()) {
            "ipps", "https" -> "https"
            else -> "http"
        }
        val port = when {
            uri.port != -1 -> uri.port
            uri.scheme.equals("ipp", true) || uri.scheme.equals("ipps", true) -> 631
            else -> -1
        }
        val path = if (uri.rawPath.isNullOrEmpty()) "/" else uri.rawPath
        return URI(scheme, null, uri.host, port, null, null, null).toString() + path +
            (uri.rawQuery?.let { "?$it" } ?: "")
    }
}
