package com.caldenex.moon.ui.view.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldenex.moon.R
import com.caldenex.moon.base.BaseActivity
import com.caldenex.moon.databinding.LayoutDialogBottomPublicBinding
import com.caldenex.moon.utils.click
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A list of choices at the bottom of the screen. A tap on a row reports its index and label to
 * the listener and closes the dialog; cancel only closes it.
 */
class ActionBottomDialog(private val activity: BaseActivity) {
    private lateinit var dialog: Dialog
    private var mOnClickItemListener: OnClickItemListener? = null

    fun builder(items: MutableList<String>): ActionBottomDialog {
        val binding = LayoutDialogBottomPublicBinding.inflate(LayoutInflater.from(activity))
        dialog = Dialog(activity, R.style.ActionCenter)
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, items) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(android.R.id.text1, item)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            mOnClickItemListener?.onItemClick(position, items[position])
            dialog.dismiss()
        }
        binding.rvList.layoutManager = LinearLayoutManager(activity)
        binding.rvList.adapter = adapter
        binding.btDialogCancel.click { dialog.dismiss() }
        dialog.setContentView(binding.root)
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return this
    }

    fun setOnClickItemListener(mOnClickItemListener: OnClickItemListener): ActionBottomDialog {
        this.mOnClickItemListener = mOnClickItemListener
        return this
    }

    /** builder must run first. */
    fun show() {
        dialog.show()
    }

    interface OnClickItemListener {
        fun onItemClick(pos: Int, string: String)
    }
}
