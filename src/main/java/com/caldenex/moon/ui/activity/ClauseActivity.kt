package com.caldenex.moon.ui.activity

import com.caldenex.moon.R

/** The user agreement, on the clause layout. */
class ClauseActivity : PrivateActivity() {
    override val pageTitle = "用户协议"
    override val url = "https://backstage.appvendor.example/static/108/clause.html"

    override fun layoutId(): Int = R.layout.activity_clause
}
