/*
 * Bridges an OkHttp download to an optional DownloadListener. A transport failure, or a read or
 * write error while copying, reports code -1. A non-2xx response reports its HTTP status and
 * message. A successful body is streamed in 4096-byte chunks into the target file, and then
 * downloadSuccess is called.
 */
package app.download

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class FileDownloadCallback(val listener: DownloadListener?, private val file: File) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        listener?.downloadFail(-1, e.message ?: "")
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val code = response.code
        if (response.isSuccessful) {
            val inputStream = response.body?.byteStream()
            inputStream?.let {
                // A read or write failure mid-copy reports -1 with its message; both streams are
                // closed either way.
                try {
                    FileOutputStream(file).use { fileOutputStream ->
                        val buffer = ByteArray(4096)
                        var len: Int
                        // read returns the bytes filled, up to 4096, or -1 at end of stream.
                        // Writing only len bytes means a short final read, for example 1000 bytes,
                        // adds no stale buffer data.
                        while (it.read(buffer).also { len = it } != -1) {
                            fileOutputStream.write(buffer, 0, len)
                        }
                        fileOutputStream.flush()
                    }
                } catch (e: IOException) {
                    listener?.downloadFail(-1, e.message ?: "")
                    return
                } finally {
                    it.close()
                }
                listener?.downloadSuccess(file)
            } ?: run {
                listener?.downloadFail(-1, "文件是空的")
            }
        } else {
            response.close()
            listener?.downloadFail(code, response.message)
        }
    }
}
