/*
 * Shows the account page: a three-column grid of menu entries, the app version, a profile header
 * and a logout control. initView binds the grid adapter to mList and routes each tap by the
 * entry's label text, which opens an activity, a bottom-sheet picker or a confirm dialog. Every
 * onResume calls start(), which posts the saved token to the user-detail endpoint and fills the
 * header views and userId from the reply. requestLogout and editName post JSON through the same
 * OkHttpUtils callback pattern. Signing out clears the stored token, opens LoginActivity and
 * resets the header to its signed-out text; the logout button, the matching menu label and a
 * status-1 requestLogout reply each do this.
 */
package com.caldenex.moon.ui.activity.home

import android.content.DialogInterface
import android.content.Intent
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager

import com.caldenex.moon.R
import com.caldenex.moon.base.BaseActivity
import com.caldenex.moon.base.BaseApplication
import com.caldenex.moon.base.BaseViewModelFragment
import com.caldenex.moon.bean.PublicBean
import com.caldenex.moon.bean.UserDetailBean
import com.caldenex.moon.bean.UserEdit
import com.caldenex.moon.constant.ApiConfig
import com.caldenex.moon.http.mvvm.view_model.TestViewModel
import com.caldenex.moon.ui.activity.ClauseActivity
import com.caldenex.moon.ui.activity.CustomerServiceActivity
import com.caldenex.moon.ui.activity.InformationActivity
import com.caldenex.moon.ui.activity.LoginActivity
import com.caldenex.moon.ui.activity.PrivateActivity
import com.caldenex.moon.ui.activity.VipActivity
import com.caldenex.moon.ui.adapter.MineAdapter
import com.caldenex.moon.ui.view.dialog.ActionBottomDialog
import com.caldenex.moon.utils.APKVersionCodeUtils
import com.caldenex.moon.utils.DateUtil
import com.caldenex.moon.utils.Logger
import com.caldenex.moon.utils.OkHttpUtils
import com.caldenex.moon.utils.SaveUtil
import com.caldenex.moon.utils.click
import com.caldenex.moon.utils.isNotNull
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mumu.dialog.MMAlertDialog
import kotlinx.android.synthetic.main.layout_home_4.*

import org.json.JSONObject

class Home4Fragment : BaseViewModelFragment<TestViewModel>() {
    /**
     * Menu entries in display order. A tap's grid position indexes this list, and the click
     * handler matches on the entry's label string, so a label changed here must also be changed in
     * the matching branch in initView.
     */
    private val mList = mutableListOf<PublicBean>()
    /**
     * Server-side id of the current user, set by each successful start() reply and sent by
     * requestLogout; it stays 0 until a detail reply with data has arrived.
     */
    private var userId=0
    /**
     * Appends six entries; nothing clears mList first, so a second call would show every entry
     * twice in the grid.
     */
    override fun initData() {
        mList.add(PublicBean(R.drawable.img_mine_vip, "会员专属权益"))
        mList.add(PublicBean(R.drawable.img_mine_setting, "设置"))
        mList.add(PublicBean(R.drawable.img_mine_private, "隐私协议"))
        mList.add(PublicBean(R.drawable.img_mine_phone, "联系客服"))
        mList.add(PublicBean(R.drawable.img_mine_selete, "注销账户"))
        mList.add(PublicBean(R.drawable.img_mine_register, "用户协议"))
    }

    override fun providerVMClass(): Class<TestViewModel>? = TestViewModel::class.java

    override fun layoutId(): Int = R.layout.layout_home_4

    override fun onResume() {
        super.onResume()
        // Re-fetches the user detail on every resume, so the header is refreshed each time the
        // fragment returns to the foreground.
        start()
    }

    override fun initView() {
        // Three columns, so the six menu entries lay out as two rows of three.
        rvMine!!.layoutManager = GridLayoutManager(context, 3)
        val mineAdapter = MineAdapter().apply {
            setList(mList)
        }
        rvMine!!.adapter = mineAdapter
        // Prefixes the version name read from the installed package at view setup.
        edition.text = "版本${APKVersionCodeUtils.getVerName(activity)}"

        lvInformation.click {
            startActivity(Intent(activity, InformationActivity::class.java))
        }
        logout.click {
            MMAlertDialog.showDialog(activity,
                "提示",
                "是否要退出当前账号？",
                "取消",
                "退出",
                false,
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                },
                DialogInterface.OnClickListener { dialog, _ ->
                    startActivity(Intent(activity, LoginActivity::class.java))
                    // After the token is cleared, the header is reset directly to the placeholder
                    // avatar and signed-out texts, without waiting for a server reply.
                    SaveUtil.setToken(null)
                    Glide.with(BaseApplication.mContext).load(R.drawable.img_headview_default)
                        .into(head_view)
                    tvID?.text = "邀请码：暂未登录"
                    tvName?.text = "昵称：暂未登录"
                    tvTime?.text = "升级VIP，享受更多专属特权"
                    dialog.dismiss()
                })
        }

