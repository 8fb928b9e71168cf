package com.caldenex.moon.utils

import java.math.BigDecimal

object StringUtil {
    /** A price without trailing zeros: "30.00" gives "30", "19.90" gives "19.9". */
    fun ifMoney(money: String): String {
        return BigDecimal(money).stripTrailingZeros().toPlainString()
    }

    fun isEmoji(s: String): Boolean {
        return s.codePoints().anyMatch { isEmojiCodePoint(it) }
    }

    fun filterEmoji(s: String): String {
        val out = StringBuilder()
        s.codePoints().filter { !isEmojiCodePoint(it) }.forEach { out.appendCodePoint(it) }
        return out.toString()
    }

    /** Emoji and pictographs, with the joiner and the variation selector that build emoji sequences. */
    private fun isEmojiCodePoint(c: Int): Boolean {
        return c in 0x1F000..0x1FAFF || c in 0x2600..0x27BF || c == 0xFE0F || c == 0x200D
    }
}
