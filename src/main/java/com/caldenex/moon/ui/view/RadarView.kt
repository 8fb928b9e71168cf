package com.caldenex.moon.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A plain view that its layout holds. */
class RadarView(context: Context, attrs: AttributeSet?) : View(context, attrs)
