/*
 * Shows the invitation code rules page in a WebView under a white toolbar whose back button closes
 * the screen. It reuses the activity_clause layout but uses a different back icon and title.
 * initView configures the toolbar and WebView, and start then loads one fixed page address into
 * that configured view.
 */
package com.caldenex.moon.ui.activity

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebSettings
import android.widget.ImageButton
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.caldenex.moon.R
import com.caldenex.moon.base.BaseActivity
import com.caldenex.moon.utils.click

class VipExchangeCodeActivity : BaseActivity() {
    override fun layoutId(): Int {
        return R.layout.activity_clause
    }

    /**
     * The lint warning is suppressed because JavaScript is enabled below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        findViewById<TextView>(R.id.toolbar_title)!!.text = "邀请码使用规则"
        findViewById<ImageButton>(R.id.toolbar_left_image_back)?.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.black_back_2)
        )
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
            ContextCompat.getColor(this, R.color.white)
        )

        // The back button is shown here, and a tap on it finishes the activity.
        findViewById<ImageButton>(R.id.toolbar_left_image_back).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.toolbar_left_image_back).click {
            finish()
        }
        // This block and the one after it set the same webview's settings, and their overlapping
        // values agree.
        val webSettings: WebSettings = findViewById<WebView>(R.id.webview).getSettings()
        webSettings.setDomStorageEnabled(true)
        webSettings.setUseWideViewPort(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setSupportZoom(true)
        webSettings.setBuiltInZoomControls(true)
        webSettings.setDisplayZoomControls(false)
        // A cached copy is served even when stale, and the network is used only on a cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK) // 设置缓存
        webSettings.setAllowFileAccess(true) // 允许访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true) // 支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true) // 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8") // 设置编码格式

        val settings = findViewById<WebView>(R.id.webview)!!.getSettings()
        settings.javaScriptCanOpenWindowsAutomatically = true
        // JavaScript is enabled only in this second block.
        settings.javaScriptEnabled = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setAppCacheEnabled(true)
        settings.domStorageEnabled = true
        settings.loadsImagesAutomatically = true
        settings.mediaPlaybackRequiresUserGesture = false
    }

    /**
     * Left empty because start needs no prepared data.
     */
    override fun initData() {

    }

    override fun start() {

        // Unlike the agreement screen, this address does not depend on the app name.
        findViewById<WebView>(R.id.webview).loadUrl("https://backstage.appvendor.example/static/87/pbapp121111790.html")
    }
}
