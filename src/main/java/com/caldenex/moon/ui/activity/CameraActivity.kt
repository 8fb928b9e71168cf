/*
 * Shows a camera preview with a scrolling prompt text on top and records video from the open
 * camera with MediaRecorder. After each recording it reopens the preview, sends the file to the
 * media scanner and passes it to UploadService. Surface and lifecycle callbacks open the camera
 * through openCamera and myCamera, and onPause releases it. setConfigRecord unlocks the camera for
 * the recorder, and stop locks, releases and reopens it. startRecorder switches between those two,
 * gated by membership and by stored popup and recording counters; it runs either on tap or after a
 * countdown shown in a floating window, while a second floating window holds a doodle layer and a
 * screenshot button.
 */
package com.caldenex.moon.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.hardware.Camera
import android.media.MediaRecorder
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Environment
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aglframework.smzh.filter.SmoothFilter
import com.aglframework.smzh.filter.WhiteFilter
import com.caldenex.moon.R
import com.caldenex.moon.base.BaseActivity
import com.caldenex.moon.base.BaseApplication
import com.caldenex.moon.http.data.PromptConfig
import com.caldenex.moon.services.UploadService
import com.caldenex.moon.ui.adapter.ColorAdapter
import com.caldenex.moon.ui.view.MiddleDoodleView
import com.caldenex.moon.ui.view.VerticalMarquee
import com.caldenex.moon.ui.view.ceamera.mAGLView
import com.caldenex.moon.ui.view.ceamera.mALCamera
import com.caldenex.moon.ui.view.dialog.VipDialog
import com.caldenex.moon.ui.view.seekbar.BubbleSeekBar
import com.caldenex.moon.ui.view.seekbar.OnBubbleProgressChangedListener
import com.caldenex.moon.utils.CountDownAnimUtil
import com.caldenex.moon.utils.SaveUtil
import com.caldenex.moon.utils.ScreenShotUtil
import com.caldenex.moon.utils.click
import com.caldenex.moon.utils.toast
import com.caldenex.moon.utils.WindowPermissionCheck
import com.caldenex.moon.utils.jurisdictionUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.flag.BubbleFlag
import com.skydoves.colorpickerview.flag.FlagMode
import com.skydoves.colorpickerview.listeners.ColorListener
import com.yhao.floatwindow.FloatWindow
import kotlinx.android.synthetic.main.activity_camera.*

import java.io.File
import java.io.IOException

class CameraActivity : BaseActivity() {

    /**
     * Built once with the activity and reused. The smooth slider only changes its level and
     * applies it to aglView again.
     */
    private val smoothFilter = SmoothFilter(this)
    private val whiteFilter = WhiteFilter(this)

    /**
     * FRONT and BACK are this class's own flags for openCamera, not camera ids. The real ids live
     * in frontIndex and backIndex.
     */
    private val FRONT = 1 //前置摄像头标记
    private val BACK = 0

    private var camera: Camera? = null
    /**
     * aglView is the preview surface found at R.id.camera_preview. Its holder is the target for
     * both the camera preview and the MediaRecorder preview display.
     */
    private lateinit var aglView: mALCamera
    private var aglCamera: mAGLView? = null
    private var mediaRecorder: MediaRecorder? = null

    /**
     * width and height are the on-screen preview size, recomputed by setCamera from the display
     * width. mWidth and mHeight are the recording size: the aspect buttons derive them from
     * mWidth, and the video preset in setConfigRecord can overwrite them.
     */
    private var width: Int = 1080 //窗口宽度
    private var height: Int = 1920 //窗口高度
    private var mWidth: Int = 1080 //录制宽度
    private var mHeight: Int = 1920 //录制高度


    private var currentCameraType = FRONT //当前打开的摄像头标记
    /**
     * A value of -1 means no camera with that facing was found. openCamera resets both indexes and
     * scans again on every call.
     */
    private var frontIndex = -1 //前置摄像头序号
    private var backIndex = -1
    private var isScrolling: Boolean = false

    /**
     * Path of the file being recorded. setConfigRecord assigns it, and stop reads it for the media
     * scan and the upload.
     */
    private lateinit var url: String

    /**
     * Holds nine swatch drawables. Their positions must match the position-to-color mapping in the
     * grid click handler of initFunction2View.
     */
    private val colorList = mutableListOf<Int>()
    private val colorAdapter = ColorAdapter()
    /**
     * Nine columns for nine swatches, so the color grid fits in one row.
     */
    private var gridLayoutManager = GridLayoutManager(this, 9)

    private lateinit var view2: View
    private lateinit var view2_small: View
    private lateinit var view4: View

