/*
 * Binds a mine-screen list item by writing its text into the title view of the about row layout.
 */
package app.mine.item

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.tool2.R
import com.garrilix.tool2.base.bean.MineItem
import app.base.ui.list.adapter.BaseMineItemAdapter

class AboutItemAdapter : BaseMineItemAdapter(R.layout.tool2_item_about) {

    override fun convert(holder: BaseViewHolder, item: MineItem) {
        holder.setText(R.id.tvUserTitle, item.text)
    }
}
