package app.channel

import android.content.Context
import android.text.TextUtils
import com.meituan.android.walle.ChannelInfo
import app.core.AppGlobals
import data.prefs.getCurrentChannel
import com.meituan.android.walle.ChannelReader
import java.io.File
import org.json.JSONException
import org.json.JSONObject

// ChannelManager resolves the distribution channel for the current install.
object ChannelManager {

    // Channel name to channel identifier. Declared first: ChannelConfig.channelNumLazy reads it
    // while channelId below is being set.
    val channelMap: Map<String, String> = mapOf(
        "test_online" to "121430",
        "baidu" to "121440",
        "baidu_leying" to "0",
        "rongyao" to "121439",
        "kuaishou" to "121437",
        "toutiao" to "121436",
        "guangdiantong" to "121438",
        "huawei" to "121434",
        "xiaomi" to "121435",
        "oppo" to "121432",
        "vivo" to "121433",
        "test_dev" to "27327",
    )

    // Distribution channel identifier: the stored one after a channel switch, else "121430".
    val channelId: String = run {
        // Evaluated once when the object loads; throws if the application is not yet set.
        val app = AppGlobals.application!!
        val sp = app.getSharedPreferences("switch_manage_prefs", Context.MODE_PRIVATE)
        // Only after a recorded switch is the stored channel used.
        val switched = sp.getBoolean("switched_channel_num", false)
        if (switched) {
            // A switch with no stored channel yields an empty id, not "121430".
            AppGlobals.application!!.getCurrentChannel().orEmpty()
        } else {
            "121430"
        }
    }

    // defaultChannel acts as a fallback when the APK carries no channel.
    val defaultChannel: String = channelId

    // getChannel returns the channel stored in the installed APK, or the default value when absent.
    fun getChannel(): String {
        // Reads the channel payload embedded in this install's APK file.
        val app = AppGlobals.application!!
        var sourceDir: String? = null
        try {
            // Failures reading applicationInfo are ignored and lead to the default.
            sourceDir = app.applicationInfo?.sourceDir
        } catch (ignored: Throwable) {
        }
        var channelInfo: ChannelInfo? = null
        if (!TextUtils.isEmpty(sourceDir)) {
            val apkFile = File(sourceDir!!)
            var map: HashMap<String, String>? = null
            try {
                // A null payload means the APK holds no channel block.
                val str: String? = ChannelReader.getRaw(apkFile)
                if (str != null) {
                    val obj = JSONObject(str)
                    val it = obj.keys()
                    val mapTemp = HashMap<String, String>()
                    while (it.hasNext()) {
                        val keyTemp = it.next().toString()
                        // Every value is read as a string; a non-string value throws JSONException
                        // and drops the whole map.
                        mapTemp.put(keyTemp, obj.getString(keyTemp))
                    }
                    map = mapTemp
                }
            } catch (e: JSONException) {
                // Malformed JSON falls back to the default channel.
                e.printStackTrace()
            }
            if (map != null) {
                val channelTemp = map.get("channel")
                // The remaining entries are kept as extra channel info.
                map.remove("channel")
                channelInfo = ChannelInfo(channelTemp, map)
            }
        }
        // Example: payload {"channel":"121436"} returns "121436"; no payload returns
        // defaultChannel.
        return channelInfo?.channel ?: defaultChannel
    }
}
