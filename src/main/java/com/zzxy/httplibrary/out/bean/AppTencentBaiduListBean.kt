package com.zzxy.httplibrary.out.bean

import androidx.annotation.Keep

/**
 * The key sets the app config carries encrypted in "mnbvhuiop": the normal set (flag "3") and the
 * withdrawal set (flag "2").
 */
@Keep
class AppTencentBaiduListBean {
    val normal: KeySet? = null
    val withdrawal: KeySet? = null

    @Keep
    class KeySet {
        /**
         * Empty-string defaults stay when the JSON lacks the key, so read them as "not given".
         */
        val cKey: String = ""
        val sKey: String = ""
        val intA: Int = 0
        val intB: Int = 0
        val base64ReplaceKey: String? = null
        val base64ReplaceValue: String? = null
    }
}
