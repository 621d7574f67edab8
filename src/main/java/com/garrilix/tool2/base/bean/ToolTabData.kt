package com.garrilix.tool2.base.bean

import androidx.fragment.app.Fragment

/**
 * One bottom tab of the tool main screen: its server id, its position, the page it shows and its
 * icon (0 means none).
 */
class ToolTabData(val id: Int, val index: Int) {
    var title: String = ""
    var content: Fragment? = null
    /**
     * 0 is never a valid drawable resource id, hence no icon.
     */
    var icon: Int = 0
}
