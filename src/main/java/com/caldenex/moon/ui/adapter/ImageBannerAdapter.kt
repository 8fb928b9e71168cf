package com.caldenex.moon.ui.adapter

import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * The home banner's slides: a drawable id or an image URL each.
 */
class ImageBannerAdapter(list: MutableList<Any>) : BannerImageAdapter<Any>(list) {
    override fun onBindView(holder: BannerImageHolder, data: Any, position: Int, size: Int) {
        Glide.with(holder.itemView).load(data).into(holder.imageView)
    }
}
