package app.channel

// Channel identifiers taken from ChannelManager.
object ChannelConstants {

    /**
     * Both values are read once when this object loads.
     */
    val DEFAULT_CHANNEL: String = ChannelManager.defaultChannel

    val FALLBACK_CHANNEL: String = ChannelManager.channelMap.getValue("test_online")
}
