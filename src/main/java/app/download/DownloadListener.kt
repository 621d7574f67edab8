/*
 * Reports a download's outcome: the written file, or an error code and message.
 */
package app.download

import java.io.File

interface DownloadListener {
    fun downloadSuccess(file: File)
    fun downloadFail(code: Int, msg: String)
}
