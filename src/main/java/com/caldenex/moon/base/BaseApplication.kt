package com.caldenex.moon.base

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV

class BaseApplication : Application() {
    companion object {
        lateinit var mContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
        // SaveUtil, VideoConfig, PromptConfig and PromptCache keep their values in MMKV.
        MMKV.initialize(this)
    }
}
