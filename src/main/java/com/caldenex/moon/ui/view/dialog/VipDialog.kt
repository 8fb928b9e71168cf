/*
 * Builds and shows a centered membership purchase dialog for a BaseActivity. It contains a
 * four-column grid of twelve fixed benefits, three price slots filled from a server plan list, and
 * a purchase button that passes a plan id and amount to a listener the caller supplies. builder()
 * inflates the layout, starts the plan request and creates the Dialog, and the chained setters
 * then adjust that Dialog. builder() must run before show(), setCancelable() or
 * setCanceledOnTouchOutside(), because each of them uses the dialog that only builder() assigns.
 * The network callback writes memberId and memberMoney, and the purchase button later reads them.
 */
package com.caldenex.moon.ui.view.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldenex.moon.R
import com.caldenex.moon.base.BaseActivity
import com.caldenex.moon.bean.PublicBean
import com.caldenex.moon.bean.VipListResponse
import com.caldenex.moon.constant.ApiConfig
import com.caldenex.moon.ui.adapter.VipRightsAdapter
import com.caldenex.moon.utils.Logger
import com.caldenex.moon.utils.OkHttpUtils
import com.caldenex.moon.utils.SaveUtil
import com.caldenex.moon.utils.StringUtil
import com.caldenex.moon.utils.click
import com.google.gson.Gson
import org.json.JSONObject

class VipDialog(private val activity: BaseActivity) {
    private lateinit var dialog: Dialog
    private lateinit var display: Display
    private lateinit var rightsList: MutableList<PublicBean>
    private lateinit var memberList: MutableList<VipListResponse.DataBean>
    /**
     * These defaults are what the purchase button reports if the plan list never arrives or has
     * fewer than the three plans that the dialog shows.
     */
    private var memberId = 10
    private var memberMoney = "30"
    private var PayBealoon = true
    /**
     * This is public, so it can be set directly or through setOnClickItemListener. It must be
     * non-null by the time the purchase button is tapped.
     */
    var mOnClickItemListener: OnClickItemListener? = null
    private lateinit var view: View

    init {
         memberList = arrayListOf()
         rightsList = arrayListOf()
        display = activity.window.windowManager.defaultDisplay
    }

    @SuppressLint("InflateParams")
    fun builder(): VipDialog {
        // 获取Dialog布局
        view = LayoutInflater.from(activity).inflate(R.layout.layout_member, null)

        // Clearing first stops a second builder() call from doubling the twelve entries added
        // below.
        rightsList.clear()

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

        // The request starts only after view is inflated, because its success callback looks up
        // the price TextViews inside view.
        requestVipList()

        // 设置最小宽度为屏宽
        view.minimumWidth = display.width
        // 获取自定义Dialog布局中的控件

        dialog = Dialog(activity, R.style.ActionCenter)


        view.findViewById<ImageView>(R.id.member_back).click {
            dialog.dismiss()
        }

        // Four columns lay out the twelve benefits as three rows.
        view.findViewById<RecyclerView>(R.id.rvRights).layoutManager = GridLayoutManager(activity, 4)
        val adapter = VipRightsAdapter()
        adapter.setList(rightsList)
        view.findViewById<RecyclerView>(R.id.rvRights).adapter = adapter

        view.findViewById<Button>(R.id.btn_purchase).setOnClickListener {
            // memberId is passed as the first argument, which the listener calls pos. If no
            // listener has been set, the non-null assertion throws here.
            mOnClickItemListener!!.onItemClick(memberId,memberMoney)
            dialog.dismiss()
        }

        dialog.setContentView(view)

        val dialogWindow = dialog.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        // The setLayout call at the end replaces this 80% sizing, so the final width is 325dp and
        // the height wraps the content.
        dialogWindow.setLayout(activity.windowManager.defaultDisplay.width * 8 / 10, activity.windowManager.defaultDisplay.height * 8 / 10)
        val lp = dialogWindow.attributes
        // With center gravity these values are offsets from the centered position, so zero leaves
        // the dialog exactly centered.
        lp.x = 0 // 新位置X坐标
        lp.y = 0 // 新位置Y坐标
        dialogWindow.attributes = lp
        dialogWindow.setLayout(dip2px(325), WindowManager.LayoutParams.WRAP_CONTENT)

        return this
    }

    /**
     * This sets the alpha of the whole activity window, where 1.0 is opaque and 0.0 is
     * transparent; 0.5f makes it half transparent.
     */
    fun bgAlpha(bgAlpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        activity.window.attributes = lp
    }

    private fun requestVipList() {

        val jsObject = JSONObject()
        jsObject.put("token", SaveUtil.getToken())
        jsObject.put("app_id", 108)

        OkHttpUtils.getInstance().postJson(ApiConfig.requestVipList, jsObject.toString(), object : OkHttpUtils.HttpCallBack {
            override fun onSuccess(data: JSONObject) {
                Logger.d("test", "会员列表 data:$data")

                val list = Gson().fromJson(data.toString(), VipListResponse::class.java)

                // With fewer than three plans, the defaults and the layout's price text stay as
                // they are, because the code fills three price slots.
                if (list.data != null && list.data.size >= 3) {
                    memberList = list.data
                    // Only the first plan is copied into the purchase values, so the button
                    // reports that plan whichever prices are shown.
                    memberId = memberList[0].id
                    memberMoney = memberList[0].money
                    //联网成功
                    view.findViewById<TextView>(R.id.price1_price).text = StringUtil.ifMoney(memberList[0].money) + "元"
                    view.findViewById<TextView>(R.id.price2_price).text = StringUtil.ifMoney(memberList[1].money) + "元"
                    view.findViewById<TextView>(R.id.price3_price).text = StringUtil.ifMoney(memberList[2].money) + "元"

                    view.findViewById<TextView>(R.id.price1_time).text = memberList[0].day_time.toString() + "天"
                    view.findViewById<TextView>(R.id.price2_time).text = memberList[1].day_time.toString() + "天"
                    view.findViewById<TextView>(R.id.price3_time).text = memberList[2].day_time.toString() + "天"

                }
            }

            // Errors are only logged, so the purchase button keeps the defaults of id 10 and
            // amount "30".
            override fun onError(meg: String) {
                Logger.d("test", "会员列表 meg:$meg")
            }
        })
    }

    /**
     * Converts dp to pixels by adding 0.5 before truncating: at density 2.75, 325dp gives 893.75 +
     * 0.5 = 894.25, which becomes 894 px.
     */
    private fun dip2px(dpValue: Int): Int {
        val scale = activity.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }


    fun show() {
        dialog.show()
    }

    fun setCancelable(cancel: Boolean): VipDialog {
        dialog.setCancelable(cancel)
        return this
    }

    fun setCanceledOnTouchOutside(cancel: Boolean): VipDialog {
        dialog.setCanceledOnTouchOutside(cancel)
        return this
    }

    fun setOnClickItemListener(mOnClickItemListener: OnClickItemListener): VipDialog {
        this.mOnClickItemListener = mOnClickItemListener

        return this
    }

    /**
     * Because this is a fun interface, a Kotlin lambda can be passed to setOnClickItemListener.
     */
    fun interface OnClickItemListener {
        fun onItemClick(pos: Int,money :String)
    }

}
