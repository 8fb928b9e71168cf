/*
 * Shows the app's main screen: a ViewPager with two fragments kept in step with a bottom
 * RadioGroup, plus a popup menu opened from the add button. The popup's two entries either open
 * creation screens or a VipDialog, depending on isMember() and counters in SaveUtil. On data
 * setup, users whose token fails isNotNull() go to LoginActivity; otherwise requestChannel runs
 * and chains into requestUserDetail, which may push VipActivity. setPopWindow must run before the
 * add button is tapped, because the tap shows centerPopup. The fragment instances are created once
 * with the activity and shared by the adapter, folderAdd and onActivityResult.
 */
package com.caldenex.moon.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.caldenex.moon.R
import com.caldenex.moon.base.BaseActivity
import com.caldenex.moon.bean.ChannelBean
import com.caldenex.moon.bean.UserDetailBean
import com.caldenex.moon.bean.UserEdit
import com.caldenex.moon.constant.ApiConfig
import com.caldenex.moon.ui.activity.home.Home1Fragment
import com.caldenex.moon.ui.activity.home.Home2Fragment
import com.caldenex.moon.ui.activity.home.Home4Fragment
import com.caldenex.moon.ui.view.dialog.ActionConfirmEditTextDialog
import com.caldenex.moon.ui.view.dialog.VipDialog
import com.caldenex.moon.utils.APKVersionCodeUtils
import com.caldenex.moon.utils.Logger
import com.caldenex.moon.utils.OkHttpUtils
import com.caldenex.moon.utils.SaveUtil
import com.caldenex.moon.utils.click
import com.caldenex.moon.utils.isNotNull
import com.google.gson.Gson
import org.json.JSONObject

