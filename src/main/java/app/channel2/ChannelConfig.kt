package app.channel2

import android.util.Log
import com.garrilix.tool_switch.bean.IPInfoBean

object ChannelConfig {
    const val TAG = "\u051e"
    val channelMap: HashMap<String, IPInfoBean> = hashMapOf(
        "tool" to IPInfoBean("10.1.10.111", "8094"),
        "feed" to IPInfoBean("10.1.248.97", "8080"),
    )
    /**
     * Resolved once on first access and cached; if both reflective reads fail, the value stays the
     * empty string for the life of the process.
     */
    val channelNumLazy: Lazy<String> = lazy {
        var curChannelNum: String = ""
        // Any failure here, whether class, field, constructor or cast, falls through to the second
        // source instead of propagating.
        runCatching {
            val channelHolderClz = Class.forName("\u0c96.\u17ae.\u151b.\u1685.\u1685")
            val field = channelHolderClz.getDeclaredField("mOnlineChannel")
            val channelHolderInstance = channelHolderClz.getDeclaredConstructor().newInstance()
            field.isAccessible = true
            // The cast throws if the field holds null or a non-String, which also triggers the
            // fallback.
            curChannelNum = field.get(channelHolderInstance) as String
            Log.d(ChannelConfig.TAG, "curChannelNum=$curChannelNum")
        }.onFailure {
            it.printStackTrace()
            Log.d(ChannelConfig.TAG, "curChannelNum error=${it.cause} ${it.localizedMessage} ${it.message}")
            // the second source is only read when the first one fails
            runCatching {
                val fallbackClz = Class.forName("\u0c96.\u17ae.\u1685.\u051e\$\u051e")
                val fallbackField = fallbackClz.getDeclaredField("test_online")
                val fallbackInstance = fallbackClz.getDeclaredConstructor().newInstance()
                fallbackField.isAccessible = true
                curChannelNum = fallbackField.get(fallbackInstance) as String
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