    /**
     * Request code that ties screenShots to the matching branch in onActivityResult.
     */
    private val EVENT_SCREENSHOT = 22
    /**
     * Value written to camera_text_content.pixelYOffSet. It starts at 3, camera_set resets it to
     * 2, and the add and reduce buttons keep it between 0 and 5.
     */
    private var speed = 3
    /**
     * Frame rate handed to MediaRecorder. It stays 30 unless setCameraParameter finds a preview
     * range whose minimum is at least 20 fps.
     */
    private var mFps = 30
    /**
     * Rotation of the prompt text in degrees. Each tap of camera_rotating steps it through 360,
     * 270, 180, 90 and 0, then back to 360.
     */
    private var rotation = 360F
    /**
     * 0 means no settings popup is open. lvMakeup sets 1, lvSize sets 2 and lvCamera sets 3.
     * myFinish reads the value to decide whether back closes a popup or the activity.
     */
    private var state = 0
    /**
     * True while the countdown plays. The back button and the back key do nothing while it is set,
     * and the animation's finish listener clears it.
     */
    private var isAnim = false
    private var mMediaProjectionManager: MediaProjectionManager? = null

    override fun layoutId(): Int {
        return R.layout.activity_camera
    }

    override fun initData() {
        // Used only by screenShots to build the screen capture consent intent.
        mMediaProjectionManager = getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val intent = intent
        // The prompt text comes from the "content" extra. Without that extra, the marquee keeps
        // whatever text it already has.
        if (intent.getStringExtra("content") != null) {
            val text = intent.getStringExtra("content")
            findViewById<VerticalMarquee>(R.id.camera_text_content).text = text
        }
        colorList.add(R.drawable.img_color_1)
        colorList.add(R.drawable.img_color_2)
        colorList.add(R.drawable.img_color_3)
        colorList.add(R.drawable.img_color_4)
        colorList.add(R.drawable.img_color_5)
        colorList.add(R.drawable.img_color_6)
        colorList.add(R.drawable.img_color_7)
        colorList.add(R.drawable.img_color_8)
        colorList.add(R.drawable.img_color_9)
        colorAdapter.setList(colorList)
    }

    override fun start() {

    }

    override fun initView() {

        // Must be assigned before the surface callback, the smooth slider and myCamera use aglView
        // further down.
        aglView = findViewById(R.id.camera_preview)

        // Ignored while the countdown runs, so leaving cannot cut off a recording that is about to
        // start.
        click(back) {
            if (!isAnim) {
                myFinish()
            }
        }

        click(lvFilp) {
            changeCamera()
        }

        // Each settings button shows its popup, hides lvSet and records which popup is open in
        // state. myFinish undoes this.
        click(lvSize) {
            state = 2
            SizePop.visibility = View.VISIBLE
            lvSet.visibility = View.GONE
        }

        // Sizes the preview and the mask views before the surface callback is added, so the
        // surface is created at its final size.
        setCamera()

        click(lvMakeup) {
            state = 1
            MakeupPop.visibility = View.VISIBLE
            lvSet.visibility = View.GONE
        }


        // Range 0 to 50, starting at 20. Whatever the control's name, the value on release is
        // passed to zoomOut as a zoom level.
        MakeupWhite.configBuilder
            .max(50f)
            .min(0f)
            .progress(20f)
            .build()


        // Fires only when the finger lifts, so the camera parameters are written once per drag
        // rather than on every move.
        MakeupWhite.onProgressChangedListener = object : OnBubbleProgressChangedListener() {
            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float,
            ) {
                zoomOut(progressFloat)
            }
        }


        click(lvCamera) {
            state = 3
            ColorPop.visibility = View.VISIBLE
            lvSet.visibility = View.GONE
        }

        // The picker opens on PromptConfig.textColor. The chosen color is applied to the prompt
        // text and to the swatch drawn on the button.
        camera_font_text_color.setOnClickListener {
            showColorPickerDialog("修改文本颜色", PromptConfig.textColor) {
                camera_text_content.setTextColor(it)
                camera_font_text_color.setPaintColor(it)
            }
        }

        // The chosen color is written into the GradientDrawable behind the prompt text. The cast
        // requires camera_text_content_bg's background to be a GradientDrawable; any other type
        // throws ClassCastException.
        camera_float_background_color.setOnClickListener {
            showColorPickerDialog("修改文本颜色", PromptConfig.textColor) {

                val myGrad: GradientDrawable =
                    camera_text_content_bg.background as GradientDrawable
                myGrad.setColor(it)
                camera_float_background_color.setPaintColor(it)
            }
        }

        // The same button both starts and stops recording. executeCapturing decides which, based
        // on whether ivCamera is selected.
        click(ivCamera) {
            executeCapturing()
        }

