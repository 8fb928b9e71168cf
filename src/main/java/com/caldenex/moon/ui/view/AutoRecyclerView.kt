package com.caldenex.moon.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView that start() keeps scrolling on its own, a few pixels every tick. */
class AutoRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private val tick = object : Runnable {
        override fun run() {
            scrollBy(STEP, STEP)
            postDelayed(this, TICK_MS)
        }
    }

    fun start() {
        removeCallbacks(tick)
        postDelayed(tick, TICK_MS)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val STEP = 2
        const val TICK_MS = 30L
    }
}
