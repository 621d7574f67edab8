/*
 * Holds app-wide settings as read-only vals with defaults: empty strings, integer switches of 0 or
 * 1, booleans, and null for optional text, user data and tabs; other values need code that writes
 * the fields directly.
 */
package com.garrilix.common.bean

import androidx.annotation.Keep

@Keep
class AppCommonConfigBean {
    val liuliang_group_key: String = ""
    val liuliang_group_value: String = ""
    val oss_auth_url: String = ""
    val oss_region: String = ""

    /**
     * Defaults to 0, unlike the ad switches below, which default to 1.
     */
    val ad_switch: Int  = 0

    val ad_cqp_switch: Int = 1

    val ad_qbsp_switch: Int = 1

    val ad_xxl_switch: Int = 1

    val use_mix_ad: Boolean = true
    val xxl_kp_switch: Boolean = true
    val reward_gold_ad_switch: Int = 0
    val store_kp_switch: Boolean = false

    val tool_h5_url: String? = null
    val mnbvhuiop: String? = null
    val poiuythm: String? = null
    val zxcvbgrew: String? = null
    val user_data: UserDataBean? = null
    val tab_list: List<TabBean>? = null
    val useRewardSdkCache: Boolean = false
    val tool_switch: Int = 1

    @Keep
    data class UserDataBean(
        val uid: String?,
        val app_beian: String?,
        val pic: String?,
        val uname: String?
    )
}
