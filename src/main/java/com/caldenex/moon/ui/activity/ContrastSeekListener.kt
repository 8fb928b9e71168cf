/*
 * Writes a bubble seek bar's float progress, scaled, into the shared VideoConfig contrast on each
 * action-up callback.
 */
package com.caldenex.moon.ui.activity

import com.caldenex.moon.http.data.VideoConfig
import com.caldenex.moon.ui.view.seekbar.BubbleSeekBar
import com.caldenex.moon.ui.view.seekbar.OnBubbleProgressChangedListener

class ContrastSeekListener : OnBubbleProgressChangedListener() {
    override fun getProgressOnActionUp(
        bubbleSeekBar: BubbleSeekBar?,
        progress: Int,
        progressFloat: Float
    ) {
        // Progress 50 gives contrast 2.0; 25 gives 1.0.
        VideoConfig.contrast = progressFloat / 25
    }
}
