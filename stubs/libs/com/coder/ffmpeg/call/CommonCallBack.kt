package com.coder.ffmpeg.call

/**
 * Stand-in for FFmpegCommand's (not served; JNI) command callback: every event is a no-op until
 * overridden. progress is in percent, pts in microseconds.
 */
open class CommonCallBack {
    open fun onStart() {}
    open fun onProgress(progress: Int, pts: Long) {}
    open fun onCancel() {}
    open fun onComplete() {}
    open fun onError(errorCode: Int, errorMsg: String?) {}
}
