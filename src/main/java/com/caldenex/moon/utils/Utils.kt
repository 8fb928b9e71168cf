/*
 * Converts dp to pixels using the system display density.
 */
package com.caldenex.moon.utils

import android.content.res.Resources

object Utils {
    /**
     * Adding 0.5 rounds to nearest: 10dp at 2.625 gives 26.
     */
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
