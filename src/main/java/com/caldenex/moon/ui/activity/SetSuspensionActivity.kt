/*
 * Runs a script-prompter screen: the chosen script's text scrolls in a VerticalMarquee, with
 * controls for speed, rotation, font size, colour and the size of a later text float window.
 * initData takes the script ids from the intent or SaveUtil, and setData fetches its title and
 * content from the server. Two float windows are built by initFloat once permissions are held:
 * "functionView2" is a doodle panel with a colour palette and a screenshot button, and
 * "functionView4" is a countdown overlay. The start button runs executeCapturing, which checks
 * membership and permissions, optionally plays the countdown, then calls startRecorder. The
 * isScrolling flag keeps the marquee state and the start/stop icons in step.
 */
package com.caldenex.moon.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.projection.MediaProjectionManager
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.Display
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caldenex.moon.R
import com.caldenex.moon.base.BaseActivity
import com.caldenex.moon.base.BaseApplication
import com.caldenex.moon.base.FloatWindowViewModel
import com.caldenex.moon.bean.DeskBean
import com.caldenex.moon.constant.ApiConfig
import com.caldenex.moon.http.data.PromptConfig
import com.caldenex.moon.ui.adapter.ColorAdapter
import com.caldenex.moon.ui.view.MiddleDoodleView
import com.caldenex.moon.ui.view.VerticalMarquee
import com.caldenex.moon.ui.view.dialog.VipDialog
import com.caldenex.moon.ui.view.seekbar.BubbleSeekBar
import com.caldenex.moon.ui.view.seekbar.OnBubbleProgressChangedListener
import com.caldenex.moon.utils.CountDownAnimUtil
import com.caldenex.moon.utils.Logger
import com.caldenex.moon.utils.OkHttpUtils
import com.caldenex.moon.utils.SaveUtil
import com.caldenex.moon.utils.ScreenShotUtil
import com.caldenex.moon.utils.WindowPermissionCheck
import com.caldenex.moon.utils.click
import com.caldenex.moon.utils.jurisdictionUtil
import com.caldenex.moon.utils.toast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mumu.dialog.MMAlertDialog
import com.skydoves.colorpickerview.AlphaTileView
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.flag.BubbleFlag
import com.skydoves.colorpickerview.flag.FlagMode
import com.skydoves.colorpickerview.listeners.ColorListener
import com.yhao.floatwindow.FloatWindow

import org.json.JSONObject

class SetSuspensionActivity : BaseActivity() {
    /**
     * True only while the marquee is running; whenever it is true, suspension_starting is GONE and
     * suspension_stop is VISIBLE, and every stop path flips all three back together.
     */
    private var isScrolling = false
    /**
     * Set in initData; screenShots uses it with !!, so screenshots only work once initData has
     * run.
     */
    private var mMediaProjectionManager: MediaProjectionManager? = null
    private lateinit var view2_small: View
    private lateinit var view2: View
    private lateinit var view4: View
    /**
     * Nine palette drawables, one per column of gridLayoutManager; position n here matches colour
     * n in the doodle panel's click handler.
     */
    private val colorList: MutableList<Int> = mutableListOf()
    private val colorAdapter = ColorAdapter()
    private var gridLayoutManager = GridLayoutManager(this, 9) // 将数据分为9列
    /**
     * Request code for the screen-capture consent screen; onActivityResult matches on it.
     */
    private val EVENT_SCREENSHOT = 22
    /**
     * Scroll step passed to setPixelYOffSet, kept between 0 and 5 by the slower and faster
     * buttons, and set back to 2 by the reset-all button.
     */
    private var speed: Int = 2
    /**
     * Marquee rotation in degrees; each press of the rotate button takes off 90 until it reaches
     * 0, and the next press returns it to 360.
     */
    private var rotation: Float = 360f
    private val floatViewModel: FloatWindowViewModel by viewModels()
    /**
     * Script id sent to the server by setData; copied to and from SaveUtil.taiId.
     */
    var id = ""
    /**
     * initData sets this to false in both of its branches, so once it has run, every onResume
     * reloads the script.
     */
    var state = true


