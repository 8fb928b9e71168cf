/*
 * Binds each PublicBean to an item_rv_vip_remark row by writing its content into the title text,
 * with no image or click handling attached.
 */
package com.caldenex.moon.ui.adapter

import com.caldenex.moon.R
import com.caldenex.moon.bean.PublicBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VipRemarkAdapter : BaseQuickAdapter<PublicBean, BaseViewHolder>(R.layout.item_rv_vip_remark), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PublicBean) {
        holder.setText(R.id.title,item.content)
    }
}
