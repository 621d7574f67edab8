/*
 * Returns the stored channel number from switch_manage_prefs, or ChannelConfig.channelNumLazy's
 * value when none is saved.
 */
package data.prefs

import android.content.Context
import app.channel2.ChannelConfig

/**
 * 读取当前渠道信息
 */
fun Context.getCurrentChannel(): String? {
    return getSharedPreferences("switch_manage_prefs", Context.MODE_PRIVATE)
        .getString(
            "current_channel_num",
            ChannelConfig.channelNumLazy.value,
        )
}
