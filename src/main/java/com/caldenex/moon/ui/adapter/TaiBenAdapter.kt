/*
 * Shows desk clip entries as rows of title and content, using fixed placeholder text when a field
 * fails isNotNull. Clicks on a row's lyt_main go to the listener given to setBtnClickListener,
 * with the row's position. A private list, kept apart from the bound data, is returned by getList
 * and emptied by listClear.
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

class TaiBenAdapter : BaseQuickAdapter<DeskClipBean.DataBean, BaseViewHolder>(R.layout.item_taiben),
    LoadMoreModule {
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: DeskClipBean.DataBean) {
        // Both branches set the text so that a recycled row never keeps the previous item's title.
        if (item.title.isNotNull()){
            holder.setText(R.id.title,item.title)
        }else{
            holder.setText(R.id.title,"标题")
        }
        if (item.content.isNotNull()){
            holder.setText(R.id.nav_title,item.content)
        }else{
            holder.setText(R.id.nav_title,"内容")
        }
        // Only rows bound after setBtnClickListener get a handler, so the listener must be set
        // before data is bound.
        if (mOnItemClickListener!=null){
            click(holder.getView<LinearLayout>(R.id.lyt_main)){
                // layoutPosition is read at click time, so the reported position follows any later
                // move of the row.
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
