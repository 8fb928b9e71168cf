package com.caldenex.moon.utils

import android.graphics.Bitmap

/** Hears MediaCodeFrameUtil's frames, on the main thread. */
interface MediaCodeFrameCallBack {
    fun onFrameFinish()

    fun onProgress(totalCount: Int, currentCount: Int)

    fun onFrameBitmap(bitmap: Bitmap?, currentCount: Int)
}
