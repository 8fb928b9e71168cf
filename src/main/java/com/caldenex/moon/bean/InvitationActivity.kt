/*
 * Reuses the generic page layout: initView sets the title and a visible back button that closes
 * the screen. start() then posts the stored token to requestUserDetail and writes the returned
 * invite code into the content text.
 */
package com.caldenex.moon.bean

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.caldenex.moon.R
import com.caldenex.moon.base.BaseActivity
import com.caldenex.moon.constant.ApiConfig
import com.caldenex.moon.utils.OkHttpUtils
import com.caldenex.moon.utils.SaveUtil
import com.caldenex.moon.utils.click
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Invite a friend: shows the user's invite code from the user's details.
 */
class InvitationActivity : BaseActivity() {
    override fun layoutId(): Int = R.layout.activity_page

    override fun initData() {}

    override fun initView() {
        setTop("邀请好友")
        findViewById<ImageButton>(R.id.toolbar_left_image_back).apply {
            setImageDrawable(ContextCompat.getDrawable(this@InvitationActivity, R.drawable.black_back))
            visibility = View.VISIBLE
            click { finish() }
        }
    }

    override fun start() {
        val json = JSONObject().put("token", SaveUtil.token)
        OkHttpUtils.getInstance().postJson(ApiConfig.requestUserDetail, json.toString(), object : OkHttpUtils.HttpCallBack {
            override fun onSuccess(data: JSONObject) {
                val bean = Gson().fromJson(data.toString(), UserDetailBean::class.java)
                // A reply with no data or no invite code returns here and leaves the content text
                // as the layout has it.
                val code = bean.data?.invite_code ?: return
                findViewById<TextView>(R.id.tvContent).text = "我的邀请码：$code"
            }

            override fun onError(meg: String?) {
                // A null message is shown as an empty toast.
                showToastFailure(meg ?: "")
            }
        })
    }
}
