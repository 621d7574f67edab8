/*
 * Holds a server's IP and port as text, both empty by default.
 */
package com.garrilix.tool_switch.bean

import androidx.annotation.Keep

@Keep
data class IPInfoBean (var ip: String = "",var port: String = "")
