package com.caldenex.moon.utils

import com.drake.serialize.serialize.SerialDelegate
import com.tencent.mmkv.MMKV

/**
 * The app's saved settings and counters, kept in MMKV. token, popup, taiBen and delayTime are read
 * both as properties and through get/set functions, so their property accessors carry other JVM
 * names.
 */
object SaveUtil {
    private val kv: MMKV
        get() = MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")

    /** The sign-in token; null when signed out. */
    @get:JvmName("tokenValue") @set:JvmName("tokenValue")
    var token: String? by SerialDelegate(null, String::class.java, null, kv)

    /** How many times the VIP dialog was shown to a non-member. */
    @get:JvmName("popupValue") @set:JvmName("popupValue")
    var popup: Int by SerialDelegate(0, Int::class.java, null, kv)

    /** How many scripts were saved. */
    @get:JvmName("taiBenValue") @set:JvmName("taiBenValue")
    var taiBen: Int by SerialDelegate(0, Int::class.java, null, kv)

    /** Countdown before recording or prompting, in seconds: 0 (off), 3, 5 or 9. */
    @get:JvmName("delayTimeValue") @set:JvmName("delayTimeValue")
    var delayTime: Int by SerialDelegate(0, Int::class.java, null, kv)

    private var recordingValue: Int by SerialDelegate(0, Int::class.java, "recording", kv)

    /** Video quality: 0 auto, 1 low, 2 standard, 3 HD. */
    private var videoValue: Int by SerialDelegate(0, Int::class.java, "video", kv)

    var suspension: Int by SerialDelegate(0, Int::class.java, null, kv)
    var transcode: Int by SerialDelegate(0, Int::class.java, null, kv)
    var clip: Int by SerialDelegate(0, Int::class.java, null, kv)
    var audio: Boolean by SerialDelegate(false, Boolean::class.java, null, kv)
    var taiId: String by SerialDelegate("", String::class.java, null, kv)
    var taiFolderId: String by SerialDelegate("-1", String::class.java, null, kv)

    fun getToken() = token
    fun setToken(value: String?) { token = value }
    fun getPopup() = popup
    fun setPopup(value: Int) { popup = value }
    fun getTaiBen() = taiBen
    fun setTaiBen(value: Int) { taiBen = value }
    fun getDelayTime() = delayTime
    fun setDelayTime(value: Int) { delayTime = value }
    fun getRecording() = recordingValue
    fun setRecording(value: Int) { recordingValue = value }
    fun getVideo() = videoValue
    fun setVideo(value: Int) { videoValue = value }
}