class HomeActivity : BaseActivity() {
    /**
     * The adapter's getItem returns these same instances, so folderAdd and onActivityResult act on
     * the objects the pager was given.
     */
    private val homeFragment = Home1Fragment.newInstance()
    private val draftsFragment = Home2Fragment.newInstance()
    private val mineFragment = Home4Fragment.newInstance()
    private lateinit var fragments: ArrayList<Fragment>
    private lateinit var bottomList: List<String>
    private lateinit var mTabRadioGroup: RadioGroup
    private lateinit var viewPager: ViewPager
    /**
     * Index of the selected page, updated from onPageSelected.
     */
    private var pos: Int = 0
    private lateinit var centerPopup: PopupWindow
    private lateinit var centerView: View
    companion object {
        const val REQ_CODE_INIT_API_KEY = 666
    }
    override fun layoutId(): Int {
        return R.layout.activity_home
    }
    override fun start() {}
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
        setTop("")
    }
    /**
     * setPopWindow runs before the add button is wired, so centerPopup is initialized when the
     * click handler uses it. A missing token starts LoginActivity without finishing this activity,
     * and requestChannel is skipped.
     */
    override fun initData() {
        requestMember()
        setPopWindow()
        findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this, R.color.bg_color))
        findViewById<ImageButton>(R.id.toolbar_left_image_back).visibility = View.GONE
        findViewById<TextView>(R.id.toolbar_title).setTextColor(ContextCompat.getColor(this, R.color.black))
        if(!SaveUtil.token.isNotNull()) {
            startActivity(Intent(this, LoginActivity::class.java))
        }else{
            requestChannel()
        }
        findViewById<ImageView>(R.id.tanBenAdd).click {
            // Offsets are in pixels from the anchor's bottom-left corner: -200 shifts the popup
            // left and -400 shifts it up. bgAlpha(0.5f) dims the screen until the dismiss listener
            // restores 1f.
            centerPopup.showAsDropDown(findViewById<ImageView>(R.id.tanBenAdd), -200, -400)
            bgAlpha(0.5f)
        }
    }

    override fun onResume() {
        super.onResume()
        // requestMember is called here on every resume as well as in initData, so it repeats after
        // returning from VipActivity or any other screen.
        requestMember()
    }

    @SuppressLint("InflateParams")
    private fun setPopWindow(){
        centerView = LayoutInflater.from(this).inflate(R.layout.layout_taiben_pop, null)
        //新建台本夹
        centerView.findViewById<TextView>(R.id.lvDeskClips).click {
            // Non-members always get the VipDialog here, popup grows by one on each tap, and the
            // popup menu stays open in this branch.
            if(!isMember()){
                SaveUtil.popup += 1
                VipDialog(this).builder().setOnClickItemListener(object : VipDialog.OnClickItemListener {
                    override fun onItemClick(pos: Int, string: String) {
                        startActivity(Intent(this@HomeActivity, VipActivity::class.java))
                    }
                }).show()
            }else {
                // The confirm handler trims the input, so a name like "   " shows a failure toast
                // instead of calling folderAdd. centerPopup is dismissed right after the edit
                // dialog is shown.
                ActionConfirmEditTextDialog(this).setContentHint("请输入题词台本夹的名称").setConfirmText("确定").setCancelText("取消").setOnClickListener(object : ActionConfirmEditTextDialog.OnClickListener {
                    override fun onClick(etContent: EditText) {
                        val remarkContent = etContent.text.toString().trim()
                        if (remarkContent.length > 0) {
                            folderAdd(remarkContent)
                        }else{
                            showToastFailure("请输入名称")
                        }
                    }
                }).show()
                centerPopup.dismiss()
            }
        }
        //台本
        centerView.findViewById<TextView>(R.id.lvTaibens).click {
            if(!isMember()){
                // For non-members, a tap with popup == 0 shows the VipDialog and raises popup to
                // 1. Later taps open TaiBenActivity until taiBen reaches 3, after which each tap
                // shows the dialog again. Example: popup 1 and taiBen 2 opens TaiBenActivity;
                // popup 1 and taiBen 3 shows the dialog.
                if ((!isMember() && SaveUtil.popup == 0)||SaveUtil.taiBen>=3){
                    SaveUtil.popup += 1
                    VipDialog(this).builder().setOnClickItemListener(object : VipDialog.OnClickItemListener {
                        override fun onItemClick(pos: Int, string: String) {
                            startActivity(Intent(this@HomeActivity, VipActivity::class.java))
                        }
                    }).show()
                }else{
                    startActivity(Intent(this, TaiBenActivity::class.java))
                    centerPopup.dismiss()
                }
            }else{
                startActivity(Intent(this, TaiBenActivity::class.java))
                centerPopup.dismiss()
            }
        }
        centerPopup = PopupWindow(centerView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        centerPopup.isFocusable = true
        // Width is 60% of the display width: 1080 px gives 1080 * 6 / 10 = 648 px. Multiplying
        // before dividing avoids losing precision to integer division.
        centerPopup.width = windowManager.defaultDisplay.width * 6 / 10
        centerPopup.softInputMode = PopupWindow.INPUT_METHOD_NEEDED
        centerPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        centerPopup.isTouchable = true
        centerPopup.isOutsideTouchable = true
        centerPopup.animationStyle = R.style.ActionCenter
        // Restores full opacity whenever the popup closes, undoing the bgAlpha(0.5f) applied when
        // it is shown.
        centerPopup.setOnDismissListener { bgAlpha(1f) }
        if (centerPopup.isShowing) centerPopup.dismiss()
    }

    @SuppressLint("SetTextI18n")
    fun folderAdd(content:String){
        val json = JSONObject()
        json.put("token", SaveUtil.token)
        json.put("title", content)
        // 日志中不输出 token
        val logJson = JSONObject(json.toString())
        logJson.remove("token")
        Logger.d("test","添加台本夹 json:"+logJson)
        OkHttpUtils.getInstance().postJson(ApiConfig.requestFolderAdd,json.toString(), object : OkHttpUtils.HttpCallBack{
            override fun onSuccess(data: JSONObject) {
                Logger.d("test","添加台本夹 data:"+data)
                val userEdit:UserEdit = Gson().fromJson(data.toString(),UserEdit::class.java)
                if (userEdit.status==1){
                    showToastSuccess("创建成功")
                    homeFragment.start()
                }
            }
            override fun onError(meg: String?) {
                Logger.d("test","添加台本夹 meg:"+meg)
            }
        })

    }
    /**
     * Reads only the first element of channel.data. When its status is 1, its statusNum becomes
     * the login-count limit passed to requestUserDetail. Null data or any other status ends the
     * chain silently, and errors are ignored.
     */
    private fun requestChannel(){
        val json = JSONObject()
        json.put("token", SaveUtil.token)
        json.put("app_id", 108)
        json.put("code", APKVersionCodeUtils.getFlavor())
        // 日志中不输出 token
        val logJson = JSONObject(json.toString())
        logJson.remove("token")
        Logger.d("test","判断会员+++++ json:"+logJson)
        OkHttpUtils.getInstance().postJson(ApiConfig.requestChannel,json.toString(), object : OkHttpUtils.HttpCallBack{
            override fun onSuccess(data: JSONObject) {
                Logger.d("test","判断会员+++++ data:"+data)
                val channel = Gson().fromJson(data.toString(), ChannelBean::class.java)
                if (channel.data!=null){
                    if (channel.data[0].status==1){
                        requestUserDetail(channel.data[0].statusNum)//虚拟会员判断
                    }
                }
            }
            override fun onError(meg: String?) {
            }
        })

    }

    @SuppressLint("SetTextI18n")
    private fun requestUserDetail(statusNum:Int){
        val json = JSONObject()
        json.put("token", SaveUtil.token)
        // 日志中不输出 token
        val logJson = JSONObject(json.toString())
        logJson.remove("token")
        Logger.d("test","用户详情 json:"+logJson)
        OkHttpUtils.getInstance().postJson(ApiConfig.requestUserDetail,json.toString(), object : OkHttpUtils.HttpCallBack{
            override fun onSuccess(data: JSONObject) {
                Logger.d("test","用户详情 data:"+data)
                val userDetailBean: UserDetailBean = Gson().fromJson(data.toString(), UserDetailBean::class.java)
                // VipActivity with the "login" extra opens only when all three checks hold:
                // member_time is null, login_num <= statusNum and is_tourist is not "1". Example:
                // statusNum 3, login_num 2 and is_tourist "0" opens it; login_num 4 or is_tourist
                // "1" does nothing.
                if (userDetailBean.data.member_time==null){
                    if (userDetailBean.data.login_num<=statusNum){
                        if (userDetailBean.data.is_tourist!="1"){
                            val intent = Intent(this@HomeActivity, VipActivity::class.java)
                            intent.putExtra("login", "login")
                            startActivity(intent)
                        }
                    }
                }
            }
            override fun onError(meg: String?) {
            }
        })

    }
    @SuppressLint("WrongConstant")
    override fun initView() {
        // titleList and fragments are filled in the same order, so one page index selects both its
        // title and its fragment; the first title is empty.
        titleList = ArrayList()
        titleList.add("")
        titleList.add("草稿箱")
        fragments = ArrayList()
        fragments.add(homeFragment)
        fragments.add(draftsFragment)
        mTabRadioGroup = findViewById(R.id.tabs_rg)
        viewPager = findViewById(R.id.vp2_fragment)

        //底部导航条改变fragment
        mTabRadioGroup.setOnCheckedChangeListener(mOnCheckedChangeListener)
        viewPager.adapter = MainPagerAdapter()//适配器
        // With two fragments the limit is 2, so neither page is released while the other is shown.
        viewPager.offscreenPageLimit = fragments.size//缓存页数量

        //滑动更改碎片布局
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Mirrors a swipe onto the tab bar. Checking the RadioButton at the same index fires
            // mOnCheckedChangeListener, which sets currentItem to the page already shown. The
            // RadioGroup's children must be RadioButtons in page order, or the cast fails.
            override fun onPageSelected(position: Int) {
                pos = position
                findViewById<TextView>(R.id.toolbar_title).text = titleList[position]
                (mTabRadioGroup.getChildAt(position) as RadioButton).isChecked = true   //底部导航栏选中切换
            }
        })
    }
    override fun onDestroy() {
        super.onDestroy()
        // Removes the page listeners when the activity is destroyed; the anonymous listener holds
        // a reference to this activity.
        viewPager.clearOnPageChangeListeners()
    }
    private val mPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            pos = position
            findViewById<TextView>(R.id.toolbar_title).text = titleList[position]
            (mTabRadioGroup.getChildAt(position) as RadioButton).isChecked = true   // 底部导航栏选中切换
        }
    }
    /**
     * Initialized during construction, before initView attaches it. The listener finds the index
     * of the checked child and moves the pager there. Index 0 hides both the toolbar and its
     * title, and index 1 hides only the toolbar. The count guard returns early for an empty group.
     */
    private val mOnCheckedChangeListener: RadioGroup.OnCheckedChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        //foreach一样锁定点击底部的项，获得位置后传入view
        val count = group.childCount
        if(count <= 0) return@OnCheckedChangeListener
        for (i in 0 until count) {
            if (group.getChildAt(i).id == checkedId) {
                viewPager.currentItem = i
                //根据位置判断头部布局的显示
                when (i) {
                    0 -> {
                        findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
                        findViewById<TextView>(R.id.toolbar_title).visibility = View.GONE
                    }
                    1 -> {
                        findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
                    }
                }
                return@OnCheckedChangeListener
            }
        }
    }

    //Activity改Fragment的数据
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its request code, is forwarded to homeFragment only.
        homeFragment.onActivityResult(requestCode, resultCode, data)
    }

    //适配器
    inner class MainPagerAdapter : FragmentPagerAdapter(
        supportFragmentManager
    ) {
        override fun getCount(): Int {
            // Follows fragments, which holds two entries after initView.
            return fragments.size
        }
        override fun getItem(position: Int): Fragment {
            // Any position other than 0 or 1 falls back to homeFragment.
            return when (position) {
                0 -> homeFragment
                1 -> draftsFragment
                else -> homeFragment
            }
        }

        /**
         * Empty override: the adapter never detaches a page's fragment when the page leaves the
         * offscreen range.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
    }

    /**
     * Assigned in initView and read by both page listeners; reading it before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var titleList: MutableList<String>
    private val permissionArray = arrayOf(Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO)
    private val mPermissionList: ArrayList<String> = ArrayList()
    private var mPermissionDialog: AlertDialog? = null
}
