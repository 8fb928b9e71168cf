/*
 * Builds the home screen. It asks the server for the user's profile, which sets the host
 * activity's member flag and fills in the avatar and name, and for the banner configuration. It
 * also wires each button to another activity. Five clip tiles and the video button share one flow:
 * check jurisdictionUtil.getAll, pick up to three items, read the first item's length with
 * FFmpegCommand, then hand all the paths to VideoClipActivity as JSON. Both network callbacks
 * return early once the view is gone, and bannerList's order decides what each banner position
 * opens.
 */
package com.caldenex.moon.ui.activity.home

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.caldenex.moon.PlayVideoActivity
import com.caldenex.moon.R
import com.caldenex.moon.base.BaseActivity
import com.caldenex.moon.base.BaseApplication
import com.caldenex.moon.base.BaseViewModelFragment
import com.caldenex.moon.bean.BannerBean
import com.caldenex.moon.bean.InvitationActivity
import com.caldenex.moon.bean.UserDetailBean
import com.caldenex.moon.bean.VideoListResponse
import com.caldenex.moon.carw.GlideImageLoader
import com.caldenex.moon.carw.myPhotoPickConfig
import com.caldenex.moon.constant.ApiConfig
import com.caldenex.moon.http.core.Notifications
import com.caldenex.moon.http.mvvm.view_model.TestViewModel
import com.caldenex.moon.ui.activity.GuidanceActivity
import com.caldenex.moon.ui.activity.InformationActivity
import com.caldenex.moon.ui.activity.TaiBenActivity
import com.caldenex.moon.ui.activity.TaiBenFolderActivity
import com.caldenex.moon.ui.activity.VideoClipActivity
import com.caldenex.moon.ui.activity.VipActivity
import com.caldenex.moon.ui.adapter.Home3RecordAdapter
import com.caldenex.moon.ui.adapter.ImageBannerAdapter
import com.caldenex.moon.ui.view.dialog.VipDialog
import com.caldenex.moon.utils.Logger
import com.caldenex.moon.utils.OkHttpUtils
import com.caldenex.moon.utils.SaveUtil
import com.caldenex.moon.utils.click
import com.caldenex.moon.utils.jurisdictionUtil
import com.caldenex.moon.utils.toast
import com.bumptech.glide.Glide
import com.coder.ffmpeg.jni.FFmpegCommand
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import org.json.JSONObject

/**
 * Many handlers cast activity to BaseActivity, so a host of any other type throws
 * ClassCastException on those paths.
 */
class Home1Fragment : BaseViewModelFragment<TestViewModel>() {
    /**
     * Holds the position of the list item whose bottom popup was opened last. Only the item click
     * listener in initClick writes it.
     */
    private var num: Int = 0
    /**
     * centerView and centerPopup are lateinit. Both must be assigned before an item click reaches
     * showAtLocation, which reads both of them.
     */
    private lateinit var centerView: View
    private lateinit var centerPopup: PopupWindow
    private lateinit var mMediaProjectionManager: MediaProjectionManager
    private lateinit var mNotifications: Notifications
    /**
     * Holds the banner items in display order: the guidance drawable id at index 0, the invitation
     * drawable at index 1 when enabled, then the server content values. The element type is Any
     * because it mixes these kinds, and the banner click handler maps positions by this order.
     */
    private val bannerList: MutableList<Any> = mutableListOf()
    /**
     * One adapter instance for the fragment's lifetime. initClick attaches its two listeners.
     */
    private val videoAdapter: Home3RecordAdapter = Home3RecordAdapter()
    /**
     * The adapter listeners index this list by click position, and the layout click plays the
     * item's long_link.
     */
    private val mList: MutableList<VideoListResponse.DataBean.ListBean> = mutableListOf()

    /**
     * Sent as the folderId extra each time the add button opens TaiBenActivity. It stays "-1"
     * unless something assigns it.
     */
    var folderId = "-1"
    companion object {
        /**
         * Takes no arguments, so a new instance carries no state until its lifecycle methods run.
         */
        fun newInstance(): Home1Fragment {
            return Home1Fragment()
        }
    }


    /**
     * Tells the base fragment which ViewModel class to create for this screen.
     */
    override fun providerVMClass(): Class<TestViewModel>? = TestViewModel::class.java

    override fun layoutId(): Int = R.layout.layout_home_1

    override fun start() {
    }

    /**
     * Only starts the profile request. The member flag that the add button reads is updated when
     * that reply arrives, not here.
     */
    override fun initData() {
        requestUser()

    }


