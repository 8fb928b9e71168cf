package com.caldenex.moon.http.data

import android.content.res.Resources
import android.graphics.Color
import com.drake.serialize.serialize.SerialDelegate
import com.tencent.mmkv.MMKV

/**
 * The prompter's text and floating-window settings. Initialising this object throws
 * IllegalStateException if MMKV.defaultMMKV() returns null.
 */
object PromptConfig {
    var textColor: Int by SerialDelegate(Color.BLACK, Int::class.java, null, MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 "))
    /** Text size, 5 to 50. */
    var textSize: Float by SerialDelegate(20f, Float::class.javaObjectType, null, MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 "))
    /** Floating window size in pixels, 0.2 to 0.8 of the screen's width and height. */
    var floatWidth: Float by SerialDelegate(Resources.getSystem().displayMetrics.widthPixels * 0.5f, Float::class.javaObjectType, null, MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 "))
    var floatHeight: Float by SerialDelegate(Resources.getSystem().displayMetrics.heightPixels * 0.5f, Float::class.javaObjectType, null, MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 "))
}
