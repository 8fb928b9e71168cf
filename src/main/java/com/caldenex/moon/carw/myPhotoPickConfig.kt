package com.caldenex.moon.carw

import android.app.Activity
import android.content.Intent
import com.rain.crow.impl.PhotoSelectCallback
import com.rain.crow.loader.ImageLoader

/**
 * The app's picker settings: Builder collects them and build() opens MyPhotoPickActivity, which
 * hands the picks to the callback. Mime types: 0 gif, 1 still pictures, 2 videos, 3 all.
 */
class myPhotoPickConfig {
    var imageLoader: ImageLoader? = null
    var spanCount = GRID_SPAN_COUNT
    var maxPickSize = 1
    var mimeType = 3
    var showOriginal = false
    var compression = false
    var callback: PhotoSelectCallback? = null

    companion object {
        const val GRID_SPAN_COUNT = 3
        const val MODE_PICK_MORE = 2

        /** The settings of the picker last opened. */
        var current = myPhotoPickConfig()
    }

    /**
     * The picker always lets the user pick several, up to maxPickSize, and has no camera tile or
     * crop step: pickMode, showCamera and clipCircle change nothing (every caller picks several
     * without camera or crop).
     */
    class Builder(private val activity: Activity?) {
        private val config = myPhotoPickConfig()

        fun imageLoader(loader: ImageLoader) = apply { config.imageLoader = loader }
        fun spanCount(count: Int) = apply { config.spanCount = count }
        fun pickMode(mode: Int) = this
        fun maxPickSize(size: Int) = apply { config.maxPickSize = size }
        fun setMimeType(type: Int) = apply { config.mimeType = type }
        fun showCamera(show: Boolean) = this
        fun clipCircle(circle: Boolean) = this
        fun showOriginal(show: Boolean) = apply { config.showOriginal = show }
        fun startCompression(start: Boolean) = apply { config.compression = start }
        fun setCallback(callback: PhotoSelectCallback) = apply { config.callback = callback }

        fun build() {
            current = config
            activity?.startActivity(Intent(activity, MyPhotoPickActivity::class.java))
        }
    }
}