    override fun initView() {
        // Both objects come from BaseApplication.mContext rather than the fragment's own context.
        mMediaProjectionManager =
            BaseApplication.mContext.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        mNotifications = Notifications(BaseApplication.mContext)
        // Tapping the avatar opens InformationActivity, with no membership check.
        requireView().findViewById<RoundedImageView>(R.id.head_view).setOnClickListener {
            val intent = Intent(activity, InformationActivity::class.java)
            startActivity(intent)
        }
        // Members always go straight to TaiBenActivity. Non-members are either shown the VIP
        // dialog or let through, depending on the counters checked below.
        click(requireView().findViewById<ImageView>(R.id.addTo)) {
            if (!(activity as BaseActivity).isMember()) {
                // && binds tighter than ||, so inside this branch the test is popup == 0 or taiBen
                // >= 3. Example: with popup 0 the dialog shows and popup becomes 1. With popup 1
                // and taiBen 2 the user gets through, and once taiBen reaches 3 the dialog shows
                // on every click.
                if (!(activity as BaseActivity).isMember() && SaveUtil.popup == 0 || SaveUtil.taiBen >= 3) {
                    // After the first dialog this counter is no longer 0, so only the taiBen limit
                    // can bring the dialog back.
                    SaveUtil.popup = SaveUtil.popup + 1
                    VipDialog(activity as BaseActivity).builder()
                        .setOnClickItemListener { pos, string ->
                            run {
                                // Every dialog item leads to VipActivity, and both pos and string
                                // are ignored.
                                startActivity(Intent(activity, VipActivity::class.java))
                            }
                        }
                        .show()
                } else {
                    // A non-member under both limits follows the same path as a member.
                    val intents = Intent(activity, TaiBenActivity::class.java)
                    intents.putExtra("folderId", folderId)
                    startActivity(intents)
                }
            } else {
                val intents = Intent(activity, TaiBenActivity::class.java)
                intents.putExtra("folderId", folderId)
                startActivity(intents)
            }
        }
        // Registers the adapter listeners, then starts the banner request. The banner is filled
        // later, inside its callback.
        initClick()
        initBanner()


        click(requireView().findViewById<ImageView>(R.id.go_vip)) {
            val intent = Intent(activity, VipActivity::class.java)
            startActivity(intent)
        }

        // Runs only when jurisdictionUtil.getAll returns true. The picker allows up to three
        // items, and the callback builds the path list before the length check.
        click(requireView().findViewById<LinearLayout>(R.id.home_clip_segmentation)) {
            if (jurisdictionUtil.getAll(activity)) {
                // Each click starts a fresh list, so paths from an earlier pick never carry over.
                val listext: MutableList<String> = mutableListOf()
                myPhotoPickConfig.Builder(activity)
                    .imageLoader(GlideImageLoader())
                    .spanCount(myPhotoPickConfig.GRID_SPAN_COUNT)
                    .pickMode(myPhotoPickConfig.MODE_PICK_MORE)
                    .maxPickSize(3)
                    .setMimeType(2)
                    .showCamera(false)
                    .clipCircle(false)
                    .showOriginal(false)
                    .startCompression(false).setCallback { list ->
                        for (i in 0..(list.size - 1)) {
                            // Uses originalPath because compression is turned off for this picker.
                            listext.add(list[i].originalPath)
                        }
                        if (listext.isNotEmpty()) {
                            // media info is in microseconds
                            val duration: Int? =
                                FFmpegCommand.getMediaInfo(listext[0],0)?.div(1000000)
                            // The division rounds down to whole seconds. For example, 2,500,000
                            // gives 2 and the activity opens, while 800,000 gives 0 and the
                            // reselect toast shows.
                            if (duration!! > 0) {
                                val intent = Intent(activity, VideoClipActivity::class.java)
                                // Serialises every picked path as a JSON array, although only the
                                // first item's length was checked.
                                intent.putExtra("path", Gson().toJson(listext))
                                // The "type" extra tells VideoClipActivity which tile started it,
                                // here "segmentation".
                                intent.putExtra("type", "segmentation")
                                startActivity(intent)
                            } else toast(this@Home1Fragment, "请重新选择素材")

                        }
                    }.build()
            }

        }
        // Same pick-and-check flow as segmentation; only the "type" extra differs ("volume").
        click(requireView().findViewById<LinearLayout>(R.id.home_clip_volume)) {
            if (jurisdictionUtil.getAll(activity)) {
                val listext: MutableList<String> = mutableListOf()
                myPhotoPickConfig.Builder(activity)
                    .imageLoader(GlideImageLoader())
                    .spanCount(myPhotoPickConfig.GRID_SPAN_COUNT)
                    .pickMode(myPhotoPickConfig.MODE_PICK_MORE)
                    .maxPickSize(3)
                    .setMimeType(2)
                    .showCamera(false)
                    .clipCircle(false)
                    .showOriginal(false)
                    .startCompression(false).setCallback { list ->
                        for (i in 0..(list.size - 1)) {
                            listext.add(list[i].originalPath)
                        }
                        if (listext.isNotEmpty()) {
                            val duration: Int? =
                                FFmpegCommand.getMediaInfo(listext[0],0)?.div(1000000)
                            if (duration!! > 0) {
                                val intent = Intent(activity, VideoClipActivity::class.java)
                                intent.putExtra("path", Gson().toJson(listext))
                                intent.putExtra("type", "volume")
                                startActivity(intent)
                            } else toast(this@Home1Fragment, "请重新选择素材")

                        }
                    }.build()
            }
        }
        // This tile, upsideDown, add and bt_video all send the literal text "null" as type, which
        // is a real string extra and not a missing one.
        click(requireView().findViewById<LinearLayout>(R.id.home_clip_whirl)) {
            if (jurisdictionUtil.getAll(activity)) {
                val listext: MutableList<String> = mutableListOf()
                myPhotoPickConfig.Builder(activity)
                    .imageLoader(GlideImageLoader())
                    .spanCount(myPhotoPickConfig.GRID_SPAN_COUNT)
                    .pickMode(myPhotoPickConfig.MODE_PICK_MORE)
                    .maxPickSize(3)
                    .setMimeType(2)
                    .showCamera(false)
                    .clipCircle(false)
                    .showOriginal(false)
                    .startCompression(false).setCallback { list ->
                        for (i in 0..(list.size - 1)) {
                            listext.add(list[i].originalPath)
                        }
                        if (listext.isNotEmpty()) {
                            val duration: Int? =
                                FFmpegCommand.getMediaInfo(listext[0],0)?.div(1000000)
                            if (duration!! > 0) {
                                val intent = Intent(activity, VideoClipActivity::class.java)
                                intent.putExtra("path", Gson().toJson(listext))
                                intent.putExtra("type", "null")
                                startActivity(intent)
                            } else toast(this@Home1Fragment, "请重新选择素材")

                        }
                    }.build()
            }
        }
        // Identical to the whirl tile, including the "null" type, so VideoClipActivity cannot tell
        // these starts apart.
        click(requireView().findViewById<LinearLayout>(R.id.home_clip_upsideDown)) {
            if (jurisdictionUtil.getAll(activity)) {
                val listext: MutableList<String> = mutableListOf()
                myPhotoPickConfig.Builder(activity)
                    .imageLoader(GlideImageLoader())
                    .spanCount(myPhotoPickConfig.GRID_SPAN_COUNT)
                    .pickMode(myPhotoPickConfig.MODE_PICK_MORE)
                    .maxPickSize(3)
                    .setMimeType(2)
                    .showCamera(false)
                    .clipCircle(false)
                    .showOriginal(false)
                    .startCompression(false).setCallback { list ->
                        for (i in 0..(list.size - 1)) {
                            listext.add(list[i].originalPath)
                        }
                        if (listext.isNotEmpty()) {
                            val duration: Int? =
                                FFmpegCommand.getMediaInfo(listext[0],0)?.div(1000000)
                            if (duration!! > 0) {
                                val intent = Intent(activity, VideoClipActivity::class.java)
                                intent.putExtra("path", Gson().toJson(listext))
                                intent.putExtra("type", "null")
                                startActivity(intent)
                            } else toast(this@Home1Fragment, "请重新选择素材")

                        }
                    }.build()
            }
        }
        // Same flow again with type "null".
        click(requireView().findViewById<LinearLayout>(R.id.home_clip_add)) {
            if (jurisdictionUtil.getAll(activity)) {
                val listext: MutableList<String> = mutableListOf()
                myPhotoPickConfig.Builder(activity)
                    .imageLoader(GlideImageLoader())
                    .spanCount(myPhotoPickConfig.GRID_SPAN_COUNT)
                    .pickMode(myPhotoPickConfig.MODE_PICK_MORE)
                    .maxPickSize(3)
                    .setMimeType(2)
                    .showCamera(false)
                    .clipCircle(false)
                    .showOriginal(false)
                    .startCompression(false).setCallback { list ->
                        for (i in 0..(list.size - 1)) {
                            listext.add(list[i].originalPath)
                        }
                        if (listext.isNotEmpty()) {
                            val duration: Int? =
                                FFmpegCommand.getMediaInfo(listext[0],0)?.div(1000000)
                            if (duration!! > 0) {
                                val intent = Intent(activity, VideoClipActivity::class.java)
                                intent.putExtra("path", Gson().toJson(listext))
                                intent.putExtra("type", "null")
                                startActivity(intent)
                            } else toast(this@Home1Fragment, "请重新选择素材")

                        }
                    }.build()
            }
        }

        // Same picker flow, but one Gson per click is reused inside the callback.
        click(requireView().findViewById<ImageView>(R.id.bt_video)) {
            if (jurisdictionUtil.getAll(activity)) {
                val gson = Gson()
                val listext: MutableList<String> = mutableListOf()
                myPhotoPickConfig.Builder(activity)
                    .imageLoader(GlideImageLoader())
                    .spanCount(myPhotoPickConfig.GRID_SPAN_COUNT)
                    .pickMode(myPhotoPickConfig.MODE_PICK_MORE)
                    .maxPickSize(3)
                    .setMimeType(2)
                    .showCamera(false)
                    .clipCircle(false)
                    .showOriginal(false)
                    .startCompression(false).setCallback { list ->
                        for (i in 0..(list.size - 1)) {
                            listext.add(list[i].originalPath)
                        }
                        if (listext.isNotEmpty()) {
                            val duration: Int? =
                                FFmpegCommand.getMediaInfo(listext[0],0)?.div(1000000)
                            if (duration!! > 0) {
                                val intent = Intent(activity, VideoClipActivity::class.java)
                                intent.putExtra("path", gson.toJson(listext))
                                intent.putExtra("type", "null")
                                startActivity(intent)
                            } else toast(this@Home1Fragment, "请重新选择素材")

                        }
                    }.build()
            }
        }

        // Opens TaiBenFolderActivity with no permission or membership check.
        click(requireView().findViewById<ImageView>(R.id.bt_suspension)) {
            val intent = Intent(activity, TaiBenFolderActivity::class.java)
            startActivity(intent)

        }


    }


