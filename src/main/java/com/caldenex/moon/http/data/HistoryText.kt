/*
 * Serializable history entry: a text plus its edit time, defaulting to creation millis.
 */
package com.caldenex.moon.http.data

import kotlinx.serialization.Serializable

@Serializable
data class HistoryText(
    val text: String,
    val editTime:Long = System.currentTimeMillis()
)
