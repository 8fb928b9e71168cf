/*
 * Shows a fixed web page under a toolbar. Subclasses override pageTitle and url, and may override
 * layoutId. onCreate calls initView before start, so JavaScript is on before the page loads.
 */
package com.caldenex.moon.ui.activity

import android.annotation.SuppressLint
import android.webkit.WebView
import android.widget.ImageButton
import com.caldenex.moon.R
import com.caldenex.moon.base.BaseActivity
import com.caldenex.moon.utils.click

/**
 * The privacy policy in a WebView, a page like VipAgreementActivity; ClauseActivity and
 * CustomerServiceActivity show their pages the same way.
 */
open class PrivateActivity : BaseActivity() {
    open val pageTitle = "隐私协议"
    open val url = "https://backstage.appvendor.example/static/108/private.html"

    override fun layoutId(): Int = R.layout.activity_private

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        setTop(pageTitle)
        // The back arrow is set here rather than in the layout, so every subclass gets the same
        // black icon and the same finish-on-tap.
        findViewById<ImageButton>(R.id.toolbar_left_image_back).apply {
            setImageResource(R.drawable.black_back)
            click { finish() }
        }
        findViewById<WebView>(R.id.webview).settings.javaScriptEnabled = true
    }

    override fun initData() {}

    /**
     * Loads whichever url the running subclass overrides.
     */
    override fun start() {
        findViewById<WebView>(R.id.webview).loadUrl(url)
    }
}
