/*
 * Binds video list items to rows, loading each thumbnail from long_link with Glide. Two separate
 * listeners are held, one per tap target. Each gets the row's layout position and the tapped view.
 * Listeners are looked up at tap time, so setting one after the rows are drawn still takes effect.
 */
package com.caldenex.moon.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.caldenex.moon.R
import com.caldenex.moon.bean.VideoListResponse
import com.caldenex.moon.utils.click
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One row a video: its first frame and title. The more button goes to the item listener, the row
 * to the layout listener.
 */
class Home3RecordAdapter :
    BaseQuickAdapter<VideoListResponse.DataBean.ListBean, BaseViewHolder>(R.layout.item_record) {
    private var mOnItemClickListener: OnItemClickListener? = null
    private var mOnLayoutListener: OnLayoutListener? = null

    override fun convert(holder: BaseViewHolder, item: VideoListResponse.DataBean.ListBean) {
        holder.setText(R.id.tvTitleRecy, item.title)
        Glide.with(context).load(item.long_link).into(holder.getView<ImageView>(R.id.imageViewRecycle))
        click(holder.getView<TextView>(R.id.ivMoreRecycle)) {
            // layoutPosition is read when tapped, not when bound, so the index stays right after
            // rows are added or removed.
            mOnItemClickListener?.onItemClick(holder.layoutPosition, it)
        }
        // The whole row reports to the layout listener. The more button above reports to the item
        // listener instead.
        click(holder.itemView) {
            mOnLayoutListener?.onItemClick(holder.layoutPosition, it)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

    fun setOnLayoutListener(listener: OnLayoutListener) {
        mOnLayoutListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(pos: Int, view: View)
    }

    /**
     * Same signature as OnItemClickListener but a separate type, so a caller registers row taps
     * and more taps independently.
     */
    interface OnLayoutListener {
        fun onItemClick(pos: Int, view: View)
    }
}
