// Stand-in for the APK channel reader (Walle's ChannelReader.getRaw, com.meituan.android.walle,
// not served): reads the channel payload, the value with id 0x71777777 in the APK Signing Block
// that sits right before the zip central directory.
package com.meituan.android.walle

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

object ChannelReader {
    private const val CHANNEL_BLOCK_ID = 0x71777777
    private const val EOCD_SIGNATURE = 0x06054b50
    private const val EOCD_MIN_SIZE = 22
    private const val SIG_BLOCK_MAGIC = "APK Sig Block 42"

    /**
     * The payload as UTF-8 text, or null when the file cannot be read, is no zip, has no signing
     * block, or the block has no channel entry.
     */
    fun getRaw(apkFile: File): String? = try {
        RandomAccessFile(apkFile, "r").use { raf -> readPayload(raf) }
    } catch (e: Exception) {
        null
    }

    private fun readPayload(raf: RandomAccessFile): String? {
        val cdOffset = centralDirectoryOffset(raf) ?: return null
        // Block layout: size (8) | pairs | size (8) | magic (16), sizes counting all but the first.
        if (cdOffset < 32) return null
        val footer = read(raf, cdOffset - 24, 24)
        val magic = ByteArray(16).also { footer.position(8); footer.get(it) }
        if (String(magic, Charsets.US_ASCII) != SIG_BLOCK_MAGIC) return null
        val blockSize = footer.getLong(0)
        val blockStart = cdOffset - blockSize - 8
        if (blockSize < 24 || blockStart < 0) return null
        val block = read(raf, blockStart, (blockSize + 8).toInt())
        if (block.getLong(0) != blockSize) return null
        // Pairs: length (8, counting the id) | id (4) | value.
        var pos = 8
        val pairsEnd = block.capacity() - 24
        while (pos + 12 <= pairsEnd) {
            val length = block.getLong(pos)
            if (length < 4 || length > pairsEnd - pos - 8) return null
            val id = block.getInt(pos + 8)
            if (id == CHANNEL_BLOCK_ID) {
                val value = ByteArray((length - 4).toInt())
                block.position(pos + 12)
                block.get(value)
                return String(value, Charsets.UTF_8)
            }
            pos += 8 + length.toInt()
        }
        return null
    }

    /** The central directory offset from the End of Central Directory record, searched from the end. */
    private fun centralDirectoryOffset(raf: RandomAccessFile): Long? {
        val fileSize = raf.length()
        if (fileSize < EOCD_MIN_SIZE) return null
        val tailSize = minOf(fileSize, (EOCD_MIN_SIZE + 0xFFFF).toLong()).toInt()
        val tail = read(raf, fileSize - tailSize, tailSize)
        for (i in tailSize - EOCD_MIN_SIZE downTo 0) {
            // The comment length must reach exactly to the end of the file.
            if (tail.getInt(i) == EOCD_SIGNATURE &&
                (tail.getShort(i + 20).toInt() and 0xFFFF) == tailSize - EOCD_MIN_SIZE - i
            ) {
                return tail.getInt(i + 16).toLong() and 0xFFFFFFFFL
            }
        }
        return null
    }

    private fun read(raf: RandomAccessFile, offset: Long, size: Int): ByteBuffer {
        val bytes = ByteArray(size)
        raf.seek(offset)
        raf.readFully(bytes)
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
    }
}
