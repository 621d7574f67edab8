/*
 * Saves a changed channel and restarts the app. In host mode with a new channel, it writes the
 * channel and a switched flag to switch_manage_prefs. It then calls cleanUid on a new UidUtil
 * instance through reflection, logging any failure. In every case it waits 200 ms and calls
 * restartApp.
 */
package app.channel.relaunch

import android.content.Context
import android.util.Log
import com.garrilix.tool_switch.ui.dialog.SwitchManageDialog
import kotlinx.coroutines.delay

suspend fun reLaunchAppCoroutine(dialog: SwitchManageDialog, beforeChannel: String?) {
    // A null beforeChannel counts as a change whenever currentChannel is non-null; equal values
    // skip all writes.
    if (dialog.hostMode && dialog.currentChannel != beforeChannel) {
        // store the new channel and mark it as switched
        val sp = dialog.context.getSharedPreferences("switch_manage_prefs", Context.MODE_PRIVATE)
        with(sp.edit()) {
            putString("current_channel_num", dialog.currentChannel)
            apply()
        }
        val sp2 = dialog.context.getSharedPreferences("switch_manage_prefs", Context.MODE_PRIVATE)
        with(sp2.edit()) {
            putBoolean("switched_channel_num", true)
            apply()
        }
        runCatching {
            val uidUtilClz = Class.forName("com.garrilix.common.uid.UidUtil")
            uidUtilClz.getDeclaredMethod("cleanUid").invoke(uidUtilClz.getDeclaredConstructor().newInstance())
        }.onFailure {
            it.printStackTrace()
            Log.d(SwitchManageDialog.TAG, "clear uid error=${it.cause}")
        }
    }
    delay(200)
    dialog.restartApp()
}
