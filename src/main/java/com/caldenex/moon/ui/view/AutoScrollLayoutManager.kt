package com.caldenex.moon.ui.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The linear layout manager of the auto-scrolling preview strip. */
class AutoScrollLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout)
