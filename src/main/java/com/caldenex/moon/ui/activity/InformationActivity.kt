/*
 * Shows the signed-in user's profile and an account menu, and runs account actions such as
 * sign-out, account deletion, name editing and two playback preferences. Each time the screen
 * resumes, start() posts the stored token to the user-detail endpoint and fills the avatar, name,
 * invite code and membership expiry from the reply. That reply also sets userId, which
 * requestLogout later sends with the token. Dialog callbacks write choices to SaveUtil. After a
 * confirmed sign-out or a successful deletion, the stored token is cleared and the screen hands
 * over to LoginActivity.
 */
package com.caldenex.moon.ui.activity

import android.content.Intent
import android.util.Log
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldenex.moon.R
import com.caldenex.moon.base.BaseActivity
import com.caldenex.moon.base.BaseApplication
import com.caldenex.moon.bean.PublicBean
import com.caldenex.moon.bean.UserDetailBean
import com.caldenex.moon.bean.UserEdit
import com.caldenex.moon.constant.ApiConfig
import com.caldenex.moon.ui.adapter.MineAdapter
import com.caldenex.moon.ui.view.dialog.ActionBottomDialog
import com.caldenex.moon.utils.DateUtil
import com.caldenex.moon.utils.Logger
import com.caldenex.moon.utils.OkHttpUtils
import com.caldenex.moon.utils.SaveUtil
import com.caldenex.moon.utils.click
import com.caldenex.moon.utils.isNotNull
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.makeramen.roundedimageview.RoundedImageView
import com.mumu.dialog.MMAlertDialog
import org.json.JSONException
import org.json.JSONObject

/**
 * Layout, view setup, data loading and resume handling come from BaseActivity overrides; the shown
 * code gives no order between initView, initData and start beyond onResume calling start.
 */
class InformationActivity  : BaseActivity(){

    /**
     * Menu rows for the RecyclerView; the click handler reads its labels back by position, so
     * order and text here decide which branch runs.
     */
    private val mList : MutableList<PublicBean> =  mutableListOf()
    private var userId : Int = 0
    override fun layoutId(): Int {
        return R.layout.activity_information
    }

