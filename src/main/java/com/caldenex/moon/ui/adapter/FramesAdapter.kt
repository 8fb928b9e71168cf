/*
 * Keeps its own list of frame bitmaps and redraws every cell when the list or the width changes.
 * Each cell is a plain centre-cropped ImageView built in code, with no layout file.
 */
package com.caldenex.moon.ui.adapter

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** The frame strip under the range bar: one cell of the item width per frame. */
class FramesAdapter : RecyclerView.Adapter<FramesAdapter.Holder>() {
    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    private val frames = ArrayList<Bitmap>()
    /**
     * Until setItemWidth is called, cells take the bitmap's own width.
     */
    private var itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT

    fun setItemWidth(width: Int) {
        itemWidth = width
        notifyDataSetChanged()
    }

    /**
     * Copies the elements into its own list, so later changes to the caller's list don't show
     * here.
     */
    fun updateList(list: MutableList<Bitmap>) {
        frames.clear()
        frames.addAll(list)
        notifyDataSetChanged()
    }

    fun clear() {
        frames.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = frames.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Set on every bind, so cells built earlier take a new width too. The height fills the
        // strip.
        holder.image.layoutParams = RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        holder.image.setImageBitmap(frames[position])
    }
}
