/*
 * Shows desk clip entries as folder rows that carry only the title, with fixed placeholder text
 * when it fails isNotNull. Clicks on lyt_main reach the listener from setBtnClickListener with the
 * row's position. getList and listClear work on a private list kept apart from the bound data.
 */
package com.caldenex.moon.ui.adapter

import android.view.View
import android.widget.LinearLayout
import com.caldenex.moon.R
import com.caldenex.moon.bean.DeskClipBean
import com.caldenex.moon.utils.click
import com.caldenex.moon.utils.isNotNull
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TaiBenFolderAdapter : BaseQuickAdapter<DeskClipBean.DataBean, BaseViewHolder>(R.layout.item_taiben_folder),
    LoadMoreModule {
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: DeskClipBean.DataBean) {
        // Both branches set the text so that a reused row is always overwritten.
        if (item.title.isNotNull()){
            holder.setText(R.id.text,item.title)
        }else{
            holder.setText(R.id.text,"标题")
        }
        // Rows bound before a listener is set get no click handler.
        if (mOnItemClickListener!=null){
            click(holder.getView<LinearLayout>(R.id.lyt_main)){
                // The position is taken when the row is clicked, not when it is bound.
                val pos = holder.layoutPosition
                mOnItemClickListener?.onItemClick(pos,holder.getView<LinearLayout>(R.id.lyt_main))
            }
        }

    }


    fun setBtnClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }


    interface OnItemClickListener {
        fun onItemClick(pos: Int, view: View)
    }

    private val list: MutableList<DeskClipBean.DataBean> = ArrayList()
    fun getList():  List<DeskClipBean.DataBean> {
        return list
    }
    fun listClear(){
        list.clear()
    }

}
