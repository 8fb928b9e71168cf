package com.caldenex.moon.utils

import com.caldenex.moon.ui.activity.VideoClipActivity
import java.util.TimerTask

/** Each tick has the clip screen check the playback position, on its main thread. */
class TimerTaskImp(private val activity: VideoClipActivity) : TimerTask() {
    override fun run() {
        activity.runOnUiThread { activity.getVideoProgress() }
    }
}
