/*
 * Persists video volume, brightness and contrast as Float values in the default MMKV store, each
 * read and written through its delegate.
 */
package com.caldenex.moon.http.data

import com.drake.serialize.serialize.SerialDelegate
import com.tencent.mmkv.MMKV

object VideoConfig {
    /**
     * javaObjectType passes the boxed Float class; volume reads as 50 until a value is saved.
     */
    var volume: Float by SerialDelegate(50f, Float::class.javaObjectType, null, MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 "))
    var brightness: Float by SerialDelegate(0f, Float::class.javaObjectType, null, MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")) //图像亮度
    var contrast: Float by SerialDelegate(0f, Float::class.javaObjectType, null, MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")) // 图像对比度
}
