/*
 * Builds the VIP page from the rights list made in initData, the plans from requestVipList and
 * fixed remark lines. Every way to buy ends in purchase(), which posts memberId: a plan row, the
 * two purchase buttons, or one of the three new-user boxes followed by a button. exchange posts
 * the typed code instead. Both go through post(), which toasts the reply's status and then calls
 * requestMember, so isMember() follows the backend.
 */
package com.caldenex.moon.ui.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldenex.moon.R
import com.caldenex.moon.base.BaseActivity
import com.caldenex.moon.bean.PublicBean
import com.caldenex.moon.bean.UserEdit
import com.caldenex.moon.bean.VipListResponse
import com.caldenex.moon.constant.ApiConfig
import com.caldenex.moon.databinding.ActivityVipBinding
import com.caldenex.moon.ui.adapter.RightsAdapter
import com.caldenex.moon.ui.adapter.VipPriceAdapter
import com.caldenex.moon.ui.adapter.VipRemarkAdapter
import com.caldenex.moon.ui.adapter.VipRightsNewAdapter
import com.caldenex.moon.utils.Logger
import com.caldenex.moon.utils.OkHttpUtils
import com.caldenex.moon.utils.SaveUtil
import com.caldenex.moon.utils.StringUtil
import com.caldenex.moon.utils.click
import com.google.gson.Gson
import org.json.JSONObject

/**
 * The VIP page: the plans from the backend, the member rights and the purchase notes. Opened with
 * the extra "login" (by HomeActivity after sign-in) it shows the new-user offer instead of the
 * plan list. Payment goes through the backend's payment call, and the membership is read again
 * afterwards.
 */
class VipActivity : BaseActivity() {
    /**
     * Bound to the view BaseActivity already set as content, not inflated again, so the binding
     * and the screen share one view tree.
     */
    private lateinit var binding: ActivityVipBinding
    private val priceAdapter = VipPriceAdapter()
    /**
     * Replaced whole by each non-empty plan reply. Until then it is empty, so the price list has
     * no rows and the new-user boxes ignore clicks.
     */
    private var memberList: MutableList<VipListResponse.DataBean> = ArrayList()
    /**
     * Both rights grids share this one list. onCreate runs initData before initView, so it is full
     * when the adapters get it.
     */
    private val rightsList = mutableListOf<PublicBean>()

    /** The plan the purchase buttons pay for: the first one until another is chosen. */
    private var memberId = 0

    override fun layoutId(): Int = R.layout.activity_vip

    /**
     * Twelve rights in display order. With 4 columns they fill three rows.
     */
    override fun initData() {
        rightsList.add(PublicBean(R.drawable.img2_rights1, "会员标识"))
        rightsList.add(PublicBean(R.drawable.img2_rights2, "视频录屏"))
        rightsList.add(PublicBean(R.drawable.img2_rights3, "保存下载"))
        rightsList.add(PublicBean(R.drawable.img2_rights4, "高清剪辑"))
        rightsList.add(PublicBean(R.drawable.img2_rights5, "专属客服"))
        rightsList.add(PublicBean(R.drawable.img2_rights6, "免除广告"))
        rightsList.add(PublicBean(R.drawable.img2_rights7, "超大内存"))
        rightsList.add(PublicBean(R.drawable.img2_rights8, "定制设置"))
        rightsList.add(PublicBean(R.drawable.img2_rights9, "悬浮提词"))
        rightsList.add(PublicBean(R.drawable.img2_rights10, "视频转码"))
        rightsList.add(PublicBean(R.drawable.img2_rights11, "口播提词"))
        rightsList.add(PublicBean(R.drawable.img2_rights12, "无限台本"))
    }

