// Stand-in for the APK channel reader's ChannelInfo (Walle, com.meituan.android.walle, not served):
// the channel read from an APK's channel payload and the payload's other entries.
package com.meituan.android.walle

class ChannelInfo(val channel: String?, val extraInfo: Map<String, String>?)
