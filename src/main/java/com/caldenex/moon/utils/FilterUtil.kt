package com.caldenex.moon.utils

import android.text.InputFilter

object FilterUtil {
    /** Drops emoji from typed or pasted text. */
    val inputFilterEmoji: InputFilter = InputFilter { source, start, end, _, _, _ ->
        val typed = source.subSequence(start, end).toString()
        if (StringUtil.isEmoji(typed)) StringUtil.filterEmoji(typed) else null
    }

    /** Drops line breaks (\n and \r). */
    val inputFilterNR: InputFilter = InputFilter { source, start, end, _, _, _ ->
        val typed = source.subSequence(start, end).toString()
        if (typed.contains('\n') || typed.contains('\r')) typed.replace("\n", "").replace("\r", "") else null
    }
}
