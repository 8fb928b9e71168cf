/*
 * Builds an FFmpeg command turning the directory's jpg images into a video at the activity's
 * targetPath, then runs it.
 */
package com.caldenex.moon.ui.activity

import com.coder.ffmpeg.jni.FFmpegCommand
import com.coder.ffmpeg.utils.FFmpegUtils
import java.io.File

fun image2Video(dir: File, activity: VideoClipActivity) {
    val command = FFmpegUtils.image2Video(dir.absolutePath, "jpg", activity.targetPath)
    FFmpegCommand.runCmd(command, activity.callback("图片转视频完成", activity.targetPath))
}
