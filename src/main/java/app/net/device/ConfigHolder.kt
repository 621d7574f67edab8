package app.net.device

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object ConfigHolder {
    /**
     * Built once at first access of ConfigHolder.
     */
    val clientConfig: Gson = GsonBuilder().create()
}
