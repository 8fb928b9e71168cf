/*
 * A static page on the generic page layout: initView sets the title, shows a back arrow that
 * closes the page, and fills the content text from the guidance string. Nothing loads in start.
 */
package com.caldenex.moon.ui.activity

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caldenex.moon.R
import com.caldenex.moon.base.BaseActivity
import com.caldenex.moon.utils.click

/**
 * The usage guide that the home banner's first slide opens.
 */
class GuidanceActivity : BaseActivity() {
    override fun layoutId(): Int = R.layout.activity_page

    override fun initData() {}

    override fun initView() {
        setTop("使用指南")
        findViewById<ImageButton>(R.id.toolbar_left_image_back).apply {
            setImageDrawable(ContextCompat.getDrawable(this@GuidanceActivity, R.drawable.black_back))
            visibility = View.VISIBLE
            click { finish() }
        }
        // The text comes from the string resource, resolved for the current locale.
        findViewById<TextView>(R.id.tvContent).setText(R.string.guidance)
    }

    override fun start() {}
}
