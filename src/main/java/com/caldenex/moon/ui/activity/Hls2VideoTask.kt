/*
 * Builds an FFmpeg command turning an HLS index file into a video at the activity's targetPath,
 * then runs it.
 */
package com.caldenex.moon.ui.activity

import com.coder.ffmpeg.jni.FFmpegCommand
import com.coder.ffmpeg.utils.FFmpegUtils
import java.io.File

fun hls2Video(videoIndexFile: File, activity: VideoClipActivity) {
    val command = FFmpegUtils.hls2Video(videoIndexFile.absolutePath, activity.targetPath)
    FFmpegCommand.runCmd(command, activity.callback("合成切片成功", activity.targetPath))
}
