package app.net

import android.content.Context
import app.channel2.ChannelConfig
import app.net3.RetrofitManager

/**
 * The settings that point the app at its API server, read at app start from the prefs file
 * "switch_manage_prefs" (the switch dialog's own file):
 * - "current_ip_address_for_tool", "current_port_num_for_tool": the server address (the switch
 *   dialog writes them; fallback ChannelConfig.channelMap["tool"]);
 * - "config_client_private_key" (PKCS#8, Base64) and "config_server_public_key" (X.509, Base64):
 *   the key pair of the config request (slot "1"), in place of RetrofitManager's defaults;
 * - "config_app_id": the app id every request carries ("" when unset).
 */
object ServerSetting {
    const val PREFS = "switch_manage_prefs"
    const val KEY_IP = "current_ip_address_for_tool"
    const val KEY_PORT = "current_port_num_for_tool"
    const val KEY_CLIENT_PRIVATE_KEY = "config_client_private_key"
    const val KEY_SERVER_PUBLIC_KEY = "config_server_public_key"
    const val KEY_APP_ID = "config_app_id"

    /** http://ip:port/ of the API server. */
    @JvmStatic
    fun baseUrl(context: Context): String {
        val sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val tool = ChannelConfig.channelMap["tool"]
        // A stored value wins over the "tool" channel entry. The channel entry is only the
        // fallback.
        val ip = sp.getString(KEY_IP, tool?.ip)
        val port = sp.getString(KEY_PORT, tool?.port)
        return "http://$ip:$port/"
    }

    @JvmStatic
    fun appId(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_APP_ID, "") ?: ""

    /** Stores the config key pair of the setting, when both halves are set, as slot "1". */
    @JvmStatic
    fun storeConfigKeys(context: Context) {
        val sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val privateKey = sp.getString(KEY_CLIENT_PRIVATE_KEY, null)
        val publicKey = sp.getString(KEY_SERVER_PUBLIC_KEY, null)
        // Only a complete pair is stored. One half alone stores nothing, and the defaults stay.
        if (privateKey != null && publicKey != null) {
            // The last argument is slot "1", the slot the config request uses.
            RetrofitManager.getInstance().storeCryptoConfig(privateKey, publicKey, 16, 8, "i", "q", "1")
        }
    }
}
