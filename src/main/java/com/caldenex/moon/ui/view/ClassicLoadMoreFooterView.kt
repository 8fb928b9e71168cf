package com.caldenex.moon.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** The "load more" footer: the root of layout_classic_footer, holding its progress, icon and text. */
class ClassicLoadMoreFooterView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs)
