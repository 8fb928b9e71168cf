package com.caldenex.moon.base

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.caldenex.moon.databinding.LayoutFloatViewBinding
import com.caldenex.moon.http.data.PromptConfig
import com.caldenex.moon.ui.view.VerticalMarquee
import com.yhao.floatwindow.FloatWindow

/**
 * The floating teleprompter: the script scrolling in a window over other apps, sized and styled
 * from PromptConfig. A new float replaces the one shown before.
 */
class FloatWindowViewModel : ViewModel() {

    fun createTextFloat(activity: Activity, text: String) {
        FloatWindow.destroy(TAG)
        val marquee = VerticalMarquee(activity, null)
        marquee.text = text
        marquee.textSize = PromptConfig.textSize
        marquee.setTextColor(PromptConfig.textColor)
        val view = LayoutFloatViewBinding.inflate(LayoutInflater.from(activity)).root
        view.addView(marquee, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        FloatWindow.with(BaseApplication.mContext)
            .setView(view)
            .setWidth(PromptConfig.floatWidth.toInt())
            .setHeight(PromptConfig.floatHeight.toInt())
            .setX(0, 0.0f)
            .setY(1, 0.0f)
            .setDesktopShow(true)
            .setTag(TAG)
            .build()
        FloatWindow.get(TAG).show()
        // Scrolling starts once the window is on the screen and laid out.
        marquee.post { marquee.resumeMarquee() }
    }

    companion object {
        const val TAG = "textFloat"
    }
}
