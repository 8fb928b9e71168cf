package com.caldenex.moon.utils

import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.RelativeLayout

/**
 * The countdown before a recording or a floating prompt starts: SaveUtil's delay in seconds, the
 * image pulsing once a second, then the listener's finish.
 */
object CountDownAnimUtil {

    interface OnFinishListener {
        fun finish()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var iv: ImageView? = null
    private var listener: OnFinishListener? = null

    fun initAnimal(iv: ImageView, layout: RelativeLayout): CountDownAnimUtil {
        this.iv = iv
        listener = null
        handler.removeCallbacksAndMessages(null)
        return this
    }

    fun setOnFinishListener(l: OnFinishListener) {
        listener = l
    }

    @JvmStatic
    fun clickAnimal() {
        tick(SaveUtil.getDelayTime())
    }

    private fun tick(left: Int) {
        if (left <= 0) {
            listener?.finish()
            return
        }
        iv?.apply {
            scaleX = 2f
            scaleY = 2f
            animate().scaleX(1f).scaleY(1f).setDuration(900).start()
        }
        handler.postDelayed({ tick(left - 1) }, 1000)
    }
}
