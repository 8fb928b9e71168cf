package com.caldenex.moon.ui.activity

import com.caldenex.moon.http.data.VideoConfig
import com.caldenex.moon.ui.view.seekbar.BubbleSeekBar
import com.caldenex.moon.ui.view.seekbar.OnBubbleProgressChangedListener

class VolumeSeekListener2 : OnBubbleProgressChangedListener() {
    override fun getProgressOnActionUp(
        bubbleSeekBar: BubbleSeekBar?,
        progress: Int,
        progressFloat: Float
    ) {
        // This writes the same shared VideoConfig.volume as VolumeSeekListener, so whichever bar
        // is released last wins.
        VideoConfig.volume = progressFloat
    }
}