        home4_vip.click {
            startActivity(Intent(activity, VipActivity::class.java))
        }

        mineAdapter.setOnItemClickListener { _, _, position ->
            Log.d("test", "click position" + position)
            // Routing is by label text, not by position, so reordering mList does not change what
            // a tap does. A label with no matching branch falls into the empty else and does
            // nothing.
            when (mList[position].content) {
                "会员专属权益" -> {
                    startActivity(Intent(activity, VipActivity::class.java))
                }
                "退出账户" -> {
                    MMAlertDialog.showDialog(activity,
                        "提示",
                        "是否要退出当前账号？",
                        "取消",
                        "退出",
                        false,
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                        },
                        DialogInterface.OnClickListener { dialog, _ ->
                            startActivity(Intent(activity, LoginActivity::class.java))
                            SaveUtil.setToken(null)
                            Glide.with(BaseApplication.mContext).load(R.drawable.img_headview_default)
                                .into(head_view)
                            tvID?.text = "邀请码：暂未登录"
                            tvName?.text = "用户名称：暂未登录"
                            tvTime?.text = "升级VIP，享受更多专属特权"
                            dialog.dismiss()
                        })
                }
                "注销账户" -> {
                    MMAlertDialog.showDialog(activity,
                        "提示",
                        "是否要注销当前账号？",
                        "取消",
                        "确定",
                        false,
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                        },
                        DialogInterface.OnClickListener { dialog, _ ->
                            requestLogout()
                            dialog.dismiss()
                        })
                }
                "视频画质" -> {
                    // The cast throws if the host activity is not a BaseActivity.
                    ActionBottomDialog(activity as BaseActivity)
                        .builder(mutableListOf("自动", "低画质", "标准画质", "高清画质"))
                        .setOnClickItemListener(object : ActionBottomDialog.OnClickItemListener {
                            override fun onItemClick(pos: Int, string: String) {
                                // Stores the picked index (0 to 3, in the order of the list
                                // above), not the label text.
                                SaveUtil.setVideo(pos)
                                Log.d(TAG, "onItemClick: +++++++++++${string}")
                            }
                        }).show()
                }
                "倒计时" -> {
                    ActionBottomDialog(activity as BaseActivity)
                        .builder(mutableListOf("关闭", "3秒", "5秒", "9秒"))
                        .setOnClickItemListener(object : ActionBottomDialog.OnClickItemListener {
                            override fun onItemClick(pos: Int, string: String) {

                                // Maps the picker index to seconds. For example, the third option
                                // (pos 2) stores 5, and pos 0 stores 0.
                                when (pos) {
                                    0 -> SaveUtil.setDelayTime(0)
                                    1 -> SaveUtil.setDelayTime(3)
                                    2 -> SaveUtil.setDelayTime(5)
                                    3 -> SaveUtil.setDelayTime(9)
                                }
                                // Posts an empty string on the "anim" channel only after the delay
                                // is saved, so an observer that reads the stored value on this
                                // event sees the new one.
                                LiveEventBus.get<String>("anim").post("")
                            }
                        }).show()
                }
                "设置" -> {
                    startActivity(Intent(activity, InformationActivity::class.java))
                }
                "联系客服" -> {
                    startActivity(Intent(activity, CustomerServiceActivity::class.java))
                }
                "隐私协议" -> {
                    startActivity(Intent(activity, PrivateActivity::class.java))
                }
                "用户协议" -> {
                    startActivity(Intent(activity, ClauseActivity::class.java))
                }
                else -> {
                }
            }
        }
    }

    /**
     * Sends the token and userId to the logout endpoint. Only a reply with status 1 signs the user
     * out locally; any other status returns early, and a transport error is only logged, so the
     * session is left as it was.
     */
    private fun requestLogout() {
        val json = JSONObject()
        json.put("token", SaveUtil.getToken())
        // If start() has not yet stored an id, this sends 0.
        json.put("id", userId)

        Logger.d("test", "注销账户 json:$json")

        OkHttpUtils.instance.postJson(
            ApiConfig.requestLogout,
            json.toString(),
            object : OkHttpUtils.HttpCallBack {
                override fun onSuccess(data: JSONObject) {
                    Logger.d("test", "注销账户 data:$data")
                    val bean = Gson().fromJson(data.toString(), UserEdit::class.java)
                    if (bean.status != 1) return
                        startActivity(
                            Intent(
                                activity,
                                LoginActivity::class.java
                            )
                        )
                        SaveUtil.setToken(null)
                        Glide.with(BaseApplication.mContext).load(R.drawable.img_headview_default).into(head_view)
                        tvID?.text = "邀请码：暂未登录"
                        tvName?.text = "用户名称：暂未登录"
                        tvTime?.text = "升级VIP，享受更多专属特权"

                }

                override fun onError(meg: String) {
                    Logger.d("test", "注销账户 meg:$meg")

                }
            })
    }

    /**
     * Posts a new display name with the current token. On a status-1 reply it updates the name
     * label only if a token is still stored, so a reply arriving after sign-out does not overwrite
     * the signed-out text.
     */
    private fun editName(content: String) {
        val json = JSONObject()
        json.put("token", SaveUtil.getToken())
        json.put("name", content)
        // JSONObject.put with a null value removes the key, so the request body carries no avatar
        // field at all.
        json.put("avatar", null)

        Logger.d("test", "用户详情 json:$json")

        OkHttpUtils.instance.postJson(
            ApiConfig.requestUserEdit,
            json.toString(),
            object : OkHttpUtils.HttpCallBack {
                override fun onSuccess(data: JSONObject) {
                    Logger.d("test", "用户详情 data:$data")
                    val bean = Gson().fromJson(data.toString(), UserEdit::class.java)
                    if (bean.status != 1) return
                    // Checked inside the callback because the token may have been cleared while
                    // the request was in flight.
                    if (!SaveUtil.getToken().isNotNull()) return
                    tvName?.text = "用户名称：$content"
                }

                override fun onError(meg: String) {
                    Logger.d("test", "用户详情 meg:$meg")

                }
            })
    }

    /**
     * Fetches the profile for the stored token and copies it into the header views and userId.
     */
    override fun start() {
        val json = JSONObject()
        json.put("token", SaveUtil.getToken())
        Logger.d("test", "用户详情 json:$json")

        OkHttpUtils.instance.postJson(
            ApiConfig.requestUserDetail,
            json.toString(),
            object : OkHttpUtils.HttpCallBack {
                override fun onSuccess(data: JSONObject) {
                    Logger.d("test", "用户详情 data:$data")
                    val bean = Gson().fromJson(data.toString(), UserDetailBean::class.java)
                    // A reply without data leaves the previous header texts and userId in place; a
                    // transport error is only logged in onError.
                    if (bean.data == null) return

                    // Synthetic view properties can be null once the layout is gone, so this check
                    // and the ?. calls below skip updates when a reply arrives after the view is
                    // destroyed.
                    if (head_view != null) Glide.with(BaseApplication.mContext).load(bean.data.avatar).into(head_view)
                    // If the reply has no invite code, the invite-code line keeps its current
                    // text.
                    if(bean.data.invite_code!=null){
                        tvID?.text = "邀请码：${bean.data.invite_code}"
                    }
                    tvName?.text = "用户名称：${bean.data.name}"
                    // Cached so that requestLogout can send the same id.
                    userId=bean.data.id

                    // member_time is multiplied by 1000L, as seconds to milliseconds: 1700000000
                    // becomes 1700000000000, passed to DateUtil as a string. A null member_time
                    // shows the upgrade prompt instead.
                    if (bean.data.member_time != null) {
                        tvTime?.text =
                            "会员有效期：${DateUtil.TimeYMDHM((bean.data.member_time.toInt() * 1000L).toString())}"
                    } else {
                        tvTime?.text = "升级VIP，享受更多专属特权"
                    }

                }

                override fun onError(meg: String) {
                    Logger.d("test", "用户详情 meg:$meg")

                }
            })
    }

    companion object {
        /**
         * Plain factory with no arguments; no bundle is attached.
         */
        fun newInstance(): Home4Fragment {
            return Home4Fragment()
        }
    }
}
