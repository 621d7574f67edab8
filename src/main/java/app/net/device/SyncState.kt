/*
 * Holds a sync timestamp and a sync flag, starting at 0 and false.
 */
package app.net.device

object SyncState {
    var lastSyncTime: Long = 0
    var synced = false
}
