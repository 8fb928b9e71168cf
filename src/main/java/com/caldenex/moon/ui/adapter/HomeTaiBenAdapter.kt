/*
 * Binds DeskClipBean items to script rows. Three buttons report through two listeners, each with
 * the position, the view and a tag: "more" goes to the more listener, while "camera" and
 * "suspension" share the button listener. Callers branch on the tag string, so these literals must
 * match what they compare against.
 */
package com.caldenex.moon.ui.adapter

import android.view.View
import com.caldenex.moon.R
import com.caldenex.moon.bean.DeskClipBean
import com.caldenex.moon.utils.click
import com.caldenex.moon.utils.isNotNull
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The script rows of the drafts tab and of a folder: title and content (placeholders as in
 * TaiBenAdapter), a more button and two buttons that report "camera" and "suspension".
 */
class HomeTaiBenAdapter : BaseQuickAdapter<DeskClipBean.DataBean, BaseViewHolder>(R.layout.item_taiben) {
    private var moreListener: OnLayoutListener? = null
    private var btnListener: OnItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: DeskClipBean.DataBean) {
        // A title that fails isNotNull shows 标题, and content that fails shows 内容. The item itself
        // is left unchanged.
        holder.setText(R.id.title, if (item.title.isNotNull()) item.title else "标题")
        holder.setText(R.id.nav_title, if (item.content.isNotNull()) item.content else "内容")
        // Positions are read at tap time, so they match the current row order.
        click(holder.getView(R.id.btMore)) { moreListener?.onItemClick(holder.layoutPosition, it, "more") }
        click(holder.getView(R.id.btCamera)) { btnListener?.onItemClick(holder.layoutPosition, it, "camera") }
        click(holder.getView(R.id.btSuspension)) { btnListener?.onItemClick(holder.layoutPosition, it, "suspension") }
    }

    fun setMoreListener(listener: OnLayoutListener) {
        moreListener = listener
    }

    fun setBtnClickListener(listener: OnItemClickListener) {
        btnListener = listener
    }

    /**
     * Empties the backing list without notifying the adapter, so old rows stay on screen until the
     * caller notifies or sets new data.
     */
    fun listClear() {
        data.clear()
    }

    /**
     * Both interfaces share one signature, so a caller can tell the more tap from the others only
     * by which listener it registered.
     */
    interface OnLayoutListener {
        fun onItemClick(pos: Int, view: View, string: String)
    }

    interface OnItemClickListener {
        fun onItemClick(pos: Int, view: View, string: String)
    }
}