    /**
     * Builds the fixed menu, then wires every click target; nothing here reads the network, which
     * is left to start().
     */
    override fun initView() {
        mList.add(PublicBean("会员专属权益"))
        mList.add(PublicBean("隐私协议"))
        mList.add(PublicBean("用户协议"))
        mList.add(PublicBean("联系客服"))
        mList.add(PublicBean("注销账户"))


        findViewById<RecyclerView>(R.id.rvMine).layoutManager = LinearLayoutManager(this)
        val adapter = MineAdapter()
        // The item listener below indexes mList directly, so rows must stay in the order handed to
        // the adapter here.
        adapter.setList(mList)
        findViewById<RecyclerView>(R.id.rvMine).adapter = adapter

        // On confirm, LoginActivity is started and this screen finished before the token is
        // cleared and views reset; the resets touch views of an activity that is already
        // finishing.
        click(findViewById<Button>(R.id.logout)){
            MMAlertDialog.showDialog(
                this, "提示", "是否要退出当前账号？",
                "取消", "退出",
                false,
                { dialog, _ ->
                    dialog.dismiss()
                },
                { dialog, _ ->

                    startActivity(Intent(this, LoginActivity::class.java))
                    finish()
                    SaveUtil.setToken(null)
                    Glide.with(BaseApplication.mContext)
                        .load(R.drawable.img_headview_default)
                        .into(findViewById<RoundedImageView>(R.id.head_view))
                    findViewById<TextView>(R.id.tvName)?.text = "昵称：暂未登录"
                    findViewById<TextView>(R.id.tvTime)?.text = "升级VIP，享受更多专属特权"

                    dialog.dismiss()
                }

            )
        }
        // Dispatches on the row's label text, not its position, so renaming a label in initView
        // without changing it here leaves that row doing nothing.
        adapter.setOnItemClickListener { adapter, view, position ->
            Log.d("test","click position"+position)

            // Labels with no matching branch fall through silently, since the when has no else.
            when (mList[position].content) {

                "设置" ->
                    startActivity(Intent(this, InformationActivity::class.java))
                "注销账户" ->
                    MMAlertDialog.showDialog(
                        this, "提示", "是否要注销当前账号？",
                        "取消", "确定",
                        false,
                        { dialog, _ ->
                            dialog.dismiss()
                        },
                        { dialog, _ ->

                            requestLogout()
                            dialog.dismiss()
                        }

                    )
                "退出账户" ->
                    MMAlertDialog.showDialog(
                        this, "提示", "是否要退出当前账号？",
                        "取消", "退出",
                        false,
                        { dialog, _ ->
                            dialog.dismiss()
                        },
                        { dialog, _ ->
                            startActivity(Intent(this, LoginActivity::class.java))
                            SaveUtil.setToken(null)
                            Glide.with(BaseApplication.mContext)
                                .load(R.drawable.img_headview_default)
                                .into(findViewById<RoundedImageView>(R.id.head_view))
                            findViewById<TextView>(R.id.tvID)?.text = "邀请码：暂未登录"
                            findViewById<TextView>(R.id.tvName)?.text = "用户名称：暂未登录"
                            findViewById<TextView>(R.id.tvTime)?.text = "升级VIP，享受更多专属特权"
                            dialog.dismiss()
                        }

                    )

                "隐私协议" ->
                    startActivity(Intent(this, PrivateActivity::class.java))
                "用户协议" ->
                    startActivity(Intent(this, ClauseActivity::class.java))
                "联系客服" ->
                    startActivity(Intent(this, CustomerServiceActivity::class.java))
                "会员专属权益" ->
                    startActivity(Intent(this, VipActivity::class.java))
            }
        }

        // Opens the name editor; when the user returns, onResume calls start() again, which
        // reloads the shown name from the server.
        click(findViewById<LinearLayout>(R.id.setName)){
            val intent = Intent(this,EditNameActivity::class.java)
            startActivity(intent)
        }
        click(findViewById<ImageButton>(R.id.toolbar_back)){
            finish()
        }
        // Writes the chosen index, 0 to 3 in list order, to SaveUtil.setVideo; the label string is
        // only logged.
        click(findViewById<LinearLayout>(R.id.privacy_agreement)){
            ActionBottomDialog(this).builder(mutableListOf("自动", "低画质", "标准画质", "高清画质"))
                .setOnClickItemListener(object : ActionBottomDialog.OnClickItemListener {
                    override fun onItemClick(pos: Int, string: String) {
                        SaveUtil.setVideo(pos)
                        Log.d(TAG, "onItemClick: +++++++++++$string")
                    }

                })
                .show()
        }
        // Turns the tapped index into seconds, for example index 2 becomes 5, and stores it before
        // posting an empty event on the "anim" channel.
        click(findViewById<LinearLayout>(R.id.user_agreement)){
            ActionBottomDialog(this).builder(mutableListOf("关闭", "3秒", "5秒", "9秒"))
                .setOnClickItemListener(object : ActionBottomDialog.OnClickItemListener {
                    override fun onItemClick(pos: Int, string: String) {
                        when (pos) {
                            0 -> SaveUtil.setDelayTime(0)
                            1 -> SaveUtil.setDelayTime(3)
                            2 -> SaveUtil.setDelayTime(5)
                            3 -> SaveUtil.setDelayTime(9)
                        }
                        //触发延时事件
                        LiveEventBus.get<String>("anim").post("")
                    }

                })
                .show()
        }
    }

    /**
     * Sends the token and the cached userId to the logout endpoint; if start() has not yet got a
     * detail response, the id sent is still 0.
     */
    private fun requestLogout() {
        val json = JSONObject()
        json.put("token", SaveUtil.getToken())
        json.put("id", userId)

        // token masked in the log
        Logger.d("test", "注销账户 json:${JSONObject(json.toString()).put("token", "***")}")

        OkHttpUtils.instance.postJson(ApiConfig.requestLogout, json.toString(),
            object : OkHttpUtils.HttpCallBack {
                override fun onSuccess(data: JSONObject) {
                    Logger.d("test", "注销账户 data:${data}")
                    val userEdit = Gson().fromJson(data.toString(), UserEdit::class.java)
                    // Only status 1 acts: navigation, finish, token clearing and view resets
                    // happen together. Any other status does nothing visible.
                    when (userEdit.status) {
                        1 -> {
                            startActivity(Intent(this@InformationActivity, LoginActivity::class.java))
                            finish()
                            SaveUtil.setToken(null)
                            Glide.with(BaseApplication.mContext)
                                .load(R.drawable.img_headview_default)
                                .into(findViewById<RoundedImageView>(R.id.head_view))
                            findViewById<TextView>(R.id.tvID)?.text = "邀请码：暂未登录"
                            findViewById<TextView>(R.id.tvName)?.text = "用户名称：暂未登录"
                            findViewById<TextView>(R.id.tvTime)?.text = "升级VIP，享受更多专属特权"
                        }
                    }
                }

                // Failures are only logged, so the user stays signed in on this screen with no
                // message.
                override fun onError(meg: String?) {
                    Logger.d("test", "注销账户 meg:${meg}")
                }
            })
    }