    /**
     * Posts the stored token and uses the reply to set membership, the avatar and the name.
     * Nothing else in the file waits for it to finish.
     */
    private fun requestUser() {
        val json = JSONObject().apply {
            // Sends SaveUtil.token as the only field of the JSON body.
            put("token", SaveUtil.token)
        }
        OkHttpUtils.getInstance()
            .postJson(ApiConfig.requestUser, json.toString(), object : OkHttpUtils.HttpCallBack {
                override fun onSuccess(data: JSONObject) {
                    Logger.d("test", "用户信息 data:$data")
                    // When data is present, setMember receives true for a null member_type or any
                    // value other than 1, and false only for 1. The add button reads this flag on
                    // its next click.
                    val bean = Gson().fromJson(data.toString(), UserDetailBean::class.java)
                    // A reply without data, or one that arrives after the view is gone, changes
                    // nothing: membership, avatar and name keep their current state.
                    if (bean.data == null || view == null) {
                        return
                    }
                    (activity as BaseActivity).setMember(
                        bean.data.member_type == null
                                || bean.data.member_type != 1
                    )
                    // Loads the avatar URL into the same head_view whose tap opens
                    // InformationActivity.
                    Glide.with(BaseApplication.mContext)
                        .load(bean.data.avatar)
                        .into(requireView().findViewById<ImageView>(R.id.head_view))
                    // Prefixes the label text to the server name. The ?. leaves the label alone if
                    // tvName is absent from the layout.
                    requireView().findViewById<TextView>(R.id.tvName)?.text = "用户名称：" + bean.data.name

                }

                // Failures are only logged, so membership keeps its current value and the header
                // keeps its layout defaults.
                override fun onError(meg: String) {
                    Logger.d("test", "用户信息 meg:$meg")
                }
            })
    }

