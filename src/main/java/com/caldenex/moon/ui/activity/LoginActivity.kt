package com.caldenex.moon.ui.activity

import android.widget.Button
import com.caldenex.moon.R
import com.caldenex.moon.base.BaseActivity
import com.caldenex.moon.constant.ApiConfig
import com.caldenex.moon.utils.Logger
import com.caldenex.moon.utils.OkHttpUtils
import com.caldenex.moon.utils.SaveUtil
import com.caldenex.moon.utils.click
import org.json.JSONObject

/**
 * Sign-in stand-in (the real sign-in service is not rebuilt here): one button signs in as a
 * tourist, stores the token the backend issues and goes back to the screen below.
 */
class LoginActivity : BaseActivity() {
    override fun layoutId(): Int = R.layout.activity_login

    override fun initData() {}

    override fun initView() {
        findViewById<Button>(R.id.btn_tourist_login).click {
            OkHttpUtils.getInstance().postJson(ApiConfig.requestLogin, JSONObject().toString(), object : OkHttpUtils.HttpCallBack {
                override fun onSuccess(data: JSONObject) {
                    val token = data.optJSONObject("data")?.optString("token")
                    if (token.isNullOrEmpty()) {
                        showToastFailure("登录失败")
                        return
                    }
                    SaveUtil.token = token
                    finish()
                }

                override fun onError(meg: String) {
                    Logger.d("test", "登录 meg:$meg")
                    showToastFailure("登录失败")
                }
            })
        }
    }

    override fun start() {}
}
