/*
 * Singleton function object that builds a new FramesAdapter on every invoke call.
 */
package com.caldenex.moon.ui.activity

import com.caldenex.moon.ui.adapter.FramesAdapter

object FramesAdapterFactory : () -> FramesAdapter {

    override fun invoke(): FramesAdapter {
        return FramesAdapter()
    }
}
