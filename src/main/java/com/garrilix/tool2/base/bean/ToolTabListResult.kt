package com.garrilix.tool2.base.bean

import androidx.annotation.Keep
import com.garrilix.common.bean.TabBean
import java.io.Serializable

/**
 * The result of the tab-list call: the bottom tabs the server offers.
 */
@Keep
data class ToolTabListResult(
    val list: List<TabBean>? = null
) : Serializable