    override fun layoutId(): Int {
        return R.layout.activity_set_suspension
    }
//    重写返回
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first key-down of a back press opens the exit dialog; repeats from a held key
        // go to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            mBack()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Shared by the back key and the toolbar back button. "Cancel" only closes the dialog. "Exit"
     * rewinds and pauses the marquee, resets the icons, then finishes the activity.
     */
    private fun mBack() {

        MMAlertDialog.showDialog(
            this@SetSuspensionActivity, "提示", "是否退出", "取消", "退出", false,
            { dialog, which -> dialog.dismiss() }
        ) { dialog, which ->
            findViewById<VerticalMarquee>(R.id.suspension_text_content).scrollTop()

            if (isScrolling) {
                isScrolling = false
                findViewById<VerticalMarquee>(R.id.suspension_text_content).pauseMarquee()
                findViewById<ImageView>(R.id.suspension_starting).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.suspension_stop).visibility = View.GONE
            }
            finish()
            dialog.dismiss()
        }
    }

    override fun initData() {
        // Kept for screenShots, which builds the capture consent intent from it.
        mMediaProjectionManager = getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
//获取传递过来的参数
        val intent = intent
        // A title extra means the activity was opened for a given script. The content extra is
        // shown straight away, and id and folderId must also be present or the !! throws. Both ids
        // are saved to SaveUtil so that later resumes and launches without extras reload this
        // script.
        if (intent.getStringExtra("title") != null){
            state = false

            scriptTitle = intent.getStringExtra("title")!!
            findViewById<VerticalMarquee>(R.id.suspension_text_content).text = intent.getStringExtra("content")
            id = intent.getStringExtra("id")!!
            folderId = intent.getStringExtra("folderId")!!

            SaveUtil.taiFolderId = folderId
            SaveUtil.taiId = id
        }else{
            state = false

            // With no extras, the last ids saved in SaveUtil are reused and the script is fetched
            // from the server.
            id = SaveUtil.taiId
            folderId = SaveUtil.taiFolderId
            setData()

        }

        colorList.apply {
            add(R.drawable.img_color_1)
            add(R.drawable.img_color_2)
            add(R.drawable.img_color_3)
            add(R.drawable.img_color_4)
            add(R.drawable.img_color_5)
            add(R.drawable.img_color_6)
            add(R.drawable.img_color_7)
            add(R.drawable.img_color_8)
            add(R.drawable.img_color_9)

        }
        // The adapter gets the nine drawables here; initFunction2View attaches it to the palette
        // RecyclerView.
        colorAdapter.setList(colorList)


    }

    /**
     * The JVM setter is named setTitle(String). This is an overload beside Activity's
     * setTitle(CharSequence) and setTitle(int), and Kotlin code still assigns scriptTitle.
     */
    @set:JvmName("setTitle")
    var scriptTitle = "新建台本"
    /**
     * "-1" until initData replaces it from the intent or SaveUtil; sent as folder_id by setData.
     */
    var folderId = "-1"
    override fun initView() {


        // Shows the title from the intent, or the default; setData overwrites it with the server
        // title when the fetch succeeds.
        findViewById<TextView>(R.id.toolbar_title).text = scriptTitle
        findViewById<TextView>(R.id.toolbar_title).setTextColor(
            ContextCompat.getColor(
                this@SetSuspensionActivity,
                R.color.white
            )
        )
        findViewById<ImageButton>(R.id.toolbar_left_image_back)?.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.write_back)
        )

        findViewById<ImageButton>(R.id.toolbar_left_image_back).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.toolbar_left_image_back).click {
            mBack()
        }

        // Starts the capture flow and rewinds the marquee to the top, stopping it if it was
        // running, so the script is at its start for the recording.
        findViewById<TextView>(R.id.suspension_start).click {
            executeCapturing()

            findViewById<VerticalMarquee>(R.id.suspension_text_content).scrollTop()

//            如果当前正在执行
            if (isScrolling) {
                isScrolling = false
                findViewById<VerticalMarquee>(R.id.suspension_text_content).pauseMarquee()
                findViewById<ImageView>(R.id.suspension_starting).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.suspension_stop).visibility = View.GONE
            }
        }

        findViewById<ImageView>(R.id.suspension_brush).click {
            // The doodle panel is a float window, built with the others once the permissions are
            // held (initFloat asks for them), so it only toggles once built and while the overlay
            // permission is held.
            if (!::view2.isInitialized) initFloat()
            if (::view2.isInitialized && WindowPermissionCheck.checkPermission(this)) {
                findViewById<ImageView>(R.id.suspension_brush).isSelected =
                    !findViewById<ImageView>(R.id.suspension_brush).isSelected
                showFunction2(findViewById<ImageView>(R.id.suspension_brush).isSelected)
            }
        }

        // With no argument it uses PromptConfig.textColor, so the swatch and the text open in the
        // stored colour.
        updateFontColor()
        findViewById<AlphaTileView>(R.id.suspension_font_text_color).setOnClickListener {
            // The picker opens on the stored colour. On confirm, the new colour is stored in
            // PromptConfig and applied to both the swatch and the text.
            showColorPickerDialog(
                "修改文本颜色",PromptConfig.textColor
            ) { color ->
                PromptConfig.textColor = color
                updateFontColor(color)
            }
        }
        // Lets the user drag the text by hand. The marquee is paused straight away so nothing
        // moves until the start icon is pressed.
        findViewById<VerticalMarquee>(R.id.suspension_text_content).movementMethod =
            ScrollingMovementMethod()
        findViewById<VerticalMarquee>(R.id.suspension_text_content).pauseMarquee()

        findViewById<ImageView>(R.id.suspension_rotating).click {
//            减90度 或者360度归位
            if (rotation > 0) {
                rotation -= 90f
            } else {
                rotation = 360f
            }
            findViewById<VerticalMarquee>(R.id.suspension_text_content).rotation = rotation
        }
        // Scrolling only starts when hasPermissions passes; otherwise the permissions are
        // requested and the user has to press again.
        findViewById<ImageView>(R.id.suspension_starting).click {
//            判断是否有麦克风和存储读写权限

            if (hasPermissions()) {
                if (!isScrolling) {
                    findViewById<VerticalMarquee>(R.id.suspension_text_content).resumeMarquee()
                    isScrolling = true
                    findViewById<ImageView>(R.id.suspension_starting).visibility = View.GONE
                    findViewById<ImageView>(R.id.suspension_stop).visibility = View.VISIBLE

                }
            } else {
                requestPermissions()
            }

        }
        findViewById<ImageView>(R.id.suspension_stop).click {
            if (isScrolling) {
                isScrolling = false
                findViewById<VerticalMarquee>(R.id.suspension_text_content).pauseMarquee()
                findViewById<ImageView>(R.id.suspension_starting).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.suspension_stop).visibility = View.GONE
            }
        }
        // Speed only changes while scrolling. From the default 2, two presses give 0, and a third
        // press shows the "can't be slower" toast.
        findViewById<ImageView>(R.id.suspension_reduce_duration).click {
            if (isScrolling) {
                if (speed > 0) {
                    speed--
                    findViewById<VerticalMarquee>(R.id.suspension_text_content).setPixelYOffSet(
                        speed
                    )
                } else {
                    toast("不能在慢了")
                }
            }
        }
        // Rewinds to the top and stops scrolling, but keeps the speed, rotation and colour.
        findViewById<ImageView>(R.id.suspension_reset).click {
            findViewById<VerticalMarquee>(R.id.suspension_text_content).scrollTop()

            if (isScrolling) {
                isScrolling = false
                findViewById<VerticalMarquee>(R.id.suspension_text_content).pauseMarquee()
                findViewById<ImageView>(R.id.suspension_starting).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.suspension_stop).visibility = View.GONE
            }
        }
        // Resets everything: top of text, speed 2, rotation 360 and black text. The black is not
        // written to PromptConfig.textColor, so the colour picker still opens on the stored
        // colour.
        findViewById<ImageView>(R.id.suspension_set).click {
            findViewById<VerticalMarquee>(R.id.suspension_text_content).scrollTop()
            speed = 2
            findViewById<VerticalMarquee>(R.id.suspension_text_content).setPixelYOffSet(
                speed
            )

            rotation = 360f
            updateFontColor(Color.parseColor("#000000"))
            findViewById<VerticalMarquee>(R.id.suspension_text_content).rotation = rotation

            if (isScrolling) {
                isScrolling = false
                findViewById<VerticalMarquee>(R.id.suspension_text_content).pauseMarquee()
                findViewById<ImageView>(R.id.suspension_starting).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.suspension_stop).visibility = View.GONE
            }
        }
        // Same as the slower button in reverse: from 2, three presses reach 5 and the next one
        // shows the "already fastest" toast.
        findViewById<ImageView>(R.id.suspension_add_duration).click {
            if (isScrolling) {
                if (speed < 5) {
                    speed++
                    findViewById<VerticalMarquee>(R.id.suspension_text_content).setPixelYOffSet(
                        speed
                    )
                } else {
                    toast("已经是最快的速度")
                }
            }
        }


        //        字体大小
        findViewById<BubbleSeekBar>(R.id.suspension_font_text_size).configBuilder.max(50.0f).min(5.0f)
            .progress(PromptConfig.textSize).build()

        // Applied only when the finger lifts, so the text size changes once per drag; the stored
        // value is kept within the 5–50 range set above.
        findViewById<BubbleSeekBar>(R.id.suspension_font_text_size).setOnProgressChangedListener(object :
            OnBubbleProgressChangedListener() {
            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {
                PromptConfig.textSize = progressFloat
                findViewById<VerticalMarquee>(R.id.suspension_text_content).setTextSize(PromptConfig.textSize)
            }
        })
