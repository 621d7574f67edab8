package app.net.device

import app.util.ConfigBuilder
import app.util.JsonUtil

object ConfigHolder {
    /**
     * Built once at first access of ConfigHolder, with debug switched off.
     */
    val clientConfig: JsonUtil = ConfigBuilder().setDebug(false).build()
}
