/*
 * Checks two Robolectric-built activities after setup: each must show its own toolbar title and
 * must already have given its WebView the expected page, read back as the last URL the WebView's
 * shadow loaded.
 */
package com.caldenex.moon.ui.activity

import android.webkit.WebView
import android.widget.TextView
import com.caldenex.moon.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VipAgreementActivityTest {

    @Test
    fun agreementShowsTitleAndLoadsThePageOfTheAppName() {
        // setup() takes the activity from create through resume and makes it visible, so anything
        // it loads in those steps is already recorded when the assertions run.
        val activity = Robolectric.buildActivity(VipAgreementActivity::class.java).setup().get()
        assertEquals("会员协议", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
        // the app is 月亮湾视频编辑软件, whose agreement is the editor's page
        assertEquals(
            "https://backstage.appvendor.example/static/108/pbapp222011815.html",
            shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        )
    }

    @Test
    fun exchangeCodeRulesShowTitleAndLoadTheirPage() {
        val activity = Robolectric.buildActivity(VipExchangeCodeActivity::class.java).setup().get()
        assertEquals("邀请码使用规则", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertEquals(
            "https://backstage.appvendor.example/static/87/pbapp121111790.html",
            shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        )
    }
}
