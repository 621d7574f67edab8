package com.garrilix.common.uid

import app.net.NetManager
import app.util.MmkvStore
import app.util.UserManager

/**
 * Clears the user id, looked up by name when the switch dialog changes the channel, so the next
 * config request asks the server for a new one.
 */
class UidUtil {

    // The same cleanup as ConfigInitializer's on code 11003: the uid in memory and in storage, the
    // show-uid, and the uid header of later requests.
    fun cleanUid() {
        // An empty string, not null, marks the uid as missing, both in memory and in storage.
        UserManager.setUid("")
        MmkvStore.put("KEY_UID", "")
        MmkvStore.put("KEY_SHOW_UID", "")
        NetManager.paramMap = null
    }
}
