/*
 * Lists VIP price options. Each row shows the money field formatted by StringUtil.ifMoney after a
 * yuan sign, the day_time count followed by the day unit, and the avg remark. A tap on a row's
 * purchase text goes to the listener from setOnItemClickListener, along with that row's position.
 */
package com.caldenex.moon.ui.adapter

import android.view.View
import android.widget.TextView
import com.caldenex.moon.R
import com.caldenex.moon.bean.VipListResponse
import com.caldenex.moon.utils.StringUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VipPriceAdapter : BaseQuickAdapter<VipListResponse.DataBean, BaseViewHolder>(R.layout.item_rv_vip_price),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: VipListResponse.DataBean) {
        holder.setText(R.id.tvPrice,"¥"+ StringUtil.ifMoney(item.money))
        holder.setText(R.id.title,item.day_time.toString()+"天")
        holder.setText(R.id.tvRemark,item.avg)
        // Rows bound before a listener is set get no handler, and the position is read on click,
        // so it follows later moves of the row.
        if (mOnItemClickListener!=null){
            holder.getView<TextView>(R.id.purchase).setOnClickListener {
                val pos = holder.layoutPosition
                mOnItemClickListener?.onItemClick(pos,holder.getView<TextView>(R.id.purchase))
            }
        }
    }
    private var mOnItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }


    interface OnItemClickListener {
        fun onItemClick(pos: Int, view: View)
    }
}
