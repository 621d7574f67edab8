package app.tool.ui.adapter.main

import android.view.View

/**
 * Long-press on a bottom tab. Returning true consumes the press, so the tab's tooltip does not show.
 */
class TabLongClickListener private constructor() : View.OnLongClickListener {

    companion object {
        @JvmStatic
        val instance: TabLongClickListener by lazy { TabLongClickListener() }
    }

    override fun onLongClick(v: View): Boolean {
        return true
    }
}
