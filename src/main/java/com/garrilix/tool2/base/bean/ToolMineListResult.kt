package com.garrilix.tool2.base.bean

import androidx.annotation.Keep
import com.garrilix.common.bean.AppCommonConfigBean

/**
 * The mine-page answer: the user shown at the top and the page's rows.
 */
@Keep
data class ToolMineListResult(
    val user_data: AppCommonConfigBean.UserDataBean?,
    val list: List<MineItem>?
)
