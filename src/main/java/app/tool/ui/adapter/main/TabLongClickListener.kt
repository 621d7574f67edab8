package app.tool.ui.adapter.main

import android.view.View
import com.garrilix.tool_switch.ui.dialog.SwitchManageDialog

/**
 * Long-press on a bottom tab: opens the host/channel switch dialog. Returning true consumes the
 * press, so the tab's tooltip does not show.
 */
class TabLongClickListener private constructor() : View.OnLongClickListener {

    companion object {
        /**
         * One shared, stateless listener serves every tab.
         */
        @JvmStatic
        val instance: TabLongClickListener by lazy { TabLongClickListener() }
    }

    override fun onLongClick(v: View): Boolean {
        // Builds a new dialog on each press, using the tab's context.
        SwitchManageDialog(v.context).show()
        return true
    }
}