    override fun initView() {
        binding = ActivityVipBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // Only the exact extra value "login" picks the new-user layout. A missing extra reads as
        // null and shows the plan list.
        val login = intent.getStringExtra("login") == "login"
        binding.primary.visibility = if (login) View.GONE else View.VISIBLE
        binding.news.visibility = if (login) View.VISIBLE else View.GONE
        binding.toolbarLeftImageBack.click { finish() }

        binding.rvPrice.layoutManager = LinearLayoutManager(this)
        binding.rvPrice.adapter = priceAdapter
        // A row tap both chooses the plan and pays at once. The new-user boxes only choose.
        priceAdapter.setOnItemClickListener(object : VipPriceAdapter.OnItemClickListener {
            override fun onItemClick(pos: Int, view: View) {
                memberId = memberList[pos].id
                purchase()
            }
        })
        binding.rvRights.layoutManager = GridLayoutManager(this, 4)
        binding.rvRights.adapter = RightsAdapter().apply { setList(rightsList) }
        binding.rvRightNew.layoutManager = GridLayoutManager(this, 4)
        binding.rvRightNew.adapter = VipRightsNewAdapter().apply { setList(rightsList) }
        binding.rvRemark.layoutManager = LinearLayoutManager(this)
        binding.rvRemark.adapter = VipRemarkAdapter().apply {
            setList(mutableListOf(PublicBean("1. 支付成功后会员权益立即生效"), PublicBean("2. 会员到期后恢复普通用户权益"), PublicBean("3. 如有疑问请联系客服")))
        }

        // Box i stands for plan i. For example, with two plans a tap on the third box does nothing
        // and memberId keeps its last value.
        listOf(binding.newLinPrice1, binding.newLinPrice2, binding.newLinPrice3).forEachIndexed { i, box ->
            box.click { if (i < memberList.size) memberId = memberList[i].id }
        }
        binding.btnPurchase.click { purchase() }
        binding.btnNewPurchase.click { purchase() }
        binding.btExchange.click { exchange(binding.exchangeCode.text.toString().trim()) }
        binding.exchangeCodeText.click { startActivity(Intent(this, VipExchangeCodeActivity::class.java)) }
        binding.vipAgreement.click { startActivity(Intent(this, VipAgreementActivity::class.java)) }
        binding.vipAgreementNew.click { startActivity(Intent(this, VipAgreementActivity::class.java)) }
    }

    override fun start() {
        requestVipList()
    }

    private fun requestVipList() {
        val json = JSONObject()
        json.put("token", SaveUtil.getToken())
        json.put("app_id", 108)
        OkHttpUtils.getInstance().postJson(ApiConfig.requestVipList, json.toString(), object : OkHttpUtils.HttpCallBack {
            override fun onSuccess(data: JSONObject) {
                val list = Gson().fromJson(data.toString(), VipListResponse::class.java)
                // On a null or empty list the page keeps its previous plans and memberId, which is
                // 0 if no reply has filled it yet.
                if (list.data == null || list.data.isEmpty()) return
                memberList = list.data
                // Every reply resets the choice to the first plan, dropping any earlier tap.
                memberId = memberList[0].id
                priceAdapter.setList(memberList)
                val prices = listOf(binding.newPrice1, binding.newPrice2, binding.newPrice3)
                val days = listOf(binding.newDay1, binding.newDay2, binding.newDay3)
                val remarks = listOf(binding.original1, binding.original2, binding.original3)
                // Fills at most three boxes. Five plans fill boxes 1 to 3 with plans 0 to 2. One
                // plan fills only box 1 and leaves the others as laid out.
                for (i in 0 until minOf(3, memberList.size)) {
                    prices[i].text = "¥" + StringUtil.ifMoney(memberList[i].money)
                    days[i].text = memberList[i].day_time.toString() + "天"
                    remarks[i].text = memberList[i].avg
                }
            }

            override fun onError(meg: String) {
                Logger.d("test", "会员列表 meg:$meg")
            }
        })
    }

    /**
     * Reads memberId when the tap happens, so it pays for the last plan chosen.
     */
    private fun purchase() {
        val json = JSONObject()
        json.put("token", SaveUtil.getToken())
        json.put("id", memberId)
        post(ApiConfig.requestPay, json, "支付成功", "未支付")
    }

    private fun exchange(code: String) {
        // The code is trimmed by the caller; an empty code is reported and nothing is sent.
        if (code.isEmpty()) {
            showToastFailure("请输入邀请码")
            return
        }
        val json = JSONObject()
        json.put("token", SaveUtil.getToken())
        json.put("code", code)
        post(ApiConfig.requestExchange, json, "兑换成功", "兑换失败")
    }

    /** Posts a payment or an exchange, reports the result, then reads the membership again. */
    private fun post(url: String, json: JSONObject, success: String, failure: String) {
        OkHttpUtils.getInstance().postJson(url, json.toString(), object : OkHttpUtils.HttpCallBack {
            override fun onSuccess(data: JSONObject) {
                // Any status other than 1 is a failure, including a reply with no status, which
                // Gson leaves as 0.
                if (Gson().fromJson(data.toString(), UserEdit::class.java).status == 1) {
                    showToastSuccess(success)
                } else {
                    showToastFailure(failure)
                }
                // Runs after any reply, success or not, but not after onError, where the
                // membership stays as it was.
                requestMember()
            }

            override fun onError(meg: String) {
                showToastFailure(failure)
            }
        })
    }
}