//          悬浮窗宽度
        findViewById<BubbleSeekBar>(R.id.suspension_float_width).configBuilder.max(ScreenUtils.getScreenWidth()*0.8f)
            .min(ScreenUtils.getScreenWidth()*0.2f).progress(PromptConfig.floatWidth)
            .build()
        // The width range is 20%–80% of the screen width. The chosen value is only stored in
        // PromptConfig; nothing in this class reads it back.
        findViewById<BubbleSeekBar>(R.id.suspension_float_width).setOnProgressChangedListener(object :
            OnBubbleProgressChangedListener() {
            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {
                PromptConfig.floatWidth = progressFloat
            }

        })
//       悬浮窗高度
        findViewById<BubbleSeekBar>(R.id.suspension_float_height).configBuilder.max(ScreenUtils.getScreenHeight()*0.8f)
            .min(ScreenUtils.getScreenHeight()*0.2f).progress(PromptConfig.floatHeight)
            .build()
        // Same as the width, using 20%–80% of the screen height.
        findViewById<BubbleSeekBar>(R.id.suspension_float_height).setOnProgressChangedListener(object :
            OnBubbleProgressChangedListener() {
            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {
                PromptConfig.floatHeight = progressFloat
            }

        })


        // Runs after all the listeners are set, so the float windows exist from creation when the
        // permissions are already held.
        initFloat()
    }

    /**
     * requestMember runs on every resume, so isMember can reflect a purchase made in VipActivity
     * when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        start()
        requestMember()
        if (!state){
            id = SaveUtil.taiId
            folderId = SaveUtil.taiFolderId
            setData()
        }
    }

    /**
     * Posts token, folder_id and id as JSON. On success it parses a DeskBean and replaces the
     * marquee text and the toolbar title. onError is empty, so a failed request leaves whatever is
     * on screen.
     */
    private fun setData() {

        val json = JSONObject()
        json.put("token", SaveUtil.token)
        json.put("folder_id", folderId)
        json.put("id", id)

        Logger.d("test","台本列表 folder_id:${folderId} id:${id}")

        OkHttpUtils.getInstance().postJson(
            ApiConfig.requestIndexList, json.toString(),
            object : OkHttpUtils.HttpCallBack {
                override fun onError(meg: String?) {

                }

                override fun onSuccess(data: JSONObject) {

                    Logger.d("test","台本列表 data:${data}")

                    val bean = Gson().fromJson(data.toString(), DeskBean::class.java)

                    if (bean != null) {
                        Logger.d("test","台本列表 text:${bean}")
                        findViewById<VerticalMarquee>(R.id.suspension_text_content).text = bean.data.content
                        findViewById<TextView>(R.id.toolbar_title).text = bean.data.title
                        findViewById<TextView>(R.id.toolbar_title).setTextColor(
                            ContextCompat.getColor(
                                this@SetSuspensionActivity,
                                R.color.white
                            )
                        )
                    }
                }
            })
    }


    /**
     * Empty override; onResume still calls it.
     */
    override fun start() {}

    /**
     * Both float windows were built on the application context under these tags, so they are
     * removed by tag when the activity ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        FloatWindow.destroy("functionView2")
        FloatWindow.destroy("functionView4")
    }

    private fun initFloat() {
        // The float windows and the countdown are built once all permissions are present: here at
        // creation, or when the permissions' answer grants them (onRequestPermissionsResult).
        if (jurisdictionUtil.getAll(this)){
            initFunction2View()
            initFunction4ViewAnim()
            initAnim()
//            更新动画
            LiveEventBus.get<String>("anim").observe(this){
                initAnim()
            }
        }


    }

    /**
     * Binds the countdown animation to views inside view4, so initFunction4ViewAnim must run
     * first. When the countdown ends, it undoes the 0.5f dimming, hides the overlay and starts the
     * recorder.
     */
    private fun initAnim() {
        Log.d("test","重新初始化动画")
        CountDownAnimUtil.initAnimal(view4.findViewById(R.id.ivAnim), view4.findViewById(R.id.animLayout))
            .setOnFinishListener(object : CountDownAnimUtil.OnFinishListener {
            override fun finish() {
                bgAlpha(1.0f)
                Log.d("test","动画结束,开始录屏")
                showFunction4(false)
                startRecorder()

            }
        })
    }

    /**
     * Any earlier "functionView4" is hidden and destroyed first, so a rebuild after the
     * permissions' answer replaces the window instead of adding a second one under the same tag.
     */
    private fun initFunction4ViewAnim() {
        if (FloatWindow.get("functionView4") != null) {
            FloatWindow.get("functionView4").hide()
            FloatWindow.destroy("functionView4")
        }

        val display: Display? = windowManager?.defaultDisplay
        val width = display?.width ?: 0
        val height = display?.height ?: 1

        view4 = LayoutInflater.from(this).inflate(R.layout.layout_function_view4_anim, null)
        // Starts hidden; showFunction4(true) reveals it when a countdown begins.
        view4.rootView.visibility = View.GONE

        // Full-screen window at the top-left corner, shown over the desktop too, so the countdown
        // stays visible after leaving the app.
        FloatWindow.with(BaseApplication.mContext)
            .setView(view4)
            .setWidth(width) // 设置控件宽高
            .setHeight(height)
            .setX(0, 0.0f) // 设置位置
            .setY(1, 0.0f)
            .setDesktopShow(true)
            .setTag("functionView4")
            .build()

    }


    /**
     * Without permissions, this only asks for them. Members always proceed. A delay of 0 records
     * at once; any other delay plays the countdown first, and the listener from initAnim then
     * calls startRecorder.
     */
    private fun executeCapturing() {
//        检查权限

        if (hasPermissions()) {
            if (!isMember()) {
                // Inside this branch it reduces to popup == 0 || suspension >= 3. Trace for a new
                // non-member: press 1 shows the VIP dialog (popup becomes 1). Presses 2–4 record
                // and raise suspension to 3. From press 5 on, the dialog shows every time, because
                // the dialog path never raises suspension.
                if (!isMember() && SaveUtil.popup == 0 || !isMember() && SaveUtil.suspension >= 3) {
                    SaveUtil.popup += 1

                    VipDialog(this).builder().setOnClickItemListener(object : VipDialog.OnClickItemListener {
                        override fun onItemClick(pos: Int, string: String) {
                            startActivity(
                                Intent(
                                    this@SetSuspensionActivity,
                                    VipActivity::class.java
                                ))
                        }
                    }).show()

                } else {
//                    没有设置延时
                    if (SaveUtil.delayTime==0){
                        startRecorder()
                    }else{
                        // view4 and the countdown listener were set up by initFloat, at creation or
                        // when the permissions were granted.
                        CountDownAnimUtil.clickAnimal()
                        showFunction4(true)
                        bgAlpha(0.5f)

                    }

                    // Counts each capture started by a non-member, including ones that go through
                    // the countdown; this count drives the gate above.
                    SaveUtil.suspension ++
                }
            } else {
//                没有设置延时
                if (SaveUtil.delayTime==0){
                    startRecorder()
                }else{
                    CountDownAnimUtil.clickAnimal()
                    showFunction4(true)
                    bgAlpha(0.5f)

                }
                // Members are counted too, although the gate never checks them.
                SaveUtil.suspension ++

            }


        } else {
            requestPermissions()
        }

    }

    /**
     * Hands the marquee's current text to the view model's text float, then sends the user to the
     * home screen so the float shows over other apps.
     */
    private fun startRecorder() {
        floatViewModel.createTextFloat(this,findViewById<VerticalMarquee>(R.id.suspension_text_content).text.toString())

        ActivityUtils.startHomeActivity()

    }


