package com.caldenex.moon.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    /** Epoch milliseconds, given as a string, as "yyyy-MM-dd HH:mm". */
    fun TimeYMDHM(millis: String): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(millis.toLong()))
    }
}
