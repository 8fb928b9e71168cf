/*
 * Full-screen player: initView gives the JzvdStd view the URL from the "url" extra, and start(),
 * which BaseActivity calls right after, begins playback.
 */
package com.caldenex.moon

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.caldenex.moon.base.BaseActivity

/**
 * Plays the video at the "url" extra.
 */
class PlayVideoActivity : BaseActivity() {
    override fun layoutId(): Int = R.layout.activity_play_video

    override fun initData() {}

    override fun initView() {
        findViewById<JzvdStd>(R.id.jz_video).setUp(intent.getStringExtra("url"), "")
    }

    override fun start() {
        findViewById<JzvdStd>(R.id.jz_video).startVideo()
    }

    override fun onBackPressed() {
        // When the player handles Back itself, the screen stays open.
        if (Jzvd.backPress()) return
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground stops and releases all players.
        Jzvd.releaseAllVideos()
    }
}