    /**
     * Refreshes profile data on every resume, including the first show and returns from child
     * screens.
     */
    override fun onResume() {
        super.onResume()
        start()
    }


    /**
     * Posts the new name with a null avatar to the user-edit endpoint and updates the name label
     * only on status 1.
     */
    @Throws(JSONException::class)
    private fun editName(content: String) {
        val json = JSONObject()
        json.put("token", SaveUtil.getToken())
        json.put("name", content)
        json.put("avatar", null)
        // token masked in the log
        Logger.d("test", "用户详情 json:${JSONObject(json.toString()).put("token", "***")}")
        OkHttpUtils.instance.postJson(ApiConfig.requestUserEdit, json.toString(),
            object : OkHttpUtils.HttpCallBack {
                override fun onSuccess(data: JSONObject) {
                    Logger.d("test", "用户详情 data:${data}")
                    val userEdit = Gson().fromJson(data.toString(), UserEdit::class.java)
                    when (userEdit.status) {
                        1 -> {
                            // The label is set only while a token is still stored, so a reply that
                            // arrives after sign-out does not show the name again.
                            if (SaveUtil.getToken().isNotNull())
                                findViewById<TextView>(R.id.tvName)?.text = "用户名称：${content}"
                        }
                    }
                }

                override fun onError(meg: String?) {
                    Logger.d("test", "用户详情 meg:${meg}")
                }
            })
    }

    /**
     * Loads the profile for the stored token and fills the header views from the reply's data
     * object.
     */
    override fun start() {
        val json = JSONObject()
        json.put("token", SaveUtil.getToken())
        // token masked in the log
        Logger.d("test", "用户详情 json:${JSONObject(json.toString()).put("token", "***")}")
        OkHttpUtils.instance.postJson(ApiConfig.requestUserDetail, json.toString(),
            object : OkHttpUtils.HttpCallBack {
                override fun onSuccess(data: JSONObject) {
                    Logger.d("test", "用户详情 data:${data}")
                    val bean = Gson().fromJson(data.toString(), UserDetailBean::class.java)
                    // A reply with no data object leaves every view as it was and does not change
                    // userId.
                    if (bean.data==null) return
                    Glide.with(BaseApplication.mContext).load(bean.data?.avatar)
                        .into(findViewById<RoundedImageView>(R.id.head_view))
                    // The invite label is set only when a code is present; otherwise it keeps its
                    // earlier text.
                    if(bean.data?.invite_code!=null)
                    findViewById<TextView>(R.id.invitation_code).text = "邀请码：${bean.data?.invite_code.toString()}"

                    findViewById<TextView>(R.id.tvName)?.text = "用户名称：${bean.data?.name}"

                    // The account id is kept for requestLogout; until a detail response arrives it
                    // stays 0.
                    userId = bean.data.id
                    // A null member_time means no membership, so the upgrade prompt is shown
                    // instead of an expiry date.
                    if (bean.data?.member_time != null) {
                        // member_time is taken as seconds and scaled to milliseconds as a Long;
                        // for example 1700000000 becomes 1700000000000, and because the product is
                        // a Long it does not overflow Int.
                        val l = (bean.data?.member_time!!.toInt()) * 1000L;
                        val time = l.toString()
                        findViewById<TextView>(R.id.tvTime)?.text =
                            "会员有效期：${DateUtil.TimeYMDHM(time)}"
                    } else {
                        findViewById<TextView>(R.id.tvTime)?.text = "升级VIP，享受更多专属特权"
                    }

                }

                override fun onError(meg: String?) {
                    Logger.d("test", "用户详情 meg:${meg}")

                }
            })
    }

    /**
     * No data is loaded here; profile loading runs from start() on resume.
     */
    override fun initData() {

    }


}
