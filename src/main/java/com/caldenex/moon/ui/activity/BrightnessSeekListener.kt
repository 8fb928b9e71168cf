/*
 * Writes a bubble seek bar's float progress, scaled, into the shared VideoConfig brightness on
 * each action-up callback.
 */
package com.caldenex.moon.ui.activity

import com.caldenex.moon.http.data.VideoConfig
import com.caldenex.moon.ui.view.seekbar.BubbleSeekBar
import com.caldenex.moon.ui.view.seekbar.OnBubbleProgressChangedListener

class BrightnessSeekListener : OnBubbleProgressChangedListener() {
    override fun getProgressOnActionUp(
        bubbleSeekBar: BubbleSeekBar?,
        progress: Int,
        progressFloat: Float
    ) {
        // Progress 50 gives brightness 1.0; 25 gives 0.5.
        VideoConfig.brightness = progressFloat / 50
    }
}