    /**
     * Both listeners read mList by position, so the position the adapter reports must match that
     * list's order.
     */
    private fun initClick() {
        videoAdapter.setOnLayoutListener(object : Home3RecordAdapter.OnLayoutListener {
            override fun onItemClick(pos: Int, view: View) {
                val intent = Intent(activity, PlayVideoActivity::class.java)
                // Passes the item's long_link as the "url" extra to PlayVideoActivity.
                intent.putExtra("url", mList.get(pos).long_link)
                startActivity(intent)
            }

        })

        videoAdapter.setOnItemClickListener(object : Home3RecordAdapter.OnItemClickListener {
            override fun onItemClick(pos: Int, view: View) {
                // The screen position is only computed and logged. The popup is still placed at
                // the bottom of centerView.
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                Log.d("location", "x:" + location[0] + " y: " + location[1])
                val video = mList.get(pos)
                // Saves the position before the popup opens, so the popup's actions can find the
                // item.
                num = pos
                centerPopup.showAtLocation(centerView, Gravity.BOTTOM, 0, 0)
                // Called with 0.5f right after the popup is shown.
                bgAlpha(0.5f)

            }

        })

    }

    /**
     * Adds the local guidance item, then fills the rest of the banner from the server reply. All
     * three outcomes (data, no data, error) end by setting an adapter over bannerList.
     */
    private fun initBanner() {

        // Added before the request, so the guidance image is index 0 on every path, and position 0
        // always opens GuidanceActivity.
        bannerList.add(R.drawable.img_guidance)
        //获取banner配置接口
        val json = JSONObject().apply {
            put("token", SaveUtil.token)
        }
        Logger.d("test", "initBanner json:$json")
        OkHttpUtils.getInstance()
            .postJson(ApiConfig.requestBanner, json.toString(), object : OkHttpUtils.HttpCallBack {
                override fun onSuccess(data: JSONObject) {
                    Logger.d("test", "initBanner data:$data")
                    // Returns before parsing when the view is gone, because every later step looks
                    // views up through requireView.
                    if (view == null) return
                    val bean = Gson().fromJson(data.toString(), BannerBean::class.java)
                    // A reply with no bean or no data shows only the guidance image, and only
                    // position 0 reacts to clicks.
                    if (bean == null || bean.data == null) {
                        requireView().findViewById<Banner<Any, ImageBannerAdapter>>(R.id.banner)
                            .addBannerLifecycleObserver(activity) //添加生命周期观察者
                            .setAdapter(ImageBannerAdapter(bannerList))
                            .setIndicator(CircleIndicator(activity))

                        requireView().findViewById<Banner<Any, ImageBannerAdapter>>(R.id.banner)?.setOnBannerListener { data, position ->
                            if (position == 0) {
                                val intent = Intent(activity, GuidanceActivity::class.java)
                                startActivity(intent)
                            }
                        }
                        return
                    }


                    // When banner_invite is 1 the invitation image takes index 1, ahead of all
                    // server content.
                    if (bean.data.banner_invite == 1) {
                        //邀请好友
                        bannerList.add(R.drawable.img_banner_inviation)
                    }


                    // Appends each server content value in reply order after the local drawables.
                    if (bean.data.data != null && bean.data.data.size > 0) {
                        for (i in 0..(bean.data.data.size - 1)) {
                            bannerList.add(bean.data.data[i].content)
                        }
                    }


                    // Passes the lifecycle owner, an adapter over the now complete bannerList, and
                    // a circle indicator, all in one chain.
                    requireView().findViewById<Banner<Any, ImageBannerAdapter>>(R.id.banner)
                        .addBannerLifecycleObserver(activity) //添加生命周期观察者
                        .setAdapter(ImageBannerAdapter(bannerList))
                        .setIndicator(CircleIndicator(activity))

                    requireView().findViewById<Banner<Any, ImageBannerAdapter>>(R.id.banner)?.setOnBannerListener { data, position ->
                        if (position == 0) {
                            val intent = Intent(activity, GuidanceActivity::class.java)
                            startActivity(intent)
                        }
                        // Position 1 opens InvitationActivity only when the invitation image was
                        // added. Otherwise index 1 is the first server item, and no click on a
                        // server item does anything.
                        if (bean.data.banner_invite == 1) {
                            if (position == 1) {
                                val intent = Intent(activity, InvitationActivity::class.java)
                                startActivity(intent)
                            }
                        }

                    }

                }

                // A failed request shows the same guidance-only banner as a reply with no data.
                override fun onError(meg: String) {
                    if (view == null) return
                    requireView().findViewById<Banner<Any, ImageBannerAdapter>>(R.id.banner)
                        .addBannerLifecycleObserver(activity) //添加生命周期观察者
                        .setAdapter(ImageBannerAdapter(bannerList))
                        .setIndicator(CircleIndicator(activity))

                    requireView().findViewById<Banner<Any, ImageBannerAdapter>>(R.id.banner)?.setOnBannerListener { data, position ->
                        if (position == 0) {
                            val intent = Intent(activity, GuidanceActivity::class.java)
                            startActivity(intent)
                        }


                    }
                    // The error message is logged only after the fallback banner has been set up.
                    Logger.d("test", "initBanner meg:$meg")
                }
            })





    }


}
