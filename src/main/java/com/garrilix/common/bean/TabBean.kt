/*
 * Describes one tab: a required integer id and an optional, nullable name.
 */
package com.garrilix.common.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TabBean(
    val id: Int,
    val name: String? = null
):Serializable
