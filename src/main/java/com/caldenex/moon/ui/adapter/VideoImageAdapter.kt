/*
 * Shows a strip of Bitmap frames, each loaded with Glide, with a marker beside each frame that
 * alternates by adapter position. Even positions show time_1 as a minutes:seconds label built from
 * the position itself. Odd positions hide that label and show the time_2 image instead.
 */
package com.caldenex.moon.ui.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.caldenex.moon.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VideoImageAdapter : BaseQuickAdapter<Bitmap, BaseViewHolder>(R.layout.item_video_image),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Bitmap) {
        // Both branches set both visibilities because a recycled holder keeps whatever state the
        // previous item left.
        if (holder.adapterPosition%2==1){
            holder.getView<ImageView>(R.id.time_2).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.time_1).visibility = View.GONE
        }else{
            // The position counts as seconds: 130 gives minute 130 % 3600 / 60 = 2 and second 10,
            // shown as 02:10, while position 3600 wraps back to 00:00.
            val minute = holder.adapterPosition % 3600 / 60
            val second = holder.adapterPosition % 60
            // Values of 9 or less get a leading zero, so position 4 shows as 00:04.
            if (minute > 9) {
                if (second > 9) {
                    holder.getView<TextView>(R.id.time_1).text = minute.toString() + ":" + second
                }else{
                    holder.getView<TextView>(R.id.time_1).text = minute.toString() + ":0" + second
                }
            }else{
                if (second > 9) {
                    holder.getView<TextView>(R.id.time_1).text = "0$minute:$second"
                }else{
                    holder.getView<TextView>(R.id.time_1).text = "0$minute:0$second"
                }
            }
            holder.getView<ImageView>(R.id.time_2).visibility = View.GONE
            holder.getView<TextView>(R.id.time_1).visibility = View.VISIBLE
        }
        val imgSrc:ImageView = holder.getView(R.id.imageView)
        Glide.with(context).load(item).into(imgSrc)
    }
}
