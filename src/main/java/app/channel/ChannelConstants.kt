package app.channel

import app.base.config.ChannelConfig

// Channel identifiers taken from ChannelConfig.
object ChannelConstants {

    /**
     * Both values are read once when this object loads.
     */
    val DEFAULT_CHANNEL: String = ChannelConfig.DEFAULT_CHANNEL

    val FALLBACK_CHANNEL: String = ChannelConfig.FALLBACK_CHANNEL
}
