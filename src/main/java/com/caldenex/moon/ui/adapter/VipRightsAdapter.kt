/*
 * Binds each PublicBean to an item_rv_rights_vip row, writing content into the title and passing
 * id to Glide as the source for the row's image.
 */
package com.caldenex.moon.ui.adapter

import android.widget.ImageView
import com.caldenex.moon.R
import com.caldenex.moon.bean.PublicBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VipRightsAdapter : BaseQuickAdapter<PublicBean, BaseViewHolder>(R.layout.item_rv_rights_vip),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PublicBean) {
        holder.setText(R.id.title,item.content)
        val imgSrc:ImageView = holder.getView(R.id.imageView)
        // Glide cancels any earlier load on this view before starting, so reused rows don't show
        // an old image.
        Glide.with(context).load(item.id).into(imgSrc)
    }
}
