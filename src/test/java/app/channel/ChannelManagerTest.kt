/*
 * Checks under Robolectric that ChannelManager.getChannel reads the channel from a JSON payload in
 * the APK Signing Block of the file at the application's sourceDir, and falls back when that block
 * is absent. It also checks that getCurrentChannel prefers a channel stored in the
 * switch_manage_prefs preferences. The apk helper writes such files. setUp saves the real
 * sourceDir and tearDown puts it back.
 */
package app.channel

import android.content.Context
import app.core.AppGlobals
import android.app.Application
import data.prefs.getCurrentChannel
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class ChannelManagerTest {
    private lateinit var app: Application
    private var sourceDir: String? = null

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppGlobals.application = app
        sourceDir = app.applicationInfo.sourceDir
    }

    @After
    fun tearDown() {
        // The package's ApplicationInfo outlives this test: later tests get their APK path back.
        app.applicationInfo.sourceDir = sourceDir
    }

    @Test
    fun getChannelReadsTheApkPayloadElseFallsBack() {
        // The payload carries a key besides channel; only the channel value is expected back.
        app.applicationInfo.sourceDir = apk("""{"channel":"121436","extra":"x"}""").path
        assertEquals("121436", ChannelManager.getChannel())

        // A plain zip with no signing block gives the same fallback that getCurrentChannel returns
        // while nothing is stored.
        app.applicationInfo.sourceDir = apk(null).path
        assertEquals("121430", ChannelManager.getChannel())
    }

    @Test
    fun currentChannelIsTheStoredOneElseTheConfiguredOne() {
        assertEquals("121430", app.getCurrentChannel())
        // commit rather than apply, so the value is written before the next read.
        app.getSharedPreferences("switch_manage_prefs", Context.MODE_PRIVATE).edit()
            .putString("current_channel_num", "121440").commit()
        assertEquals("121440", app.getCurrentChannel())
    }

    /** A zip file, with an APK Signing Block (a v2 entry, then the channel entry) when payload is given. */
    private fun apk(payload: String?): File {
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use {
                it.putNextEntry(ZipEntry("AndroidManifest.xml"))
                it.write(ByteArray(64) { i -> i.toByte() })
                it.closeEntry()
            }
        }.toByteArray()
        val file = File.createTempFile("channel", ".apk").apply { deleteOnExit() }
        if (payload == null) return file.apply { writeBytes(zip) }
        val le = { size: Int -> ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN) }
        // Searches backwards for the End of Central Directory signature, starting at the last
        // place the 22-byte record can begin; the archive has no comment, so the first hit is at
        // size - 22.
        val eocd = (zip.size - 22 downTo 0).first { le(4).put(zip, it, 4).getInt(0) == 0x06054b50 }
        // Bytes 16 to 19 of the EOCD hold the central directory's start, which is where the
        // signing block must be inserted.
        val cdOffset = le(4).put(zip, eocd + 16, 4).getInt(0)
        val v2 = ByteArray(40) { 7 }
        val value = payload.toByteArray()
        // Each pair is an 8-byte length counting the 4-byte id plus its value, then the id, then
        // the value; e.g. the 40-byte v2 entry gets length 44 and takes 12 + 40 bytes.
        val pairs = le(12 + v2.size + 12 + value.size)
            .putLong(4L + v2.size).putInt(0x7109871a).put(v2)
            .putLong(4L + value.size).putInt(0x71777777).put(value).array()
        // The size counts the pairs, the trailing size copy (8) and the 16-byte magic, but not the
        // leading size field, hence pairs.size + 24.
        val blockSize = pairs.size + 24L
        val block = le(8 + blockSize.toInt()).putLong(blockSize).put(pairs).putLong(blockSize)
            .put("APK Sig Block 42".toByteArray()).array()
        // Inserting the block before the central directory moves the directory and the EOCD up by
        // block.size.
        val out = zip.copyOfRange(0, cdOffset) + block + zip.copyOfRange(cdOffset, zip.size)
        // The EOCD now starts at cdOffset + block.size + (eocd - cdOffset); its directory-offset
        // field, 16 bytes in, is rewritten to the shifted start.
        le(4).putInt(cdOffset + block.size).array().copyInto(out, cdOffset + block.size + (eocd - cdOffset) + 16)
        return file.apply { writeBytes(out) }
    }
}
