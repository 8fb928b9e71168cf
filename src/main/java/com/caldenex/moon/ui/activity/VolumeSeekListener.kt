/*
 * Copies a bubble seek bar's float progress into the shared VideoConfig volume on each action-up
 * callback.
 */
package com.caldenex.moon.ui.activity

import com.caldenex.moon.http.data.VideoConfig
import com.caldenex.moon.ui.view.seekbar.BubbleSeekBar
import com.caldenex.moon.ui.view.seekbar.OnBubbleProgressChangedListener

class VolumeSeekListener : OnBubbleProgressChangedListener() {
    override fun getProgressOnActionUp(
        bubbleSeekBar: BubbleSeekBar?,
        progress: Int,
        progressFloat: Float
    ) {
        // Unlike brightness and contrast, no scaling: progress 50 gives volume 50.
        VideoConfig.volume = progressFloat
    }
}
