package app.net.crypto

import org.apache.commons.codec.binary.Base64

/**
 * Standard Base64 (padded) over commons-codec; encode(data, false) writes no line breaks.
 */
object Base64Codec {
    fun decode(data: ByteArray): ByteArray = Base64.decodeBase64(data)

    /**
     * When chunked is true, the output is broken into 76-character lines ending in CRLF.
     */
    fun encode(data: ByteArray, chunked: Boolean): ByteArray = Base64.encodeBase64(data, chunked)
}
