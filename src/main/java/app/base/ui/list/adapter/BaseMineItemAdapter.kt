package app.base.ui.list.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.tool2.base.bean.MineItem

/**
 * Base of the mine-page row adapters: one MineItem per row, drawn from layoutResId.
 */
abstract class BaseMineItemAdapter(layoutResId: Int) : BaseQuickAdapter<MineItem, BaseViewHolder>(layoutResId)
