package com.caldenex.moon.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.inputmethod.InputMethodManager

object KeyBoardUtils {
    /**
     * Whether the soft keyboard covers part of the window; if it does, it is hidden.
     */
    fun isSoftInputShow(activity: Activity): Boolean {
        val root = activity.window.decorView
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val shown = root.height - visible.bottom > root.height / 5
        if (shown) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(root.windowToken, 0)
        }
        return shown
    }
}
