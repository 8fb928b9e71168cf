package com.caldenex.moon.ui.activity

/** How to contact customer service. */
class CustomerServiceActivity : PrivateActivity() {
    override val pageTitle = "联系客服"
    override val url = "https://backstage.appvendor.example/static/108/service.html"
}
