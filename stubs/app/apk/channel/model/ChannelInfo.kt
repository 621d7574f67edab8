// Stand-in for the APK channel reader's ChannelInfo (Walle, com.meituan.android.walle, not served):
// the channel read from an APK's channel payload and the payload's other entries.
package app.apk.channel.model

class ChannelInfo(val channel: String?, val extraInfo: Map<String, String>?)
