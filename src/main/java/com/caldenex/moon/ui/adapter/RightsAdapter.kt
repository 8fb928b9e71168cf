/*
 * Binds each PublicBean to an item_rv_rights row by writing its content into the title text and
 * passing its id to Glide as the source for the row's image view.
 */
package com.caldenex.moon.ui.adapter

import android.widget.ImageView
import com.caldenex.moon.R
import com.caldenex.moon.bean.PublicBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RightsAdapter : BaseQuickAdapter<PublicBean, BaseViewHolder>(R.layout.item_rv_rights), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PublicBean) {
        holder.setText(R.id.title,item.content)
        val imgSrc:ImageView = holder.getView(R.id.imageView)
        // Glide clears any earlier request on this view before loading, so a recycled row does not
        // keep showing the previous item's image.
        Glide.with(context).load(item.id).into(imgSrc)
    }
}