//    展示四号悬浮窗
    private fun showFunction4(show: Boolean) {
        // The window itself is always shown if it exists; show and hide are done only through the
        // root view's visibility.
        if (FloatWindow.get("functionView4") != null) {
            FloatWindow.get("functionView4").show()
        }
        if (show) {
            view4.rootView.visibility = View.VISIBLE
        } else {
            view4.rootView.visibility = View.GONE
        }
    }

//修改字体颜色
    fun updateFontColor(color: Int = PromptConfig.textColor) {
        findViewById<AlphaTileView>(R.id.suspension_font_text_color).setPaintColor(color)
        findViewById<VerticalMarquee>(R.id.suspension_text_content).setTextColor(color)
    }

    private fun showColorPickerDialog(
        title: String,
        currentColor: Int,
        callColor: (color: Int) -> Unit
    ) {
        // The positive button passes the picked colour, alpha included, to callColor. The negative
        // button only dismisses. The alpha and brightness bars let the user change both.
        val builder = ColorPickerDialog.Builder(this)
            .setTitle(title)
            .setPreferenceName("")
            .setPositiveButton("确定",
                ColorListener { color, _ ->
                    callColor.invoke(color)
                })
            .setNegativeButton("取消") { dialogInterface, _ -> dialogInterface.dismiss() }
            .attachAlphaSlideBar(true)
            .attachBrightnessSlideBar(true)

        // 设置当前的颜色
        builder.colorPickerView.setInitialColor(currentColor)
        // 添加气泡显示
        val colorPickerView: ColorPickerView = builder.colorPickerView
        // A bubble flag that fades shows the colour under the picker's selector.
        val flag = BubbleFlag(builder.context)
        flag.flagMode = FlagMode.FADE
        colorPickerView.flagView = flag
        // show
        builder.show()
    }

    /**
     * Builds the doodle panel. A MiddleDoodleView fills middleContainer, the palette grid uses the
     * shared adapter, and the tool buttons switch between pen, eraser and colour modes. Any
     * earlier window under this tag is destroyed first so a rebuild doesn't duplicate it.
     */
    private fun initFunction2View() {
        if (FloatWindow.get("functionView2") != null) {
            FloatWindow.get("functionView2").hide()
            FloatWindow.destroy("functionView2")
        }

        val display: Display? = windowManager?.defaultDisplay
        val width = display?.width ?: 9999
        val height = display?.height ?: 9999

        view2 = LayoutInflater.from(this).inflate(R.layout.layout_function_view2, null)
        view2.rootView.setVisibility(View.GONE)

        FloatWindow.with(BaseApplication.mContext)
            .setView(view2)
            .setWidth(width) // 设置控件宽高
            .setHeight(height)
            .setX(0, 0.0f) // 设置位置
            .setY(1, 0.0f)
            .setDesktopShow(true)
            .setTag("functionView2")
            .build()

        // The pen is the default tool, which matches setDeletable being off.
        view2.findViewById<ImageView>(R.id.v2_paint).isSelected = true

        val middleDoodleView = MiddleDoodleView(this@SetSuspensionActivity)
        val layoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        view2.findViewById<FrameLayout>(R.id.middleContainer)
            .addView(middleDoodleView, layoutParams)

        view2.findViewById<RecyclerView>(R.id.rvColor).layoutManager = gridLayoutManager
        view2.findViewById<RecyclerView>(R.id.rvColor).adapter = colorAdapter
        // The position picks both the toast's colour name and the hex value. Both lists follow the
        // order of colorList, so a new colour must be added to all three at the same index.
        colorAdapter.setOnItemClickListener { adapter, view, position ->
            val msg = mutableListOf("黑色", "白色", "橙色", "红色", "黄色", "绿色", "蓝色", "紫色", "粉色")

            toast("颜色:" + msg[position])
            when (position) {
                0 ->
                    middleDoodleView.setColorParse("#000000")

                1 ->
                    middleDoodleView.setColorParse("#FBFBFB")

                2 ->
                    middleDoodleView.setColorParse("#FF6D00")

                3 ->
                    middleDoodleView.setColorParse("#FF0000")

                4 ->
                    middleDoodleView.setColorParse("#FFFF00")

                5 ->
                    middleDoodleView.setColorParse("#99FF00")

                6 ->
                    middleDoodleView.setColorParse("#00A2FF")

                7 ->
                    middleDoodleView.setColorParse("#6500FF")

                8 ->
                    middleDoodleView.setColorParse("#FF0090")

            }

        }
        //        显示二号悬浮窗
        FloatWindow.get("functionView2").show()
        // The window is shown but its content is hidden, so the brush button can later reveal it
        // through showFunction2 without building it again.
        view2.rootView.visibility = View.GONE
        // The palette starts invisible; only the colour tool makes it visible.
        view2.findViewById<RecyclerView>(R.id.rvColor).visibility = View.INVISIBLE



        view2.findViewById<ImageView>(R.id.v2_camera).click {
            toast("截图")
            screenShots()


        }
//        画笔
        view2.findViewById<ImageView>(R.id.v2_paint).click {
            toast("画笔")
            view2.findViewById<ImageView>(R.id.v2_paint).isSelected = true
            view2.findViewById<ImageView>(R.id.v2_clear).isSelected = false
            view2.findViewById<ImageView>(R.id.v2_color).isSelected = false
            view2.findViewById<RecyclerView>(R.id.rvColor).visibility = View.GONE
            middleDoodleView.setDeletable(false)
        }
//        橡皮
        view2.findViewById<ImageView>(R.id.v2_clear).click {
            toast("清除")

            view2.findViewById<ImageView>(R.id.v2_paint).isSelected = false
            view2.findViewById<ImageView>(R.id.v2_clear).isSelected = true
            view2.findViewById<ImageView>(R.id.v2_color).isSelected = false
            view2.findViewById<RecyclerView>(R.id.rvColor).visibility = View.GONE
            middleDoodleView.setDeletable(true)
        }
        view2.findViewById<ImageView>(R.id.v2_color).click {
            toast("颜色")
            view2.findViewById<ImageView>(R.id.v2_paint).isSelected = false
            view2.findViewById<ImageView>(R.id.v2_clear).isSelected = false
            view2.findViewById<ImageView>(R.id.v2_color).isSelected = true
            view2.findViewById<RecyclerView>(R.id.rvColor).visibility = View.VISIBLE
            middleDoodleView.setDeletable(false)
        }

        // Clears the brush button's selected state along with hiding the panel, so the next brush
        // press reopens it.
        view2.findViewById<ImageView>(R.id.v2_cancel).click {
            toast("关闭")

            findViewById<ImageView>(R.id.suspension_brush).isSelected = false
            showFunction2(false)


        }

        //        关掉小悬浮球
        if (FloatWindow.get("functionView2_small") != null) {
            FloatWindow.get("functionView2_small").hide()
            FloatWindow.destroy("functionView2_small")
        }



    }


