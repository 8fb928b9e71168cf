package com.caldenex.moon.utils

import android.content.Context

object APKVersionCodeUtils {
    /** The channel this build is published on, sent to the backend's channel check. */
    private const val FLAVOR = "official"

    /** The app's label, e.g. 月亮湾视频编辑软件. */
    fun getAppName(context: Context): String {
        return context.packageManager.getApplicationLabel(context.applicationInfo).toString()
    }

    fun getFlavor(): String {
        return FLAVOR
    }

    fun getVerName(context: Context?): String {
        if (context == null) return ""
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
