package com.caldenex.moon.ui.view.ceamera

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

/** A surface that shows the camera's picture. */
open class mAGLView(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs)