//    展示小悬浮窗
    private fun showFunction2Small(show: Boolean) {
        FloatWindow.get("functionView2_small").show()
        if (show) {
            view2_small.rootView.visibility = View.VISIBLE
        } else {
            view2_small.rootView.visibility = View.GONE
        }
    }
 //    展示二号悬浮窗
    private fun showFunction2(show: Boolean) {
        // Like showFunction4, this always shows the window and toggles only the root view's
        // visibility.
        FloatWindow.get("functionView2").show()
        if (show) {
            view2.rootView.visibility = View.VISIBLE
        } else {
            view2.rootView.visibility = View.GONE
        }
    }
    /**
     * Opens the system screen-capture consent screen; the answer arrives in onActivityResult under
     * EVENT_SCREENSHOT.
     */
    private fun screenShots() {
        Log.d("test","调用方法 screenShots")

        if (hasPermissions()) {
            startActivityForResult(mMediaProjectionManager!!.createScreenCaptureIntent(), EVENT_SCREENSHOT)

        } else {
            requestPermissions()
        }
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Builds the float windows only if they were never built and every requested permission
        // was granted. An empty result, as when the request is cancelled, builds nothing.
        if (!::view4.isInitialized && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) initFloat()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an approved capture is saved; a refusal or other request codes do nothing here.
        if (requestCode == EVENT_SCREENSHOT && resultCode == RESULT_OK) ScreenShotUtil.save(this, resultCode, data!!)
    }

    /**
     * Every permission is checked, not only the first one that fails.
     */
    private fun hasPermissions(): Boolean {
        // PM for all permissions
        val pm: PackageManager = this.getPackageManager()

        // 需要录音时同时检查麦克风权限
        var res = 0
        // The microphone is only required when SaveUtil.audio is on.
        if (SaveUtil.audio) {
            res = res or pm.checkPermission(
                "android.permission.RECORD_AUDIO",
                packageName
            )
        }

        res = res or pm.checkPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            this.packageName
        )

        // GRANTED is 0 and DENIED is -1. ORing results stays 0 only if every check was granted; a
        // single -1 makes the total -1, so the method returns false.
        return res == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Delegates to jurisdictionUtil.getAll and ignores its result; the answer comes back through
     * onRequestPermissionsResult.
     */
    private fun requestPermissions() {
        jurisdictionUtil.getAll(this)


    }
}
