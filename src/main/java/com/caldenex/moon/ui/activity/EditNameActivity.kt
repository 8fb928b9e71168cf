/*
 * initView relabels the shared confirm-dialog layout. Saving sends the stored token with the
 * field's text as name. The screen stays open on a reply other than status 1, and on an error,
 * which is only logged.
 */
package com.caldenex.moon.ui.activity

import android.widget.EditText
import android.widget.TextView
import com.caldenex.moon.R
import com.caldenex.moon.base.BaseActivity
import com.caldenex.moon.bean.UserEdit
import com.caldenex.moon.constant.ApiConfig
import com.caldenex.moon.utils.Logger
import com.caldenex.moon.utils.OkHttpUtils
import com.caldenex.moon.utils.SaveUtil
import com.caldenex.moon.utils.click
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Edits the user's name on the title, text field and two buttons of the confirm-edit layout:
 * saving posts requestUserEdit and goes back once the backend answers status 1.
 */
class EditNameActivity : BaseActivity() {
    /**
     * A dialog layout serves as this screen's whole content.
     */
    override fun layoutId(): Int = R.layout.layout_dialog_confirm_edittext

    override fun initView() {
        findViewById<TextView>(R.id.tvTitle).text = "修改昵称"
        findViewById<TextView>(R.id.tvCancel).apply { text = "取消" }.click { finish() }
        findViewById<TextView>(R.id.tvConfirm).apply { text = "保存" }.click {
            // The text is read at tap time, unchanged, so an empty field is sent as an empty name.
            editName(findViewById<EditText>(R.id.etContent).text.toString())
        }
    }

    private fun editName(content: String) {
        val json = JSONObject()
        json.put("token", SaveUtil.getToken())
        json.put("name", content)
        OkHttpUtils.instance.postJson(ApiConfig.requestUserEdit, json.toString(),
            object : OkHttpUtils.HttpCallBack {
                override fun onSuccess(data: JSONObject) {
                    // Gson fills only status. A reply without it leaves status 0, so the screen
                    // stays open.
                    if (Gson().fromJson(data.toString(), UserEdit::class.java).status == 1) finish()
                }

                override fun onError(meg: String) {
                    // Failures are logged only; the user sees no message.
                    Logger.d("test", "修改昵称 meg:$meg")
                }
            })
    }

    override fun initData() {}

    override fun start() {}
}
