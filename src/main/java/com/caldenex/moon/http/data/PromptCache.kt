/*
 * Keeps the prompt history and last clipboard text in the default MMKV store, the history as a
 * JSON string that setHistory encodes and getHistory decodes on each call. Initializing the object
 * throws IllegalStateException when no default MMKV instance exists.
 */
package com.caldenex.moon.http.data

import com.drake.serialize.serialize.SerialDelegate
import com.tencent.mmkv.MMKV
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object PromptCache {

    // JSON-encoded history list stored in MMKV
    private var cacheData: String by SerialDelegate("", String::class.java, null, MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 "))

    private var history: List<HistoryText> = listOf()

    var lastClipboardText: String by SerialDelegate("", String::class.java, null, MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 "))

    fun getHistory(): List<HistoryText> {
        // Any decode failure, such as unparsable stored text, yields an empty list instead of an
        // exception.
        return runCatching {
            Json.decodeFromString<List<HistoryText>>(cacheData)
        }.getOrElse { listOf() }
    }

    fun setHistory(value: List<HistoryText>) {
        runCatching{
            cacheData = Json.encodeToString(value)
        }
        history = value
    }
}
