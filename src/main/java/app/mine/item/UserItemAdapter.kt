/*
 * Binds a mine-screen user row: the item's text fills the title, and its image, when present, is
 * loaded by Glide into the setting icon.
 */
package app.mine.item

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.tool2.R
import com.garrilix.tool2.base.bean.MineItem
import app.base.ui.list.adapter.BaseMineItemAdapter

class UserItemAdapter : BaseMineItemAdapter(R.layout.tool2_item_user) {

    override fun convert(holder: BaseViewHolder, item: MineItem) {
        holder.setText(R.id.tvUserTitle, item.text)
        // The icon is hidden when img is null or empty.
        holder.setGone(R.id.ivUserSetting, item.img.isNullOrEmpty())

        item.img?.let { img ->
            Glide.with(recyclerView.context)
                .load(img)
                .into(holder.getView<ImageView>(R.id.ivUserSetting))
        }
    }
}