        // The progress is scaled to a fraction, so 40 becomes 0.4. The filter is set on aglView
        // again after every change.
        MakeupSmooth.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                smoothFilter.setSmoothLevel(progress / 100f)
                aglView.setFilter(smoothFilter)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // The camera is opened once the surface exists, because setPreviewDisplay in myCamera
        // binds to this holder.
        aglView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                myCamera()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                val parameters: Camera.Parameters? = camera?.getParameters()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        })

        setCameraParameter()

        click(camera_brush) {
            // The brush only toggles when the overlay-window permission check passes; otherwise
            // the selection and the floating window stay as they were.
            if (WindowPermissionCheck.checkPermission(this)) {
                camera_brush.isSelected = !camera_brush.isSelected
                showFunction2(camera_brush.isSelected)
            }
        }

        // Text size slider from 5 to 50, starting at the size stored in PromptConfig.
        camera_font_text_size.configBuilder
            .max(50f)
            .min(5f)
            .progress(PromptConfig.textSize)
            .build()


        // On release the size is stored in PromptConfig first, which the slider reads as its start
        // value, and then applied to the text.
        camera_font_text_size.onProgressChangedListener = object : OnBubbleProgressChangedListener() {
            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar,
                progress: Int,
                progressFloat: Float,
            ) {
                PromptConfig.textSize = progressFloat
                camera_text_content.textSize = PromptConfig.textSize
            }
        }


        // The scrolling movement method lets the text be dragged by hand. The marquee stays paused
        // until camera_starting is tapped.
        camera_text_content.movementMethod = ScrollingMovementMethod()
        camera_text_content.pauseMarquee()


        // Example: from 90 a tap gives 0; from 0 the next tap resets to 360 instead of going
        // negative. 0 and 360 draw the same, so there are four visible orientations.
        click(camera_rotating) {

            if (rotation > 0F) {
                rotation -= 90
            } else {
                rotation = 360F
            }
            camera_text_content.rotation = rotation
        }


        // isScrolling stops a second start. The start and stop buttons swap visibility, so only
        // one of them shows at a time.
        click(camera_starting) {
            if (!isScrolling) {
                camera_text_content.resumeMarquee()
                isScrolling = true
                camera_starting.visibility = View.GONE
                camera_stop.visibility = View.VISIBLE
            }
        }

        click(camera_stop) {
            if (isScrolling) {
                isScrolling = false
                camera_text_content.pauseMarquee()
                camera_starting.visibility = View.VISIBLE
                camera_stop.visibility = View.GONE
            }
        }

        // Speed changes only while scrolling and, together with the add button, stays within 0 to
        // 5.
        click(camera_reduce_duration) {
            if (isScrolling) {
                if (speed > 0) {
                    speed--
                    camera_text_content.pixelYOffSet = speed
                } else {
                    toast("不能在慢了")
                }
            }
        }

        // Returns the text to the top and pauses it if it was running. The speed is left
        // unchanged.
        click(camera_reset) {
            camera_text_content.scrollTop()
            if (isScrolling) {
                isScrolling = false
                camera_text_content.pauseMarquee()
                camera_starting.visibility = View.VISIBLE
                camera_stop.visibility = View.GONE
            }
        }

        // Restores fixed defaults: scroll to top, speed 2, rotation 360, the given text and
        // background colors (also painted on the two swatch buttons), and a paused marquee.
        click(camera_set) {
            camera_text_content.scrollTop()
            speed = 2
            camera_text_content.pixelYOffSet = speed
            rotation = 360F
            camera_text_content.rotation = rotation
            camera_text_content.setTextColor(Color.parseColor("#000000"))
            camera_font_text_color.setPaintColor(Color.parseColor("#000000"))

            val myGrad: GradientDrawable =
                camera_text_content_bg.background as GradientDrawable
            myGrad.setColor(Color.parseColor("#61000000"))
            camera_float_background_color.setPaintColor(Color.parseColor("#61000000"))

            if (isScrolling) {
                isScrolling = false
                camera_text_content.pauseMarquee()
                camera_starting.visibility = View.VISIBLE
                camera_stop.visibility = View.GONE
            }
        }

        // Same guard as the reduce button, capped at 5. Presses while paused are ignored without a
        // toast.
        click(camera_add_duration) {
            if (isScrolling) {
                if (speed < 5) {
                    speed++
                    camera_text_content.pixelYOffSet = speed
                } else {
                    toast("已经是最快的速度")
                }
            }
        }

        // Runs last, so the floating windows are built after every control of the main layout is
        // wired.
        initFloat()
    }

    /**
     * Truncates the slider value to an integer zoom step and applies it only below the camera's
     * maxZoom. Example: with maxZoom 30, 20.7 sets zoom 20, while 40 is ignored and the previous
     * zoom stays. It needs an open camera, since it reads camera parameters directly.
     */
    fun zoomOut(progress: Float) {

        val camera = camera
        val parameters: Camera.Parameters = camera!!.getParameters()
        if (!parameters.isZoomSupported) {
            return
        }

        if (progress < parameters.maxZoom) {
            parameters.zoom = progress.toInt()
            camera.parameters = parameters;
        }


    }

    /**
     * Both floating windows are built on the application context with desktop display enabled, so
     * they are destroyed here by tag together with the marquee.
     */
    override fun onDestroy() {
        super.onDestroy()
        camera_text_content.stopMarquee()
        FloatWindow.destroy("functionView2")
        FloatWindow.destroy("functionView4")
    }

    /**
     * callColor runs only from the positive button, with the picked color including alpha from the
     * alpha slider. The negative button just dismisses the dialog.
     */
    private fun showColorPickerDialog(title: String, currentColor: Int, callColor: (color: Int) -> Unit) {
        val builder = ColorPickerDialog.Builder(this)
        builder.setTitle(title)
        builder.setPreferenceName("")
        builder.setPositiveButton("确定",
            ColorListener { color, fromUser -> callColor(color) })
        builder.setNegativeButton("取消") { dialogInterface, i -> dialogInterface.dismiss() }
        builder.attachAlphaSlideBar(true)
        builder.attachBrightnessSlideBar(true)
        builder.colorPickerView.setInitialColor(currentColor)
        builder.colorPickerView.flagView = BubbleFlag(builder.context).apply {
            flagMode = FlagMode.FADE
        }
        builder.show()
    }

    private fun setCamera() {

        // Integer division runs before the multiply. A width of 1080 gives 120 * 16 = 1920; a
        // width of 1000 gives 111 * 16 = 1776 rather than 1777.
        width = getWindowManager().getDefaultDisplay().getWidth();
        height = width / 9 * 16
        mHeight = mWidth / 9 * 16

        camera_preview.layoutParams = LinearLayout.LayoutParams(width, height)
        // Each mask gets half of the screen height left over after the preview, adjusted by half
        // the toolbar. Example: display 2340, preview 1920, toolbar 168 gives (2340 - 1920 + 84) /
        // 2 = 252.
        linMantle1.layoutParams = RelativeLayout.LayoutParams(
            width, (getWindowManager().getDefaultDisplay().getHeight() - height + toolbar.height / 2) / 2
        )
        linMantle2.layoutParams = LinearLayout.LayoutParams(
            width, (getWindowManager().getDefaultDisplay().getHeight() - height + toolbar.height / 2) / 2
        )
        iv_169.isSelected = true

        // 1:1 sets height to width, and the two masks split unevenly. Example: width 1080, display
        // 2340, toolbar 168: diffHeight is 1440 - 1080 = 360, the top mask is (2340 - 1440 + 84) /
        // 2 = 492 and the bottom is (2340 - 1080 + 360 + 84) / 2 = 852.
        click(iv_11) {
            iv_11.isSelected = true
            iv_43.isSelected = false
            iv_169.isSelected = false
            height = width
            mHeight = mWidth

            val diffHeight = height / 3 * 4 - height
            linMantle1.layoutParams = RelativeLayout.LayoutParams(
                width, (getWindowManager().getDefaultDisplay().getHeight() - height / 3 * 4 + toolbar.height / 2) / 2
            )
            linMantle2.layoutParams = LinearLayout.LayoutParams(
                width, (getWindowManager().getDefaultDisplay().getHeight() - height + diffHeight + toolbar.height / 2) / 2
            )
        }
        // 4:3 makes the height 1080 / 3 * 4 = 1440 for a width of 1080; the recording height
        // follows from mWidth the same way.
        click(iv_43) {
            iv_43.isSelected = true
            iv_11.isSelected = false
            iv_169.isSelected = false
            height = width / 3 * 4
            mHeight = mWidth / 3 * 4

            linMantle1.layoutParams = RelativeLayout.LayoutParams(
                width, (getWindowManager().getDefaultDisplay().getHeight() - height + toolbar.height / 2) / 2
            )
            linMantle2.layoutParams = LinearLayout.LayoutParams(
                width, (getWindowManager().getDefaultDisplay().getHeight() - height + toolbar.height / 2) / 2
            )

        }
        // Restores the same 16:9 sizes that setCamera sets on entry.
        click(iv_169) {
            iv_169.isSelected = true
            iv_43.isSelected = false
            iv_11.isSelected = false
            height = width / 9 * 16
            mHeight = mWidth / 9 * 16

            linMantle1.layoutParams = RelativeLayout.LayoutParams(
                width, (getWindowManager().getDefaultDisplay().getHeight() - height + toolbar.height / 2) / 2
            )
            linMantle2.layoutParams = LinearLayout.LayoutParams(
                width, (getWindowManager().getDefaultDisplay().getHeight() - height + toolbar.height / 2) / 2
            )
        }
    }


    /**
     * 用于打开摄像头，开始预览
     */
    private fun myCamera() {
        // openCamera also updates currentCameraType and both indexes. Any exception is only
        // printed, leaving camera null, and the null check below returns before any parameters are
        // touched.
        try {
            camera = openCamera(currentCameraType)
            if (currentCameraType == FRONT) {
                setCameraDisplayOrientation(frontIndex, camera)
            } else {
                setCameraDisplayOrientation(backIndex, camera)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (camera == null) return

        val parameters: Camera.Parameters = camera!!.getParameters()
        val mPreviewSize = parameters.supportedPreviewSizes //查看支持的预览尺寸
        val mVideoSize = parameters.getSupportedVideoSizes()//查看支持的录制尺寸
        camera!!.setParameters(parameters)
        // The camera is open at this point, so setCameraParameter now actually applies frame rate,
        // focus mode and preview size.
        setCameraParameter()

        // An IOException from binding the holder is only printed, and startPreview is still
        // called.
        try {
            camera!!.setPreviewDisplay(aglView.holder)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        camera!!.startPreview()
    }

    private fun initFloat() {
        // The floating windows and the countdown are set up only when jurisdictionUtil.getAll
        // returns true. Otherwise view2 and view4 are never inflated.
        if (jurisdictionUtil.getAll(this)) {
            initFunction2View()
            initFunction4ViewAnim()
            initAnim()
            // The countdown is built again each time an "anim" event is posted. observe(this) ties
            // the observer to this activity's lifecycle.
            LiveEventBus.get<String>("anim").observe(this) {
                initAnim()
            }
        }
    }

    /**
     * view4 must already be inflated by initFunction4ViewAnim, because the animation views are
     * looked up inside it.
     */
    private fun initAnim() {

        Log.d("test", "重新初始化动画")

        CountDownAnimUtil
            .initAnimal(
                view4.findViewById<ImageView>(R.id.ivAnim),
                view4.findViewById<RelativeLayout>(R.id.animLayout)
            ) //必须先进行初始化
            .setOnFinishListener(object : CountDownAnimUtil.OnFinishListener {

                // Restores full window alpha, clears isAnim and hides the countdown overlay, then
                // takes the same startRecorder path as an immediate tap.
                override fun finish() {
                    bgAlpha(1.0F)
                    Log.d("test", "动画结束,开始录屏")
                    isAnim = false
                    showFunction4(false)
                    startRecorder()
                }
            })

    }

    private fun initFunction4ViewAnim() {

        // Any window already under this tag is hidden and destroyed first, so the tag then refers
        // to the newly inflated view4.
        if (FloatWindow.get("functionView4") != null) {
            FloatWindow.get("functionView4").hide()
            FloatWindow.destroy("functionView4")
        }

        val display = windowManager?.defaultDisplay
        val w = display?.width ?: 0
        // If no display is available, the window falls back to width 0 and height 1.
        val h = display?.height ?: 1

        // Inflated hidden. showFunction4(true) makes it visible only while a countdown runs.
        view4 = LayoutInflater.from(this).inflate(R.layout.layout_function_view4_anim, null)
        view4.rootView.visibility = View.GONE
        FloatWindow.with(BaseApplication.mContext)
            .setView(view4)
            .setWidth(w)
            .setHeight(h)
            .setX(0, 0F)
            .setY(1, 0F)
            .setDesktopShow(true)
            .setTag("functionView4")
            .build()
    }


    /**
     * While recording (ivCamera selected), a tap stops at once with no countdown. When idle, a
     * delay of 0 starts immediately; any other delay dims the window, starts the countdown and
     * sets isAnim, and the finish listener in initAnim starts recording.
     */
    private fun executeCapturing() {
        if (ivCamera.isSelected()) {
            startRecorder()
        } else {
            if (SaveUtil.getDelayTime() == 0) {
                startRecorder()
            } else {
                bgAlpha(0.5F)
                CountDownAnimUtil.clickAnimal()
                showFunction4(true)
                isAnim = true
            }
        }
    }

    /**
     * Non-members see the VIP dialog whenever the popup counter is 0 or at least 3 recordings are
     * stored. Example: on the first tap the popup counter goes from 0 to 1 and the dialog shows;
     * later taps record until the recording counter reaches 3, and from then on every tap shows
     * the dialog again.
     */
    private fun startRecorder() {
        if (!isMember()) {
            if ((!isMember() && SaveUtil.getPopup() == 0) || (!isMember() && SaveUtil.getRecording() >= 3)) {
                SaveUtil.setPopup(SaveUtil.getPopup() + 1)
                VipDialog(this)
                    .builder()
                    .setOnClickItemListener(object : VipDialog.OnClickItemListener {
                        override fun onItemClick(pos: Int, string: String) {
                            val intent = Intent(this@CameraActivity, VipActivity::class.java)
                            startActivity(intent)
                        }
                    })
                    .show()
            } else {
                // The new selection decides the direction: selected starts recording through
                // setConfigRecord; cleared stops it and adds one to the stored recording count.
                ivCamera.setSelected(!ivCamera.isSelected())
                if (ivCamera.isSelected()) {
                    setConfigRecord()
                } else {
                    stop()
                    SaveUtil.setRecording(SaveUtil.getRecording() + 1)
                }

            }
        } else {
            ivCamera.setSelected(!ivCamera.isSelected())
            if (ivCamera.isSelected()) {
                setConfigRecord()
            } else {
                stop()
                SaveUtil.setRecording(SaveUtil.getRecording() + 1)
            }
        }
    }

    /**
     * The window itself is always shown; only the root view's visibility decides whether the
     * countdown content appears.
     */
    private fun showFunction4(isShow: Boolean) {
        if (FloatWindow.get("functionView4") != null) FloatWindow.get("functionView4").show() //显示
        if (isShow) {
            view4.rootView.visibility = View.VISIBLE
        } else {
            view4.rootView.visibility = View.GONE
        }
    }


    private fun myFinish() {
        when (state) {
            0 -> {
                // finish does not return early, so the text reset below still runs in this call.
                finish()
                camera_text_content.scrollTop()
                if (isScrolling) {
                    isScrolling = false
                    camera_text_content.pauseMarquee()
                    camera_starting.visibility = View.VISIBLE
                    camera_stop.visibility = View.GONE
                }
            }
            // States 1 to 3 close the open popup and bring lvSet back, so the first back press
            // leaves a popup and the next one leaves the activity.
            1 -> {
                state = 0
                MakeupPop.visibility = View.GONE
                lvSet.visibility = View.VISIBLE
            }
            2 -> {
                state = 0
                SizePop.visibility = View.GONE
                lvSet.visibility = View.VISIBLE
            }
            3 -> {
                state = 0
                ColorPop.visibility = View.GONE
                lvSet.visibility = View.VISIBLE
            }
        }
    }

    private fun changeCamera() {
        camera!!.stopPreview() //停止预览
        camera!!.release() //释放摄像头

        //切换前后置摄像头
        if (currentCameraType == FRONT) {
            camera = openCamera(BACK)
        } else if (currentCameraType == BACK) {
            camera = openCamera(FRONT)
        }
        if (currentCameraType == FRONT) {
            setCameraDisplayOrientation(frontIndex, camera)
        } else {
            setCameraDisplayOrientation(backIndex, camera)
        }
        camera!!.setPreviewDisplay(aglView.holder)
        camera!!.startPreview()
    }

    /**
     * Reopens the camera that onPause released. When the surface is not ready yet, the surface
     * callback opens it instead.
     */
    override fun onResume() {
        super.onResume()
        if (camera == null) {
            myCamera()
        }
        requestMember()
    }

    /**
     * Unlike stop(), this tears down the recorder with no camera lock, no media scan, no upload,
     * then releases the camera, which onResume opens again. Flipping ivCamera's selection returns
     * the record button to its idle state.
     */
    override fun onPause() {
        super.onPause()
        if (mediaRecorder != null) {
            ivCamera.setSelected(!ivCamera.isSelected())
            mediaRecorder!!.stop() //停止刻录
            mediaRecorder!!.reset() //重设
            mediaRecorder!!.release() //释放资源
            mediaRecorder = null
        }
        camera?.stopPreview()
        camera?.release()
        camera = null
    }


    /**
     * The recorder is released first. camera.lock then takes the camera back from MediaRecorder
     * after setConfigRecord unlocked it, and the camera is released and reopened so the preview
     * runs again.
     */
    fun stop() {
        if (mediaRecorder != null) {
            mediaRecorder!!.setOnErrorListener(null)
            mediaRecorder!!.setPreviewDisplay(null)
            mediaRecorder!!.stop() //停止刻录
            mediaRecorder!!.reset() //重设
            mediaRecorder!!.release() //释放资源
            mediaRecorder = null
        }
        if (camera != null) {
            camera!!.lock() //锁定摄像头
            camera!!.stopPreview()
            camera!!.release()
            camera = null
            aglView.clear()
            myCamera() //重开摄像头，更新预览
            // The scan broadcast and the upload both use the path that setConfigRecord stored in
            // url.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE) //更新多媒体库
            val uri: Uri = Uri.fromFile(File(url))
            intent.data = uri
            sendBroadcast(intent)
            val file: File = File(url)
            UploadService.upload(this, file)
        }
    }

    /**
     * Runs from initView, where camera may still be null; in that case it returns without touching
     * mFps or focus. myCamera runs it again once a camera is open.
     */
    private fun setCameraParameter() {
        var mCamera = camera ?: return
        val mPara = mCamera.parameters
        val mFpsRange = mPara.supportedPreviewFpsRange //设置帧率范围
        // Ranges are in thousandths of fps, and the first range whose minimum is at least 20000
        // wins. Example: [15000, 30000] is skipped and [24000, 30000] gives mFps 24. If no range
        // qualifies, mFps keeps its previous value.
        for (i in mFpsRange.indices) {
            if (mFpsRange[i][Camera.Parameters.PREVIEW_FPS_MIN_INDEX] >= 20 * 1000) {
                mFps = mFpsRange[i][Camera.Parameters.PREVIEW_FPS_MIN_INDEX] / 1000
                break
            }
        }
        // Continuous video focus is preferred, then continuous picture, then plain auto focus.
        val supportedFocusModes = mPara.supportedFocusModes //设置对焦模式
        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            mPara.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO //持续对焦模式
        } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            mPara.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        } else {
            mPara.focusMode = Camera.Parameters.FOCUS_MODE_AUTO //自动对焦
        }
        // Takes whichever preview size the device lists first, regardless of the aspect chosen
        // with the ratio buttons.
        val sizes = mPara.supportedPreviewSizes
        val previewSize = sizes[0] //设置预览帧的大小
        mPara.setPreviewSize(previewSize.width, previewSize.height)
        mPara.setRecordingHint(true)
        if (mPara.isVideoStabilizationSupported) {
            mPara.setVideoStabilization(true) //防抖
        }
        camera!!.parameters = mPara
    }


    /**
     * MediaRecorder needs this order: camera and sources before setOutputFormat, encoders, size
     * and rate after it, and output file and preview display before prepare, which must come
     * before start.
     */
    private fun setConfigRecord() {
        Log.d(TAG, "setConfigRecord: ++++++++++${mFps}${height}${width}")
        // The camera has to be unlocked before MediaRecorder can use it; stop locks it again after
        // the recorder is released.
        camera!!.unlock() //解锁摄像头几乎要与释放同时使用
        if (mediaRecorder == null) mediaRecorder = MediaRecorder()
        mediaRecorder!!.reset() //重设
        mediaRecorder!!.setCamera(camera) //设置摄像头
        //保存视频画面——此2步骤不能交换位置，否则会造成保存出的视频无法播放
        mediaRecorder!!.setVideoSource(MediaRecorder.VideoSource.CAMERA) //视频源
        mediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC) //音频源
        mediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)
        mediaRecorder!!.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT)
        mediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT)
        // Preset 0 keeps the size derived by the aspect buttons. 1 gives 720 by 720, 2 gives 720
        // by 1280, and 3 or any other value gives 1080 by 1920.
        when (SaveUtil.getVideo()) {
            0 -> {
            }
            1 -> {
                mWidth = 720
                mHeight = 720
            }
            2 -> {
                mWidth = 720
                mHeight = 1280
            }
            3 -> {
                mWidth = 1080
                mHeight = 1920
            }
            else -> {
                mWidth = 1080
                mHeight = 1920
            }
        }

        // mHeight is passed as the width argument, so preset 2 records 1280 by 720 frames. The
        // orientation hint below marks how those frames are rotated for playback.
        mediaRecorder!!.setVideoSize(mHeight, mWidth)
        mediaRecorder!!.setVideoFrameRate(mFps)
        mediaRecorder!!.setVideoEncodingBitRate(20971520)
        //方向。有效值为0，90，180，270。它只影响由MediaPlayer回放时，许多设备的回放方向和拍摄方向的角度，但不会影响所有设备，但无疑是有效的。
        if (currentCameraType == FRONT) {
            mediaRecorder!!.setOrientationHint(270)
        } else if (currentCameraType == BACK) {
            mediaRecorder!!.setOrientationHint(90)
        }

        // The file is named with the millisecond timestamp followed by video.mp4, in the public
        // Tools directory, which mkdirs creates if it is missing.
        url = Environment.getExternalStoragePublicDirectory("Tools").apply { mkdirs() }.absolutePath + "/" + System.currentTimeMillis() + "video.mp4"

        mediaRecorder!!.setOutputFile(url)
        mediaRecorder!!.setPreviewDisplay(aglView.holder.surface)
        mediaRecorder!!.prepare()
        mediaRecorder!!.start()
    }


    /**
     * Scans every camera and keeps the last index seen for each facing. It then records type as
     * the current type even when no camera of that facing exists, and in that case returns null.
     */
    private fun openCamera(type: Int): Camera? {
        frontIndex = -1
        backIndex = -1
        val cameraCount = Camera.getNumberOfCameras()
        val cameraInfo = Camera.CameraInfo()
        for (cameraIndex in 0 until cameraCount) {
            Camera.getCameraInfo(cameraIndex, cameraInfo)
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontIndex = cameraIndex
            } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                backIndex = cameraIndex
            }
        }

        currentCameraType = type
        if (type == FRONT && frontIndex != -1) {
            return Camera.open(frontIndex)
        } else if (type == BACK && backIndex != -1) {
            return Camera.open(backIndex)
        }
        return null
    }

    /**
     * Combines the sensor orientation with the display rotation. Example: a front camera with
     * orientation 270 at ROTATION_0 gives 270, then (360 - 270) % 360 = 90. A back camera with
     * orientation 90 at ROTATION_90 gives (90 - 90 + 360) % 360 = 0.
     */
    private fun setCameraDisplayOrientation(cameraId: Int, camera: Camera?) {
        if (camera == null) {
            return
        }
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        val rotation: Int = getWindowManager().getDefaultDisplay().rotation
        var degrees = 0
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }
        var result: Int
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360
            result = (360 - result) % 360 // compensate the mirror
        } else { // back-facing
            result = (info.orientation - degrees + 360) % 360
        }
        camera.setDisplayOrientation(result)
    }


    private fun initFunction2View() {

        if (FloatWindow.get("functionView2") != null) {
            FloatWindow.get("functionView2").hide()
            FloatWindow.destroy("functionView2")
        }

        val display = windowManager?.defaultDisplay
        // If no display is available, both sides fall back to 9999.
        val w = display?.width ?: 9999
        val h = display?.height ?: 9999

        view2 = LayoutInflater.from(this).inflate(R.layout.layout_function_view2, null)
        view2.rootView.visibility = View.GONE
        FloatWindow.with(BaseApplication.mContext)
            .setView(view2)
            .setWidth(w)
            .setHeight(h)
            .setX(0, 0F)
            .setY(1, 0F)
            .setDesktopShow(true)
            .setTag("functionView2")
            .build()

        // The paint tool starts selected, matching setDeletable(false) on the new doodle view.
        view2.findViewById<ImageView>(R.id.v2_paint).isSelected = true

        // The doodle layer fills middleContainer and receives the colors and tool modes set below.
        val middleView = MiddleDoodleView(this)
        view2.findViewById<FrameLayout>(R.id.middleContainer).addView(
            middleView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        view2.findViewById<RecyclerView>(R.id.rvColor).apply {
            layoutManager = gridLayoutManager
            adapter = colorAdapter

        }

        // Position indexes line up with the nine drawables in colorList and with the name list
        // used for the toast. Each position maps to one fixed color string; any other position
        // changes nothing.
        colorAdapter.setOnItemClickListener { adapter, _, position ->
            val text = mutableListOf("黑色", "白色", "橙色", "红色", "黄色", "绿色", "蓝色", "紫色", "粉色")
            toast("颜色:${text[position]}")

            when (position) {
                0 -> {
                    middleView.setColorParse("#000000")
                }
                1 -> {
                    middleView.setColorParse("#FBFBFB")
                }
                2 -> {
                    middleView.setColorParse("#FF6D00")
                }
                3 -> {
                    middleView.setColorParse("#FF0000")
                }
                4 -> {
                    middleView.setColorParse("#FFFF00")
                }
                5 -> {
                    middleView.setColorParse("#99FF00")
                }
                6 -> {
                    middleView.setColorParse("#00A2FF")
                }
                7 -> {
                    middleView.setColorParse("#6500FF")
                }
                8 -> {
                    middleView.setColorParse("#FF0090")
                }
            }
        }


        // The window is shown but its root is hidden at once, so the panel appears only after
        // showFunction2(true).
        FloatWindow.get("functionView2").show() //显示
        view2.rootView.visibility = View.GONE

        // INVISIBLE keeps the grid's space until v2_color shows it. The paint and clear tools set
        // it to GONE.
        view2.findViewById<RecyclerView>(R.id.rvColor).visibility = View.INVISIBLE

        click(view2.findViewById<ImageView>(R.id.v2_camera)) {
            toast("截图")
            screenShots()
        }

        // The three tool buttons keep a single selection. Only the clear tool switches the doodle
        // view into deletable mode.
        click(view2.findViewById<ImageView>(R.id.v2_paint)) {
            toast("画笔")
            view2.findViewById<ImageView>(R.id.v2_paint).isSelected = true
            view2.findViewById<ImageView>(R.id.v2_clear).isSelected = false
            view2.findViewById<ImageView>(R.id.v2_color).isSelected = false
            view2.findViewById<RecyclerView>(R.id.rvColor).visibility = View.GONE
            middleView.setDeletable(false)
        }

        click(view2.findViewById<ImageView>(R.id.v2_clear)) {
            toast("清除")
            view2.findViewById<ImageView>(R.id.v2_paint).isSelected = false
            view2.findViewById<ImageView>(R.id.v2_clear).isSelected = true
            view2.findViewById<ImageView>(R.id.v2_color).isSelected = false
            view2.findViewById<RecyclerView>(R.id.rvColor).visibility = View.GONE
            middleView.setDeletable(true)
        }

        click(view2.findViewById<ImageView>(R.id.v2_color)) {
            toast("颜色")
            view2.findViewById<ImageView>(R.id.v2_paint).isSelected = false
            view2.findViewById<ImageView>(R.id.v2_clear).isSelected = false
            view2.findViewById<ImageView>(R.id.v2_color).isSelected = true
            view2.findViewById<RecyclerView>(R.id.rvColor).visibility = View.VISIBLE
            middleView.setDeletable(false)
        }

        // camera_brush is cleared too, so the next brush tap opens the panel again instead of
        // closing it.
        click(view2.findViewById<ImageView>(R.id.v2_cancel)) {
            toast("关闭")
            camera_brush.isSelected = false
            showFunction2(false)
        }


        // Any window left under the small tag is hidden and destroyed.
        if (FloatWindow.get("functionView2_small") != null) {
            FloatWindow.get("functionView2_small").hide()
            FloatWindow.destroy("functionView2_small")
        }

    }

    private fun showFunction2Small(isShow: Boolean) {
        FloatWindow.get("functionView2_small").show() //显示
        if (isShow) {
            view2_small.rootView.visibility = View.VISIBLE
        } else {
            view2_small.rootView.visibility = View.GONE
        }
    }

    /**
     * Same pattern as showFunction4: the window is always shown and the root view's visibility
     * decides what appears.
     */
    private fun showFunction2(isShow: Boolean) {
        FloatWindow.get("functionView2").show() //显示
        if (isShow) {
            view2.rootView.visibility = View.VISIBLE
        } else {
            view2.rootView.visibility = View.GONE
        }
    }


    /**
     * The result comes back to onActivityResult with request code EVENT_SCREENSHOT.
     */
    private fun screenShots() {
        Log.d("test", "调用方法 screenShots")

        // Opens the system consent screen for screen capture; mMediaProjectionManager is set in
        // initData.
        val captureIntent = mMediaProjectionManager!!.createScreenCaptureIntent()
        startActivityForResult(captureIntent, EVENT_SCREENSHOT)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Saves only when the user granted capture. Any other result is ignored, and data is
        // expected to be present on success.
        if (requestCode == EVENT_SCREENSHOT && resultCode == RESULT_OK) ScreenShotUtil.save(this, resultCode, data!!)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back press is handled here, and it is always consumed so myFinish
        // controls what back does. Key repeats and other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (!isAnim) {
                myFinish()
            }

            return true
        }
        return super.onKeyDown(keyCode, event)
    }


}
