/*
 * Checks that PromptCache returns a HistoryText list with its edit times in order. It also checks
 * that a stored value that fails to decode reads back as an empty list.
 */
package com.caldenex.moon.http.data

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PromptCacheTest {

    @Test
    fun historyIsKeptWithEditTimesAndReadAfresh() {
        val saved = listOf(HistoryText("第一段", 1000L), HistoryText("第二段", 2000L))
        PromptCache.setHistory(saved)
        assertEquals(saved, PromptCache.getHistory())
        assertEquals(listOf(1000L, 2000L), PromptCache.getHistory().map { it.editTime })
    }

    @Test
    fun historyThatDoesNotDecodeReadsAsEmpty() {
        PromptCache.setHistory(listOf(HistoryText("x", 1L)))
        // Writes straight to the key the cache reads, bypassing setHistory, so getHistory meets
        // text that is not JSON.
        MMKV.defaultMMKV()!!.encode("PromptCache.cacheData", "not json")
        assertEquals(emptyList<HistoryText>(), PromptCache.getHistory())
    }
}
