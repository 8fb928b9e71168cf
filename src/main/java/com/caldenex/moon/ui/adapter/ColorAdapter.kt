package com.caldenex.moon.ui.adapter

import com.caldenex.moon.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The doodle palette: each item is a colour swatch drawable.
 */
class ColorAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_color) {
    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setImageResource(R.id.ivColor, item)
    }
}
