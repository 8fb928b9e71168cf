/*
 * Converts one user-picked video or image into another format chosen from a fixed list, with a
 * video tab and a picture tab. initView builds both single-choice format lists and wires the tab
 * buttons to iniConversion. It also wires the pick button to a photo picker whose callback stores
 * the file path, previews the file and labels its current extension. The start button gates
 * non-members behind a VIP dialog and then calls startClick, which either runs an FFmpeg transcode
 * in a coroutine that reports through the callback object, or saves the image through ImageTools.
 * The state field, the two selected indexes and the two stored paths are shared by all these
 * steps, so a file must be picked and a format checked before start does anything useful.
 */
package com.caldenex.moon.ui.activity

import android.content.Intent
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import cn.jzvd.Jzvd
import com.caldenex.moon.R
import com.caldenex.moon.base.BaseActivity
import com.caldenex.moon.bean.FormatBean
import com.caldenex.moon.carw.GlideImageLoader
import com.caldenex.moon.carw.myPhotoPickConfig
import com.caldenex.moon.ui.adapter.FormatAdapter
import com.caldenex.moon.ui.view.dialog.PromptDialog
import com.caldenex.moon.ui.view.dialog.VipDialog
import com.caldenex.moon.utils.ImageTools
import com.caldenex.moon.utils.MyLayoutManager
import com.caldenex.moon.utils.SaveUtil
import com.caldenex.moon.utils.click
import com.caldenex.moon.utils.jurisdictionUtil
import com.caldenex.moon.utils.toast
import com.bumptech.glide.Glide
import com.coder.ffmpeg.call.CommonCallBack
import com.coder.ffmpeg.jni.FFmpegCommand
import com.coder.ffmpeg.utils.FFmpegUtils
import kotlinx.android.synthetic.main.activity_conversion.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class ConversionActivity : BaseActivity() {
    private lateinit var pictureImg: ImageView
    private var mProgressDialog: PromptDialog? = null
    /**
     * Index of the checked picture format in pictureBeans, or -1 while none has been tapped;
     * startClick refuses to convert images while it is -1.
     */
    private var num: Int = -1
    /**
     * Same as num but for videoBeans; startClick also uses it to pick the output file extension.
     */
    private var numVideo: Int = -1
    private val videoAdapter = FormatAdapter()
    private val videoBeans: MutableList<FormatBean> = mutableListOf()
    private val pictureBeans: MutableList<FormatBean> = mutableListOf()
    private val pictureAdapter = FormatAdapter()
    /**
     * Original path of the picked video, set by the picker callback and read by startClick and by
     * onProgress.
     */
    private var mVideoPath = ""
    /**
     * Compressed path of the picked image, handed to ImageTools when converting.
     */
    private var url = ""
    /**
     * "0" means the video tab is active and "1" the picture tab; it is set only by iniConversion
     * and read by the picker callback and startClick to decide which branch runs.
     */
    private var state = "1"

    override fun start() {

    }

    override fun layoutId(): Int {
        return R.layout.activity_conversion
    }

    override fun initData() {

    }

    override fun initView() {
        toolbar_title.visibility = View.VISIBLE
        toolbar_title.text = "格式转换"
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        toolbar_left_image_back?.setImageDrawable(
                ContextCompat.getDrawable(
                        this,
                        R.drawable.black_back
                )
        )
        toolbar_left_image_back?.setOnClickListener {
            finish()
        }
        toolbar_title.setTextColor(
                ContextCompat.getColor(
                        this,
                        R.color.black
                )
        )
        pictureImg = findViewById(R.id.imgView)
        pictureBeans.clear()
        pictureBeans.add(FormatBean("png"))
        pictureBeans.add(FormatBean("jpg"))
        pictureBeans.add(FormatBean("bmp"))
        pictureBeans.add(FormatBean("webp"))
        // Auto-measure is switched on so the list can size itself to its four format entries.
        var pictureManager = MyLayoutManager()
        pictureManager.isAutoMeasureEnabled = true
        rvPicture.setLayoutManager(pictureManager)
        pictureAdapter.setList(pictureBeans)
        pictureAdapter.notifyDataSetChanged()
        rvPicture.adapter = pictureAdapter
        pictureAdapter.setBtnClickListener(object : FormatAdapter.OnItemClickListener {
            override fun onItemClick(pos: Int, view: View) {
                // Keeps one entry checked: with num = 2, tapping 0 unchecks entry 2, checks entry
                // 0 and sets num to 0, while tapping the already checked entry just leaves it
                // checked.
                if (num == -1 || num == pos) {
                    pictureBeans[pos].setCheck(true)
                } else {
                    pictureBeans[num].setCheck(false)
                    pictureBeans[pos].setCheck(true)
                }
                num = pos
                pictureAdapter.notifyDataSetChanged()
            }
        })
        videoBeans.clear()
        videoBeans.add(FormatBean("avi"))
        videoBeans.add(FormatBean("mp4"))
        videoBeans.add(FormatBean("wmv"))
        videoBeans.add(FormatBean("mkv"))
        var videoManager = MyLayoutManager()
        videoManager.isAutoMeasureEnabled = true
        rvVideo.setLayoutManager(videoManager)
        videoAdapter.setList(videoBeans)
        videoAdapter.notifyDataSetChanged()
        rvVideo.adapter = videoAdapter
        videoAdapter.setBtnClickListener(object : FormatAdapter.OnItemClickListener {
            override fun onItemClick(pos: Int, view: View) {
                // Same single-choice rule as the picture list, tracked by numVideo instead of num.
                if (numVideo == -1 || numVideo == pos) {
                    videoBeans[pos].setCheck(true)
                } else {
                    videoBeans[numVideo].setCheck(false)
                    videoBeans[pos].setCheck(true)
                }
                numVideo = pos
                videoAdapter.notifyDataSetChanged()
            }
        })

        // The screen opens on the picture tab, so state is "1" before any tab is tapped.
        iniConversion(1)

        lvVideo.click {
            iniConversion(0)
        }
        lvPicture.click {
            iniConversion(1)
        }

        conversion_start.click {
            if (!isMember()) {
                // Because && binds before ||, a non-member sees the VIP dialog when popup is still
                // 0 or when three or more conversions have been counted. For example, popup = 1
                // and transcode = 2 goes on to the permission check, while transcode = 3 shows the
                // dialog. Each time the dialog shows, popup grows by one.
                if (!isMember() && SaveUtil.popup == 0 || SaveUtil.transcode >= 3) {
                    SaveUtil.popup += 1
                    VipDialog(this)
                            .builder()
                            .setOnClickItemListener(object : VipDialog.OnClickItemListener {
                                override fun onItemClick(pos: Int, string: String) {
                                    startActivity(Intent(this@ConversionActivity, VipActivity::class.java))
                                }
                            }).show()
                } else {
                    // Conversion only starts once jurisdictionUtil.getAll returns true for this
                    // activity.
                    if (jurisdictionUtil.getAll(this)) {
                        startClick()
                    }
                }
            } else {
                if (jurisdictionUtil.getAll(this)) {
                    startClick()
                }
            }
        }

        conversion_choice.click {
            if (jurisdictionUtil.getAll(this)) {
                // 1 picks images, 2 picks videos
                var mMimeType = 0
                // mMimeType stays 0 if state holds neither "0" nor "1".
                if (state == "0") {
                    mMimeType = 2
                }
                if (state == "1") {
                    mMimeType = 1
                }
                // The callback loops over every picked entry; if several arrive, the last entry's
                // path is the one left stored for startClick.
                myPhotoPickConfig.Builder(this@ConversionActivity)
                        .imageLoader(GlideImageLoader())
                        .spanCount(myPhotoPickConfig.GRID_SPAN_COUNT) // 每一行数量
                        .pickMode(myPhotoPickConfig.MODE_PICK_MORE) // 单选多选
                        .maxPickSize(1) // 多选模式时可选最大数
                        .setMimeType(mMimeType)
                        .showCamera(false) // 是否显示拍照
                        .clipCircle(false) // 裁切是否为圆形
                        .showOriginal(false) //是否显示原图
                        .startCompression(true) // 是否压缩
                        .setCallback {
                            for (i in 0 until it.size) {
                                Log.d(TAG, "compressionPath: +++++++++++" + it[i].compressionPath)
                                Log.d(TAG, "cameraImagePath: +++++++++++" + it[i].cameraImagePath)
                                Log.d(TAG, "clipImagePath: +++++++++++" + it[i].clipImagePath)
                                Log.d(TAG, "originalPath: +++++++++++" + it[i].originalPath)
                                if (state == "0") {
                                    // Videos keep the original path, whereas images below use the
                                    // compressed path.
                                    mVideoPath = it[i].originalPath
                                    Log.d(TAG, "mVideoPath: +++++++++++" + mVideoPath)
                                    if (mVideoPath != null) {
                                        video_lin.visibility = View.VISIBLE
                                        lvVideoMore.visibility = View.GONE
                                        conversion_start.visibility = View.VISIBLE
                                        lvFormatVideo.visibility = View.VISIBLE
                                        jz_video.setUp(
                                                mVideoPath,
                                                ""
                                        )
                                        // The extension label is the last three characters of the
                                        // path, e.g. "/x/clip.mp4" gives "mp4", and that label is
                                        // shown and passed to the adapter through setName.
                                        val text = mVideoPath.substring(
                                                mVideoPath.length - 3,
                                                mVideoPath.length
                                        )
                                        imgTextVideo.text = text
                                        videoAdapter.setName(text)
                                        videoAdapter.notifyDataSetChanged()
                                    }
                                } else if (state == "1") {
                                    url = it[i].compressionPath
                                    if (url != null) {
                                        pictureImg.visibility = View.VISIBLE
                                        lvPictureMore.visibility = View.GONE
                                        conversion_start.visibility = View.VISIBLE
                                        lvFormatPicture.visibility = View.VISIBLE
                                        Glide.with(this@ConversionActivity).load(url)
                                                .into(pictureImg)
                                        // Same three-character rule, patched for four-letter
                                        // extensions: "photo.webp" yields "ebp", which is mapped
                                        // to "webp", and "photo.jpeg" yields "peg", which is
                                        // mapped to "jpeg".
                                        var text = url.substring(
                                                url.length - 3,
                                                url.length
                                        )
                                        if (text == "ebp") {
                                            text = "webp"
                                        }
                                        if (text == "peg") {
                                            text = "jpeg"
                                        }
                                        imgTextPicture.text = text
                                        pictureAdapter.setName(text)
                                        pictureAdapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                        .build()
            }
        }
    }

    /**
     * Runs the conversion for the active tab with the picked path and the checked format. It
     * relies on the picker having already set mVideoPath or url.
     */
    private fun startClick() {
        if (state == "0") {
            if (numVideo == -1) {
                showToastFailure("请选择类型")
                return
            }
            // The progress dialog is built once and reused for later conversions; its positive
            // button cancels the running FFmpeg command, and its negative button is hidden.
            if (mProgressDialog == null) {
                mProgressDialog = PromptDialog.newInstance("进度", "完成", "", "停止")
                if (mProgressDialog != null) {
                    mProgressDialog!!.setHasNegativeButton(false)
                }
                if (mProgressDialog != null) {
                    mProgressDialog!!.setOnPromptListener(object : PromptDialog.OnPromptListener {
                        override fun onPrompt(isPositive: Boolean) {
                            if (isPositive) {
                                //终止当前进程
                                FFmpegCommand.cancel()
                            }
                        }
                    })
                }
            }
            Log.d(TAG, "initView: +++++++++++++" + System.currentTimeMillis())
            Log.d(TAG, "initView: +++++++++++++" + File.separator)

            // Output goes to the public external "Tools" directory, which is created if absent.
            // The file is named by the current time in milliseconds plus the checked extension,
            // e.g. Tools/<millis>.mkv when mkv is checked.
            val outPutPath = Environment.getExternalStoragePublicDirectory("Tools").apply { mkdirs() }.absolutePath + "/" + System.currentTimeMillis() + "." + videoBeans[numVideo].name
            // The FFmpeg command runs in a GlobalScope coroutine, away from the click handler and
            // not tied to the activity's lifecycle; transcode is counted only after runCmd
            // returns.
            GlobalScope.launch {
                FFmpegCommand.runCmd(FFmpegUtils.transformVideo(File(mVideoPath).absolutePath, outPutPath), callback("视频转码完成", outPutPath))
                SaveUtil.transcode += 1
            }
            // This log line runs right after the coroutine is launched, not when the transcode
            // ends.
            Log.d(TAG, "initView: +++++++++++++视频转码完成")
        }
        if (state == "1") {
            if (num == -1) {
                showToastFailure("请选择类型")
            } else {
                // Every format except bmp goes through saveBitmap with the format name, while bmp
                // uses its own converter. transcode is counted straight afterwards, and that count
                // feeds the three-conversion limit checked by the start button.
                if (pictureBeans[num].getName() != "bmp") {
                    ImageTools.saveBitmap(url, pictureBeans[num].getName())
                } else {
                    ImageTools.convertBitmap2Bmp(url)
                }
                SaveUtil.transcode += 1
            }
        }
    }

    /**
     * Switches tabs: tab 0 shows the video panel and sets state to "0", and tab 1 shows the
     * picture panel and sets "1"; any other value changes nothing. Both branches swap the
     * highlight colours and hide the start button and the other tab's format list, so the start
     * button stays hidden until a file is picked again.
     */
    private fun iniConversion(tab: Int) {
        when (tab) {
            0 -> {
                tvVideo.setTextColor(
                        ContextCompat.getColor(
                                this,
                                R.color.conversion
                        )
                )
                tvPicture.setTextColor(
                        ContextCompat.getColor(
                                this,
                                R.color.conversion_no
                        )
                )
                vVideo.setBackgroundColor(
                        ContextCompat.getColor(
                                this,
                                R.color.conversion
                        )
                )
                vPicture.setBackgroundColor(
                        ContextCompat.getColor(
                                this,
                                R.color.conversion_no
                        )
                )
                lvVideoContent.visibility = View.VISIBLE
                lvPictureContent.visibility = View.GONE
                conversion_choice.text = "选择视频"
                state = "0"
                conversion_start.visibility = View.GONE
                lvFormatPicture.visibility = View.GONE
            }
            1 -> {
                lvVideoContent.visibility = View.GONE
                lvPictureContent.visibility = View.VISIBLE
                tvVideo.setTextColor(
                        ContextCompat.getColor(
                                this,
                                R.color.conversion_no
                        )
                )
                tvPicture.setTextColor(
                        ContextCompat.getColor(
                                this,
                                R.color.conversion
                        )
                )
                vVideo.setBackgroundColor(
                        ContextCompat.getColor(
                                this,
                                R.color.conversion_no
                        )
                )
                vPicture.setBackgroundColor(
                        ContextCompat.getColor(
                                this,
                                R.color.conversion
                        )
                )
                conversion_choice.text = "选择图片"
                state = "1"
                conversion_start.visibility = View.GONE
                lvFormatVideo.visibility = View.GONE
            }
        }
    }

    /**
     * requestMember runs on every resume, such as the return from VipActivity, before isMember is
     * next checked by the start button.
     */
    override fun onResume() {
        super.onResume()
        requestMember()
    }

    /**
     * Lets the video player handle the back press first when Jzvd.backPress reports that it did;
     * otherwise the activity closes as usual.
     */
    override fun onBackPressed() {
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Releases the preview player whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    /**
     * Builds the FFmpeg listener. Each method that touches the dialog or shows a toast posts that
     * work through runOnUiThread, because views and fragments must be handled on the main thread.
     */
    private fun callback(msg: String, targetPath: String): CommonCallBack {
        return object : CommonCallBack() {
            override fun onStart() {
                Log.d("FFmpegCmd", "onStart")
                runOnUiThread {
                    if (mProgressDialog != null) {
                        // The dialog is shown only when it exists, and startClick creates it
                        // before any transcode is launched.
                        mProgressDialog!!.show(supportFragmentManager, "Dialog")
                    }
                }
            }

            override fun onComplete() {
                Log.d("FFmpegCmd", "onComplete")
                runOnUiThread {
                    toast(this@ConversionActivity, "转换完成，已经保存本地")
                    if (mProgressDialog != null) {
                        mProgressDialog!!.setContent(0)
                    }
                    if (mProgressDialog != null) {
                        // dismissAllowingStateLoss lets the dialog close even when the activity
                        // has already saved its state by the time FFmpeg finishes.
                        mProgressDialog!!.dismissAllowingStateLoss()
                    }
                }
            }

            override fun onProgress(progress: Int, pts: Long) {
                val duration = FFmpegCommand.getMediaInfo(mVideoPath, 0)
                val totalTime = pts / duration!!
                Log.d("FFmpegCmd", progress.toString() + "")
                // The progress value reported by FFmpeg is passed straight to the dialog.
                runOnUiThread { if (mProgressDialog != null) mProgressDialog!!.setContent(progress) }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                Log.d("FFmpegCmd", errorMsg)
                runOnUiThread {
                    // A null errorMsg shows no toast but still resets and dismisses the dialog.
                    errorMsg?.let {
                        toast(this@ConversionActivity,
                                it
                        )
                    }
                    if (mProgressDialog != null) {
                        mProgressDialog!!.setContent(0)
                    }
                    if (mProgressDialog != null) {
                        mProgressDialog!!.dismissAllowingStateLoss()
                    }
                }
            }

            /**
             * On cancel, the progress is reset to 0 but the dialog is not dismissed here.
             */
            override fun onCancel() {
                runOnUiThread {
                    toast(this@ConversionActivity, "用户取消")
                    if (mProgressDialog != null) {
                        mProgressDialog!!.setContent(0)
                    }
                }
                Log.d("FFmpegCmd", "Cancel")
            }
        }
    }

}
