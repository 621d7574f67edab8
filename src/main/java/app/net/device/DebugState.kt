/*
 * Holds one process-wide debug flag, off until set.
 */
package app.net.device

object DebugState {
    var debugEnabled = false
}
