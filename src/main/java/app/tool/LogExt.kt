package app.tool

import android.util.Log

/**
 * Logs this text under the tool module's tag and hands it back.
 */
fun String.logAnd(): String {
    // Returns the same text, so the call can wrap an expression inline.
    Log.d("ToolModule", this)
    return this
}
