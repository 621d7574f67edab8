package com.garrilix.tool2.base.bean

import androidx.annotation.Keep

/**
 * One row of the mine page: its title, an optional icon URL (empty or null shows no icon), the
 * page it opens (one of the MineItem.TYPE_* values) and, for a web page, its URL.
 */
@Keep
data class MineItem(
    val text: String?,
    val img: String?,
    val type: String? = null,
    val url: String? = null
) {
    /**
     * The values a row's type may hold; a null type matches none of them.
     */
    companion object {
        const val TYPE_USER_AGREEMENT = "user_agreement"
        const val TYPE_PRIVACY_POLICY = "privacy_policy"
        const val TYPE_LOGOUT = "logout"
        const val TYPE_RECALL_AUTH = "recall_auth"
        const val TYPE_ABOUT_US = "about_us"
    }
}
