package app.channel2

import android.util.Log
import app.channel.ChannelManager
import com.garrilix.tool_switch.bean.IPInfoBean

object ChannelConfig {
    const val TAG = "\u051e"
    val channelMap: HashMap<String, IPInfoBean> = hashMapOf(
        "tool" to IPInfoBean("10.1.10.111", "8094"),
        "feed" to IPInfoBean("10.1.248.97", "8080"),
    )
    /**
     * Resolved once on first access and cached from ChannelManager.channelMap; if both reads fail,
     * the value stays the empty string for the life of the process.
     */
    val channelNumLazy: Lazy<String> = lazy {
        var curChannelNum: String = ""
        // Any failure here falls through to the second source instead of propagating.
        runCatching {
            // The online channel of the channel table; a missing entry throws, which also triggers
            // the fallback.
            curChannelNum = ChannelManager.channelMap.getValue("test_online")
            Log.d(ChannelConfig.TAG, "curChannelNum=$curChannelNum")
        }.onFailure {
            it.printStackTrace()
            Log.d(ChannelConfig.TAG, "curChannelNum error=${it.cause} ${it.localizedMessage} ${it.message}")
            // the second source is only read when the first one fails
            runCatching {
                curChannelNum = ChannelManager.channelMap["test_online"] as String
            }.onFailure {
                it.printStackTrace()
                Log.d(ChannelConfig.TAG, "secondCurChannelNum error=${it.cause} ${it.localizedMessage} ${it.message}")
            }
        }
        // Logged whichever source succeeded, so this line alone does not tell which one was used.
        Log.d(ChannelConfig.TAG, "secondCurChannelNum=$curChannelNum")
        curChannelNum
    }
}
