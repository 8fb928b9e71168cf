/*
 * Binds each PublicBean to an item_video_tool row, passing its id to Glide as the image source and
 * showing its content as the title.
 */
package com.caldenex.moon.ui.adapter

import android.widget.ImageView
import com.caldenex.moon.R
import com.caldenex.moon.bean.PublicBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VideoToolAdapter : BaseQuickAdapter<PublicBean, BaseViewHolder>(R.layout.item_video_tool), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PublicBean) {
        val imgSrc:ImageView = holder.getView(R.id.imageView)
        // Glide loads asynchronously, so the title below is set before the image appears.
        Glide.with(context).load(item.id).into(imgSrc)
        holder.setText(R.id.title,item.content)
    }
}
