/*
 * Binds FormatBean rows. Text colour follows each item's check flag, and bold follows a match with
 * the stored name. Neither setName nor changing a flag redraws rows, so the caller must notify the
 * adapter. Taps hand the row position to one listener.
 */
package com.caldenex.moon.ui.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caldenex.moon.R
import com.caldenex.moon.bean.FormatBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The target formats of the conversion screen: the checked one is highlighted, and the picked
 * file's own format (setName) is in bold.
 */
class FormatAdapter : BaseQuickAdapter<FormatBean, BaseViewHolder>(R.layout.item_format) {
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Compared with each item's name by exact string equality, case included.
     */
    private var name = ""

    override fun convert(holder: BaseViewHolder, item: FormatBean) {
        holder.setText(R.id.tvFormat, item.name)
        holder.setTextColor(R.id.tvFormat, ContextCompat.getColor(context, if (item.isCheck) R.color.conversion else R.color.conversion_no))
        holder.getView<TextView>(R.id.tvFormat).typeface = if (item.name == name) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // The listener is read when the tap happens, so one set after binding still gets clicks.
        // With none set, taps do nothing.
        holder.itemView.setOnClickListener { mOnItemClickListener?.onItemClick(holder.layoutPosition, it) }
    }

    /** The picked file's format. */
    fun setName(name: String) {
        // Only stores the name. Rows already drawn keep their font until they are bound again.
        this.name = name
    }

    fun setBtnClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(pos: Int, view: View)
    }
}
