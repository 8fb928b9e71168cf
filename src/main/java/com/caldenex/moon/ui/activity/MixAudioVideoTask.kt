/*
 * Builds an FFmpeg command combining the video and audio paths into one file at targetPath, then
 * runs it.
 */
package com.caldenex.moon.ui.activity

import com.coder.ffmpeg.jni.FFmpegCommand
import com.coder.ffmpeg.utils.FFmpegUtils

fun mixAudioVideo(video: String, audio: String, activity: VideoClipActivity) {
    val command = FFmpegUtils.mixAudioVideo(video, audio, activity.targetPath)

    FFmpegCommand.runCmd(command, activity.callback("音视频合成完成", activity.targetPath))
}
