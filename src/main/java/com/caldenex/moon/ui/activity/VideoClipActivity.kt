/*
 * Runs a video editing screen that takes one to three picked clips from the launch intent, copies
 * or joins them into the app's external cache, plays the result in a looping player and shows a
 * horizontal bar of edit tools. Each edit builds an FFmpeg command with FFmpegUtils on a
 * GlobalScope coroutine and passes it to FFmpegCommand.runCmd with a listener from callback().
 * That listener's onComplete copies the output to a fresh cache file, makes it the new mVideoPath
 * and restarts playback, so each edit works on the result of the one before. A frame strip decoded
 * by MediaCodeFrameUtil and a range seek bar share mFirstPosition, mTime, mMinTime and mMaxTime to
 * pick a trim window, which cutVideo applies and the player loops over. Most tools need endTime
 * above 1, and export copies the current video to a public folder, with saves counted against a
 * membership check.
 */
package com.caldenex.moon.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldenex.moon.R
import com.caldenex.moon.base.BaseActivity
import com.caldenex.moon.bean.PublicBean
import com.caldenex.moon.carw.GlideImageLoader
import com.caldenex.moon.carw.myPhotoPickConfig
import com.caldenex.moon.http.data.VideoConfig
import com.caldenex.moon.ui.adapter.FramesAdapter
import com.caldenex.moon.ui.adapter.VideoImageAdapter
import com.caldenex.moon.ui.adapter.VideoToolAdapter
import com.caldenex.moon.ui.view.AutoScrollLayoutManager
import com.caldenex.moon.ui.view.dialog.VipDialog
import com.caldenex.moon.utils.FileUtils
import com.caldenex.moon.utils.MediaCodeFrameCallBack
import com.caldenex.moon.utils.MediaCodeFrameUtil
import com.caldenex.moon.utils.SaveUtil
import com.caldenex.moon.utils.TimerTaskImp
import com.caldenex.moon.utils.Utils
import com.caldenex.moon.utils.click
import com.caldenex.moon.utils.toast
import com.coder.ffmpeg.call.CommonCallBack
import com.coder.ffmpeg.jni.FFmpegCommand
import com.coder.ffmpeg.utils.FFmpegUtils
import com.google.gson.Gson
import com.yc.video.player.OnVideoStateListener
import com.yc.video.ui.view.BasisVideoController
import kotlinx.android.synthetic.main.activity_video_clip.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.Timer

/**
 * Implements MediaCodeFrameCallBack so it can be passed as the callback of the MediaCodeFrameUtil
 * created in analysisVideo, and so receive onProgress and onFrameBitmap calls.
 */
class VideoClipActivity : BaseActivity(), MediaCodeFrameCallBack {

    companion object {
        /**
         * Intent extra key. Its value is a JSON array of source video paths, which initView parses
         * with Gson.
         */
        const val PATH = "path"
    }

    /**
     * Number of frame cells that span the range seek bar. It divides both the bar width (mWidth)
     * and the clip length (mTime), so the 11 cells together cover the whole clip across the whole
     * bar.
     */
    private var MAX_TIME = 11
    /**
     * True while the trim view is shown. In that state the export button cuts the video with
     * cutVideo instead of saving it.
     */
    private var segmentation = false
    /**
     * Follows the player state as set in onPlayStateChanged. The play item pauses the player when
     * this is true and resumes it when it is false.
     */
    private var isPlay = false
    /**
     * End of the trim window in milliseconds, starting at 11 * 1000 = 11000. Seek bar drags and
     * strip scrolls replace it, and cutVideo, reStartVideo and getVideoProgress read it.
     */
    private var mMaxTime = (MAX_TIME * 1000).toLong()
    private var mAudioBgPath: String? = null
    private var mAudioPath: String? = null
    private var mVideoPath: String? = null
    private var mImagePath: String? = null
    /**
     * Index of the first visible frame cell. Multiplied by mTime and divided by 1000, it shifts
     * the seek bar values into positions in the whole clip.
     */
    private var mFirstPosition = 0
    /**
     * Length of one frame cell in µs, computed as the getMediaInfo duration / MAX_TIME. For
     * example, 22,000,000 / 11 gives 2,000,000.
     */
    private var mTime = 0
    private var mFrames = 0
    /**
     * When set, the next reStartVideo first seeks to mMaxTime and only seeks back to mMinTime 3 s
     * later.
     */
    private var reStart = false
    /**
     * Start of the trim window in milliseconds, in the same clip-wide scale as mMaxTime.
     */
    private var mMinTime = 0L
    private var mediaCodeFrameUtil: MediaCodeFrameUtil? = null
    /**
     * Launch mode from the "type" extra. initView acts only on "segmentation" and "volume".
     */
    private var type = "type"

    /**
     * Decoded frame bitmaps in the order they arrive. The same list goes to both frame adapters
     * and is cleared whenever the source video changes.
     */
    private var list: MutableList<Bitmap> = ArrayList()
    private val vtAdapter = VideoToolAdapter()
    private val viAdapter = VideoImageAdapter()
    /**
     * Tool bar entries. The label of each entry is also the key that the item click handler in
     * onListener matches on.
     */
    private val mList: MutableList<PublicBean> = ArrayList()

    /**
     * Output path of the latest FFmpeg job. Each tool overwrites it before launching, and
     * callback() receives its value at the moment it is called, so a later tool cannot change the
     * path an earlier job copies.
     */
    var targetPath: String? = null
    /**
     * Length of the current video in whole seconds (the getMediaInfo value / 1,000,000). Tools run
     * only when it is above 1, and clip_top_del sets it to 0, which disables them.
     */
    private var endTime = 0
    private var loadingDialog: AlertDialog? = null
    /**
     * True when the starting video comes from joining picked clips. callback() then runs initVideo
     * and initFramesList once the joined file exists and clears the flag.
     */
    private var repeatedly = false

    /**
     * Converts mAudioPath to AMR at a fixed cache name. The callback then copies the result into a
     * new mVideoPath.
     */
    private fun audio2Amr() {
        targetPath = externalCacheDir.toString() + File.separator + "target.amr"
        GlobalScope.launch {
            val ss = FFmpegUtils.audio2Amr(mAudioPath, targetPath)
            FFmpegCommand.runCmd(ss, callback("mp3转amr成功", targetPath))
        }
    }

    /**
     * Overlays the image at imagePath on the current video and writes a new timestamped mp4.
     * Loading is hidden after runCmd returns in the coroutine and again by the callback.
     */
    private fun addWaterMark(imagePath: String) {
        showLoading()
        targetPath = externalCacheDir.toString() + File.separator +
                "/" + System.currentTimeMillis() + ".mp4"

        GlobalScope.launch {
            val ss = FFmpegUtils.addWaterMark(mVideoPath, imagePath, targetPath)
            FFmpegCommand.runCmd(ss, callback("添加视频水印完成", targetPath))
            hideLoading()
        }
    }

    /**
     * Runs a silence detection pass over mAudioPath and discards the output to /dev/null. The
     * callback receives whatever targetPath holds at that moment.
     */
    private fun splitMute() {
        GlobalScope.launch {
            //数值n后面需要带db这个单位, d单位是s
            val cmd =
                String.format(
                    "ffmpeg -i %s -af pan=1c|c0=c0,silencedetect=n=-35dB:d=0.100 -f null /dev/null",
                    mAudioPath
                )
            // The command is split on single spaces, so the filter argument stays one token only
            // because it contains no space, and mAudioPath must contain no space either.
            val ss = cmd.split(" ").toTypedArray()
            FFmpegCommand.runCmd(ss, callback("检测静音", targetPath))
        }
    }

    /**
     * Asks FFmpegUtils for a silent audio file at the fixed path target.mp3 in the cache.
     */
    private fun makeMuteAudio() {
        targetPath = externalCacheDir.toString() + File.separator + "target.mp3"
        GlobalScope.launch {
            val ss = FFmpegUtils.makeMuteAudio(targetPath)
            FFmpegCommand.runCmd(ss, callback("生成静音文件成功", targetPath))
        }
    }

    /**
     * Re-encodes mAudioPath to target.aac in the cache.
     */
    private fun transformAudio() {
        targetPath = externalCacheDir.toString() + File.separator + "target.aac"
        GlobalScope.launch {
            val ss = FFmpegUtils.transformAudio(mAudioPath, targetPath)
            FFmpegCommand.runCmd(ss, callback("音频转码完成", targetPath))
        }
    }

    /**
     * Re-encodes the current video to target.avi in the cache.
     */
    private fun transformVideo() {
        targetPath = externalCacheDir.toString() + File.separator + "target.avi"
        GlobalScope.launch {
            val ss = FFmpegUtils.transformVideo(mVideoPath, targetPath)
            FFmpegCommand.runCmd(ss, callback("视频转码完成", targetPath))
        }
    }

    /**
     * Passes mAudioPath as both inputs, so the result is that audio joined to itself.
     */
    private fun concatAudio() {
        targetPath = externalCacheDir.toString() + File.separator + "target.mp3"
        GlobalScope.launch {
            val ss = FFmpegUtils.concatAudio(mAudioPath, mAudioPath, targetPath)
            FFmpegCommand.runCmd(ss, callback("音频拼接完成", targetPath))
        }
    }

    /**
     * Joins the current video with originalPath through FFmpeg's concat demuxer. With i == 1 the
     * current video comes first, with i == 2 originalPath comes first, and any other i leaves
     * inFilePath empty, so the method returns before launching. FileUtils.createInputFile returns
     * the path given to -i, which the demuxer reads as its list.
     */
    private fun concatVideo(originalPath: String, i: Int) {
        var inFilePath = ""
        if (i == 1) {
            inFilePath = FileUtils.createInputFile(this@VideoClipActivity, mVideoPath!!, originalPath)!!
        } else if (i == 2) {
            inFilePath = FileUtils.createInputFile(this@VideoClipActivity, originalPath, mVideoPath!!)!!
        }
        if (TextUtils.isEmpty(inFilePath)) return
        GlobalScope.launch {
            // targetPath is set inside the coroutine, just before callback() takes its value on
            // the next lines.
            targetPath = externalCacheDir.toString() + File.separator + "/" + System.currentTimeMillis() + ".mp4"
            // -safe 0 lets the list name absolute paths, and -codec copy joins the streams without
            // re-encoding. The clips therefore need matching stream formats for the output to play
            // through.
            val cmd = String.format("ffmpeg -y -f concat -safe 0 -i %s -codec copy %s", inFilePath, targetPath)
            // Splitting on spaces means inFilePath and targetPath must contain no space, or they
            // break into extra arguments.
            val ss = cmd.split(" ").toTypedArray()
            FFmpegCommand.runCmd(ss, callback("视频拼接完成", targetPath))
        }
    }

    /**
     * The inputs are first copied into the cache, so the concat list only refers to cache files.
     * third is read only when i == 2; callers pass "" otherwise.
     */
    private fun concatPickedVideos(first: String, second: String, third: String, i: Int) {
        // nanoTime: copies made within one millisecond get names of their own.
        val outFilePath = externalCacheDir.toString() + File.separator + "/" + System.nanoTime() + ".mp4"
        // copyTo with overwrite false throws if the target exists. The nanoTime names make that
        // unlikely.
        File(first).copyTo(File(outFilePath), false)
        val outFilePath1 = externalCacheDir.toString() + File.separator + "/" + System.nanoTime() + ".mp4"
        File(second).copyTo(File(outFilePath1), false)
        var inFilePath = ""
        // With i == 1 the two copies are listed. With i == 2 third is copied as well and all three
        // are listed in argument order.
        if (i == 1) {
            inFilePath = FileUtils.createInputFile(this@VideoClipActivity, outFilePath, outFilePath1)!!
        } else if (i == 2) {
            val outFilePath2 = externalCacheDir.toString() + File.separator + "/" + System.nanoTime() + ".mp4"
            File(third).copyTo(File(outFilePath2), false)
            inFilePath = FileUtils.createInputFile(this@VideoClipActivity, outFilePath, outFilePath1, outFilePath2)!!
        }
        if (TextUtils.isEmpty(inFilePath)) return
        GlobalScope.launch {
            targetPath = externalCacheDir.toString() + File.separator + "/" + System.currentTimeMillis() + ".mp4"
            val cmd = String.format("ffmpeg -y -f concat -safe 0 -i %s -codec copy %s", inFilePath, targetPath)
            val ss = cmd.split(" ").toTypedArray()
            FFmpegCommand.runCmd(ss, callback("视频拼接完成", targetPath))
        }
    }

    /**
     * Cuts mAudioPath with the fixed arguments 5 and 10, and does not use the seek bar window.
     */
    private fun cutAudio() {
        targetPath = externalCacheDir.toString() + File.separator + "target.mp3"
        GlobalScope.launch {
            val ss = FFmpegUtils.cutAudio(mAudioPath, 5, 10, targetPath)
            FFmpegCommand.runCmd(ss, callback("音频剪切完成", targetPath))
        }
    }

    /**
     * Trims the current video to the seek bar window. mMinTime and mMaxTime are in milliseconds,
     * and integer division drops the fraction, so a window of 6500 to 17999 becomes 6 and 17.
     */
    private fun cutVideo() {
        targetPath = externalCacheDir.toString() + File.separator + "/" + System.currentTimeMillis() + ".mp4"
        GlobalScope.launch {
            val ss = FFmpegUtils.cutVideo(
                mVideoPath,
                (mMinTime / 1000).toInt(),
                (mMaxTime / 1000).toInt(),
                targetPath
            )
            FFmpegCommand.runCmd(ss, callback("视频剪切完成", targetPath))
        }
    }

    /**
     * Writes the audio track of the current video to target.aac, the file mixAudioVideo checks
     * for.
     */
    private fun extractAudio() {
        targetPath = externalCacheDir.toString() + File.separator + "target.aac"
        GlobalScope.launch {
            val ss = FFmpegUtils.extractAudio(mVideoPath, targetPath)
            FFmpegCommand.runCmd(ss, callback("抽取音频完成", targetPath))
        }
    }

    /**
     * Writes the video stream to out.mp4, the other file mixAudioVideo needs.
     */
    private fun extractVideo() {
        targetPath = externalCacheDir.toString() + File.separator + "out.mp4"
        GlobalScope.launch {
            val ss = FFmpegUtils.extractVideo(mVideoPath, targetPath)
            FFmpegCommand.runCmd(ss, callback("抽取视频完成", targetPath))
        }
    }

    /**
     * Needs both out.mp4 from extractVideo and target.aac from extractAudio in the cache. If
     * either is missing, it shows a toast and returns without launching.
     */
    private fun mixAudioVideo() {
        targetPath = externalCacheDir.toString() + File.separator + "target.mp4"
        val videoPath = externalCacheDir.toString() + File.separator + "out.mp4"
        val audioPath = externalCacheDir.toString() + File.separator + "target.aac"
        if (!File(videoPath).exists()) {
            toast(this, "请先执行抽取视频")
            return
        }
        if (!File(audioPath).exists()) {
            toast(this, "请先执行抽取音频")
            return
        }
        GlobalScope.launch {
            mixAudioVideo(videoPath, audioPath, this@VideoClipActivity)
        }
    }

    /**
     * Writes one still from the current video to target.jpeg.
     */
    private fun screenShot() {
        targetPath = externalCacheDir.toString() + File.separator + "target.jpeg"
        GlobalScope.launch {
            val ss = FFmpegUtils.screenShot(mVideoPath, targetPath)
            FFmpegCommand.runCmd(ss, callback("视频截图完成", targetPath))
        }
    }

    /**
     * Prepares a cache folder named images, emptying it if it already exists, so frames from an
     * earlier run do not mix with the new ones.
     */
    private fun video2Image() {
        val imageFile = File(externalCacheDir, "images")
        if (!imageFile.exists()) {
            imageFile.mkdir()
        } else {
            val files = imageFile.listFiles()
            for (file in files) {
                file.delete()
            }
        }
        // The output is a folder, so targetPath holds the folder's absolute path here.
        targetPath = imageFile.absolutePath
        FFmpegCommand.getMediaInfo(mVideoPath, 0)
        GlobalScope.launch {
            val ss = FFmpegUtils.video2Image(mVideoPath, targetPath, "jpg")
            FFmpegCommand.runCmd(ss, callback("视频截图完成", targetPath))
        }
    }

    /**
     * Uses a folder named after the current time. The clearing branch therefore runs only if a
     * folder with that exact millisecond name already exists.
     */
    private fun videoImage() {
        val time = System.currentTimeMillis()
        val imageFile = File(externalCacheDir, time.toString())
        if (!imageFile.exists()) {
            imageFile.mkdir()
        } else {
            val files = imageFile.listFiles()
            for (file in files) {
                file.delete()
            }
        }
        targetPath = externalCacheDir.toString() + File.separator + "/" + time + "/"
        val mediaInfo = FFmpegCommand.getMediaInfo(mVideoPath, 0)
        GlobalScope.launch {
            // mediaInfo!! throws if getMediaInfo returned null for the current video.
            val ss = FFmpegUtils.video2Image(mVideoPath, 1, mediaInfo!!, 1, targetPath, "jpg")
            FFmpegCommand.runCmd(ss, callback("视频截图完成", targetPath))
        }
    }

    /**
     * Converts the current video to target.gif with the fixed arguments 0 and 10.
     */
    private fun video2Gif() {
        targetPath = externalCacheDir.toString() + File.separator + "target.gif"
        GlobalScope.launch {
            val ss = FFmpegUtils.video2Gif(mVideoPath, 0, 10, targetPath)
            FFmpegCommand.runCmd(ss, callback("视频转Gif完成", targetPath))
        }
    }

    /**
     * Needs the images folder from video2Image, and shows a toast and returns when that folder is
     * absent.
     */
    private fun image2Video() {
        val imageFile = File(externalCacheDir, "images")
        if (!imageFile.exists()) {
            toast(this, "请先执行视频转图片")
            return
        }
        targetPath = externalCacheDir.toString() + File.separator + "images" + File.separator + "target.mp4"
        GlobalScope.launch {
            image2Video(imageFile, this@VideoClipActivity)
        }
    }

    /**
     * Passes the current video as both inputs to the multi-picture layout, with the fixed argument
     * 1.
     */
    private fun multiVideo() {
        targetPath = externalCacheDir.toString() + File.separator + "target.mp4"
        GlobalScope.launch {
            val ss = FFmpegUtils.multiVideo(mVideoPath, mVideoPath, targetPath, 1)
            FFmpegCommand.runCmd(ss, callback("多画面拼接完成", targetPath))
        }
    }

    /**
     * Writes a reversed copy of the current video to a new timestamped mp4.
     */
    private fun reverseVideo() {
        targetPath = externalCacheDir.toString() + File.separator + "/" + System.currentTimeMillis() + ".mp4"
        GlobalScope.launch {
            val ss = FFmpegUtils.reverseVideo(mVideoPath, targetPath)
            FFmpegCommand.runCmd(ss, callback("反序播放完成", targetPath))
        }
    }

    /**
     * Uses the current video as both the main and the inset input, with the fixed arguments 100
     * and 100.
     */
    private fun picInPic() {
        targetPath = externalCacheDir.toString() + File.separator + "/" + System.currentTimeMillis() + ".mp4"
        GlobalScope.launch {
            val ss = FFmpegUtils.picInPicVideo(mVideoPath, mVideoPath, 100, 100, targetPath)
            FFmpegCommand.runCmd(ss, callback("画中画完成", targetPath))
        }
    }

    /**
     * Mixes mAudioPath with mAudioBgPath into target.mp3.
     */
    private fun mixAudio() {
        targetPath = externalCacheDir.toString() + File.separator + "target.mp3"
        GlobalScope.launch {
            val ss = FFmpegUtils.mixAudio(mAudioPath, mAudioBgPath, targetPath)
            FFmpegCommand.runCmd(ss, callback("音频混合完成", targetPath))
        }
    }

    /**
     * Reused by the tool labelled "模糊". It writes to the fixed name target.mp4.
     */
    private fun videoDoubleDown() {
        targetPath = externalCacheDir.toString() + File.separator + "target.mp4"
        GlobalScope.launch {
            val ss = FFmpegUtils.videoDoubleDown(mVideoPath, targetPath)
            FFmpegCommand.runCmd(ss, callback("视频缩小一倍完成", targetPath))
        }
    }

    /**
     * Reused by the tool labelled "清晰". It writes to the fixed name target.mp4.
     */
    private fun videoDoubleUp() {
        targetPath = externalCacheDir.toString() + File.separator + "target.mp4"
        GlobalScope.launch {
            val ss = FFmpegUtils.videoDoubleUp(mVideoPath, targetPath)
            FFmpegCommand.runCmd(ss, callback("视频放大一倍完成", targetPath))
        }
    }

    /**
     * Writes a speed-changed copy of the current video to a new timestamped mp4.
     */
    private fun videoSpeed2() {
        targetPath = externalCacheDir.toString() + File.separator + "/" + System.currentTimeMillis() + ".mp4"
        GlobalScope.launch {
            val ss = FFmpegUtils.videoSpeed2(mVideoPath, targetPath)
            FFmpegCommand.runCmd(ss, callback("视频倍速完成", targetPath))
        }
    }

    /**
     * Reused by the tool labelled "降噪". It writes to the fixed name target.mp4.
     */
    private fun denoiseVideo() {
        targetPath = externalCacheDir.toString() + File.separator + "target.mp4"
        GlobalScope.launch {
            val ss = FFmpegUtils.denoiseVideo(mVideoPath, targetPath)
            FFmpegCommand.runCmd(ss, callback("视频降噪完成", targetPath))
        }
    }
    /**
     * Reads VideoConfig.volume at the moment the job is built, so it applies whatever value the
     * volume panel left there.
     */
    private fun changeAudio() {
        targetPath = externalCacheDir.toString() + File.separator +
                "/" + System.currentTimeMillis() + ".mp4"
        GlobalScope.launch {
            val ss = FFmpegUtils.changeVolume(mVideoPath, VideoConfig.volume, targetPath)
            FFmpegCommand.runCmd(ss, callback("音量调整完成", targetPath))
        }
    }

    /**
     * Reads VideoConfig.brightness when the job is built, after the brightness panel is confirmed.
     */
    private fun bright() {
        targetPath = externalCacheDir.toString() + File.separator +
                "/" + System.currentTimeMillis() + ".mp4"
        GlobalScope.launch {
            val ss = FFmpegUtils.videoBright(mVideoPath, targetPath, VideoConfig.brightness)
            FFmpegCommand.runCmd(ss, callback("视频设置亮度完成", targetPath))
        }
    }

    /**
     * Reads VideoConfig.contrast when the job is built, after the contrast panel is confirmed.
     */
    private fun contrast() {
        targetPath = externalCacheDir.toString() + File.separator +
                "/" + System.currentTimeMillis() + ".mp4"
        GlobalScope.launch {
            val ss = FFmpegUtils.videoContrast(mVideoPath, targetPath, VideoConfig.contrast)
            FFmpegCommand.runCmd(ss, callback("视频修改对比度完成", targetPath))
        }
    }

    /**
     * Rotates the current video with the fixed argument 1.
     */
    private fun rotate() {
        targetPath = externalCacheDir.toString() + File.separator +
                "/" + System.currentTimeMillis() + ".mp4"
        GlobalScope.launch {
            val ss = FFmpegUtils.videoRotation(mVideoPath, targetPath, 1)
            FFmpegCommand.runCmd(ss, callback("视频旋转完成", targetPath))
        }
    }

    /**
     * Applies a fade-in to mAudioPath, writing target.mp3.
     */
    private fun fadeIn() {
        targetPath = externalCacheDir.toString() + File.separator + "target.mp3"
        GlobalScope.launch {
            val ss = FFmpegUtils.audioFadeIn(mAudioPath, targetPath)
            FFmpegCommand.runCmd(ss, callback("音频淡入完成", targetPath))
        }
    }

    /**
     * Applies a fade-out to mAudioPath with the fixed arguments 34 and 5.
     */
    private fun fadeOut() {
        targetPath = externalCacheDir.toString() + File.separator + "target.mp3"
        GlobalScope.launch {
            val ss = FFmpegUtils.audioFadeOut(mAudioPath, targetPath, 34, 5)
            FFmpegCommand.runCmd(ss, callback("音频淡出完成", targetPath))
        }
    }
    /**
     * Scales the current video with the fixed size arguments 360 and 640.
     */
    private fun videoScale() {
        targetPath = externalCacheDir.toString() + File.separator +
                "/" + System.currentTimeMillis() + ".mp4"
        GlobalScope.launch {
            val ss = FFmpegUtils.videoScale(mVideoPath, targetPath, 360, 640)
            FFmpegCommand.runCmd(ss, callback("视频缩放完成", targetPath))
        }
    }

    /**
     * Grabs the frame at the fixed timestamp 00:00:10.234. A shorter video gives FFmpeg no frame
     * at that time.
     */
    private fun frame2Image() {
        targetPath = externalCacheDir.toString() + File.separator + "target.png"
        GlobalScope.launch {
            val ss = FFmpegUtils.frame2Image(mVideoPath, targetPath, "00:00:10.234")
            FFmpegCommand.runCmd(ss, callback("获取一帧图片成功", targetPath))
        }
    }

    /**
     * Empties or creates the hls cache folder, then writes a playlist named after the current time
     * with the argument 10.
     */
    private fun video2HLS() {
        val hlsFile = File(externalCacheDir, "hls")
        if (!hlsFile.exists()) {
            hlsFile.mkdir()
        } else {
            val files = hlsFile.listFiles()
            for (file in files) {
                file.delete()
            }
        }
        targetPath =
            hlsFile.toString() + File.separator + "/" + System.currentTimeMillis() + ".m3u8"
        GlobalScope.launch {
            val ss = FFmpegUtils.video2HLS(mVideoPath, targetPath, 10)
            FFmpegCommand.runCmd(ss, callback("切片成功", targetPath))
        }
    }

    /**
     * Needs hls/target.m3u8 to exist. If it is missing, a toast is shown and nothing runs.
     */
    private fun hls2Video() {
        val hlsFile = File(externalCacheDir, "hls")
        if (!hlsFile.exists()) {
            toast(this, "请先执行video->hls")
            return
        }
        val file = File(hlsFile, "target.m3u8")
        if (!file.exists()) {
            toast(this, "请先执行video->hls")
            return
        }
        targetPath = hlsFile.toString() + File.separator + "target.mp4"
        GlobalScope.launch {
            hls2Video(file, this@VideoClipActivity)
        }
    }

    /**
     * Layout whose views the synthetic imports (clip_video_player, clip_rangeSeekBarView and the
     * rest) refer to.
     */
    override fun layoutId(): Int {
        return R.layout.activity_video_clip
    }

    override fun start() {
    }

    /**
     * Builds the tool bar entries. Because the click handler matches the label text, renaming an
     * entry here needs the same change in the when branches of onListener.
     */
    override fun initData() {
        mList.add(PublicBean(R.drawable.clip_segmentation, "分割"))
        mList.add(PublicBean(R.drawable.clip_in, "进场"))
        mList.add(PublicBean(R.drawable.clip_out, "出场"))
        mList.add(PublicBean(R.drawable.clip_mirror_image, "反序"))
        mList.add(PublicBean(R.drawable.clip_whirl, "旋转"))
        mList.add(PublicBean(R.drawable.clip_clear, "清晰"))
        mList.add(PublicBean(R.drawable.clip_vague, "模糊"))
        mList.add(PublicBean(R.drawable.clip_volume, "音量"))
        mList.add(PublicBean(R.drawable.clip_saturation, "降噪"))
        mList.add(PublicBean(R.drawable.clip_add, "添加"))
        mList.add(PublicBean(R.drawable.clip_sticker, "贴纸"))
        mList.add(PublicBean(R.drawable.clip_brightness, "亮度"))
        mList.add(PublicBean(R.drawable.clip_contrast, "对比度"))
        mList.add(PublicBean(R.drawable.clip_picture, "画中画"))
    }

    /**
     * Loads the source video from the intent, applies the launch mode, then sets up the player,
     * the adapters, the listeners and the progress timer, in that order.
     */
    override fun initView() {
        val intent: Intent = this.intent
        if (intent.getStringExtra(PATH) != null) {
            // Gson with the raw ArrayList class turns a JSON array of strings into a list of
            // strings.
            val list: List<String> =
                Gson().fromJson(
                    intent.getStringExtra(PATH),
                    ArrayList<String>().javaClass
                )
            // New cache path for the working copy. For one clip the source is copied here. For two
            // or three, the joined output later replaces mVideoPath inside callback().
            mVideoPath =
                externalCacheDir.toString() + File.separator + "/" + System.currentTimeMillis() + ".mp4"
            // Size 1 is copied and set up at once, size 2 is joined with i == 1, and every other
            // size reads list[2] and is joined with i == 2.
            when (list.size) {
                1 -> {
                    File(list[0]).copyTo(File(mVideoPath), false)
                    // Sets the cell length from the copy's duration. For example, a 22,000,000 µs
                    // clip gives 22,000,000 / 11 = 2,000,000 per cell.
                    mTime = FFmpegCommand.getMediaInfo(mVideoPath, 0)!! / (MAX_TIME)
                    initVideo()
                    initFramesList()
                    repeatedly = false
                }
                2 -> {
                    // Frame decoding waits for the joined file, so repeatedly tells callback() to
                    // run initVideo and initFramesList when the join finishes.
                    concatPickedVideos(list[0], list[1], "", 1)
                    repeatedly = true
                }
                else -> {
                    concatPickedVideos(list[0], list[1], list[2], 2)
                    repeatedly = true
                }
            }
            // The !! throws if the intent carries a path list but no "type" extra.
            type = intent.getStringExtra("type")!!
            when (type) {
                "segmentation" -> {
                    // segmentation starts false, so a "segmentation" launch always lands in the
                    // trim view, with the frame strip shown and the button reading "分割".
                    segmentation = !segmentation
                    if (segmentation) {
                        clip_recycler_item.visibility = View.INVISIBLE
                        mRecyclerView_item.visibility = View.VISIBLE
                        clip_success.text = "分割"
                    } else {
                        clip_recycler_item.visibility = View.VISIBLE
                        mRecyclerView_item.visibility = View.INVISIBLE
                        clip_success.text = "导出"
                    }
                }
                "volume" -> {
                    clip_home_tools.visibility = View.GONE
                    clip_home_tools_volume_item.visibility = View.VISIBLE
                }
            }
        }
        // Computed from mVideoPath whether or not the path extra was present. For a joined start
        // this is the empty cache path until callback() recomputes it.
        endTime = (FFmpegCommand.getMediaInfo(mVideoPath, 0)!! / 1000000).toInt()
        // The seek bar width is only known after layout, so the cell width is set in a posted
        // task. For example, a 1100 px bar gives 1100 / 11 = 100 px per cell.
        clip_rangeSeekBarView?.post {
            mWidth = clip_rangeSeekBarView.width / MAX_TIME
            mAdapter.setItemWidth(mWidth)
        }
        setPlay(mVideoPath)
        setAdapter()
        onListener()
        startTimer()
    }

    /**
     * Connects the tool bar to vtAdapter and the thumbnail row to viAdapter. viAdapter is filled
     * later by onFrameBitmap.
     */
    private fun setAdapter() {
        clip_home_tools_recycler.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        vtAdapter.setList(mList)
        clip_home_tools_recycler.adapter = vtAdapter

        val videoLayoutManager = AutoScrollLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        videoLayoutManager.isSmoothScrollbarEnabled = true
        videoLayoutManager.isAutoMeasureEnabled = true
        clip_recycler.layoutManager = videoLayoutManager
        clip_recycler.adapter = viAdapter
        clip_recycler.start()
    }

    /**
     * Sets up and starts the looping player for videoPath. callback() releases the player before
     * calling this again with a new file.
     */
    private fun setPlay(videoPath: String?) {
        clip_video_player.setController(BasisVideoController(this))
        clip_video_player.setLooping(true)
        clip_video_player.setUrl(videoPath)
        clip_video_player.start()
    }

    /**
     * Wires every button, panel and tool entry. The panels share one pattern: opening hides
     * clip_home_tools, and confirming or cancelling shows it again.
     */
    private fun onListener() {
        clip_toolbar_left_image_back.click {
            finish()
        }
        clip_toolbar_left_image_back.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.black_back
            )
        )
        // Applying volume closes the panel, launches changeAudio and shows the loading view.
        // callback() hides it when the job ends.
        clip_volume_success.click {
            clip_home_tools.visibility = View.VISIBLE
            clip_home_tools_volume_item.visibility = View.GONE
            changeAudio()
            setSchedule()
        }
        clip_brightness_success.click {
            clip_home_tools.visibility = View.VISIBLE
            clip_home_tools_brightness_item.visibility = View.GONE
            setSchedule()
            bright()
        }
        clip_contrast_success.click {
            clip_home_tools.visibility = View.VISIBLE
            clip_home_tools_contrast_item.visibility = View.GONE
            setSchedule()
            contrast()
        }
        // Cancelling only swaps the panels back and leaves VideoConfig and the video unchanged.
        clip_volume_cancel.click {
            clip_home_tools.visibility = View.VISIBLE
            clip_home_tools_volume_item.visibility = View.GONE
        }
        clip_brightness_cancel.click {
            clip_home_tools.visibility = View.VISIBLE
            clip_home_tools_brightness_item.visibility = View.GONE
        }
        clip_contrast_cancel.click {
            clip_home_tools.visibility = View.VISIBLE
            clip_home_tools_contrast_item.visibility = View.GONE
        }

        clip_volume_bubbleSeekBar.configBuilder
            .max(1000f)
            .min(0f)
            .progress(VideoConfig.volume)
            .build()
        clip_volume_bubbleSeekBar.setOnProgressChangedListener(VolumeSeekListener())
        // The brightness bar spans -50 to 50 and starts at brightness × 50, so a stored 0.5
        // appears as 25.
        clip_brightness_bubbleSeekBar.configBuilder
            .max(50f)
            .min(-50f)
            .progress(VideoConfig.brightness * 50)
            .build()
        clip_brightness_bubbleSeekBar.setOnProgressChangedListener(BrightnessSeekListener())
        // The contrast bar spans -50 to 50 and starts at contrast × 25, so a stored 1 appears as
        // 25.
        clip_contrast_bubbleSeekBar.configBuilder
            .max(50f)
            .min(-50f)
            .progress(VideoConfig.contrast * 25)
            .build()
        clip_contrast_bubbleSeekBar.setOnProgressChangedListener(ContrastSeekListener())
        clip_volume_bubbleSeekBar.configBuilder
            .max(1000f)
            .min(0f)
            .progress(50f)
            .build()
        clip_volume_bubbleSeekBar.setOnProgressChangedListener(VolumeSeekListener())

        // Clears the working path and sets endTime to 0. After that, every tool gated on endTime
        // shows its toast, and the play item shows "请选择素材".
        clip_top_del.click {
            mVideoPath = ""
            endTime = 0
            viAdapter.data.clear()
            if (clip_video_player != null) clip_video_player.release()
        }
        clip_top_fullScreen.click {
            if (clip_video_player != null) clip_video_player.startFullScreen()
        }
        // Export. In the trim view it cuts to the window, otherwise it copies the current video to
        // the public "Tools" folder. Non-members may first be shown the VIP dialog.
        clip_success.click {
            Log.d("TAG", "onListener: ${isMember()}")
            Log.d("TAG", "onListener: ${SaveUtil.popup}")
            Log.d("TAG", "onListener: ${SaveUtil.clip}")
            if (!isMember()) {
                // Inside this branch isMember() is false, so the dialog opens when SaveUtil.popup
                // is 0 or SaveUtil.clip is 3 or more. For example, the first press (popup 0) shows
                // the dialog and sets popup to 1, and later presses save until clip reaches 3.
                if (!isMember() && SaveUtil.popup == 0 || SaveUtil.clip >= 3) {
                    SaveUtil.popup += 1
                    VipDialog(this).builder().setOnClickItemListener(VipUpgradeClickListener(this)).show()
                } else {
                    if (mVideoPath!!.isNotEmpty()) {
                        // In the trim view, export leaves that view, shows loading and runs
                        // cutVideo on the current window.
                        if (segmentation) {
                            segmentation = !segmentation
                            clip_recycler_item.visibility = View.VISIBLE
                            mRecyclerView_item.visibility = View.INVISIBLE
                            setSchedule()
                            cutVideo()
                            clip_success.text = "导出"
                        } else {
                            // The file name is the current time in milliseconds. copyTo with
                            // overwrite false throws if that file already exists.
                            val outFilePath = Environment.getExternalStoragePublicDirectory("Tools").absolutePath + "/" +
                                    System.currentTimeMillis() + ".mp4"
                            File(mVideoPath).copyTo(File(outFilePath), false)
                            toast(this, "已保存在$outFilePath")
                            SaveUtil.clip += 1
                        }
                    }
                }
            } else {
                if (mVideoPath!!.isNotEmpty()) {
                    if (segmentation) {
                        segmentation = !segmentation
                        clip_recycler_item.visibility = View.VISIBLE
                        mRecyclerView_item.visibility = View.INVISIBLE
                        setSchedule()
                        cutVideo()
                        clip_success.text = "导出"
                    } else {
                        val outFilePath = Environment.getExternalStoragePublicDirectory("Tools").absolutePath + "/" +
                                System.currentTimeMillis() + ".mp4"
                        File(mVideoPath).copyTo(File(outFilePath), false)
                        toast(this, "已保存在$outFilePath")
                        SaveUtil.clip += 1
                    }
                }
            }
        }
        // Toggles playback by the isPlay flag that the state listener in initVideo keeps up to
        // date.
        clip_video_player_item.click {
            if (mVideoPath!!.isNotEmpty()) {
                if (isPlay) {
                    if (clip_video_player != null) clip_video_player.pause()

                } else {
                    if (clip_video_player != null) clip_video_player.resume()
                }
            } else toast(this, "请选择素材")
        }
        // Dispatches on the entry's label text from mList, not on its position, so each branch
        // must match a label written in initData.
        vtAdapter.setOnItemClickListener { _, _, i ->
            when (mList[i].content) {
                "分割" -> {
                    // Shows or hides the trim view. It needs a video longer than 1 s.
                    if (endTime > 1) {
                        segmentation = !segmentation
                        if (segmentation) {
                            clip_recycler_item.visibility = View.GONE
                            mRecyclerView_item.visibility = View.VISIBLE
                            clip_success.text = "分割"
                        } else {
                            clip_recycler_item.visibility = View.VISIBLE
                            mRecyclerView_item.visibility = View.INVISIBLE
                            clip_success.text = "导出"
                        }
                    } else toast(this, "请选择新的素材")
                }
                "倍速" -> {
                }
                "反序" -> {
                    if (endTime > 1) {
                        setSchedule()
                        reverseVideo()
                    } else toast(this, "请选择素材")
                }
                "进场" -> {
                    // Picks one video, which is placed before the current video (concatVideo with
                    // i == 2).
                    if (endTime > 1) {
                        myPhotoPickConfig.Builder(this)
                            .imageLoader(GlideImageLoader()) //图片加载引警（如果项目中图片加载库是Glide，可以使用框架中提供的GlideImageLoader类）
                            .spanCount(myPhotoPickConfig.GRID_SPAN_COUNT) //列表页展示图片列数
                            .pickMode(myPhotoPickConfig.MODE_PICK_MORE) //图片选择模式（单选 or 多选）
                            .maxPickSize(1) //选中状态下最大图片选择数量
                            .setMimeType(2) //图片选择页面类型（动态图，静态图，视频，全部-0,1,2,3）
                            .showCamera(false) //列表页面是否显示相机选项
                            .clipCircle(false) //是否裁剪
                            .showOriginal(false) //是否显示原图选项
                            .startCompression(false) //是否开启图片压缩
                            .setCallback { items ->
                                for (i in items.indices) {
                                    // Whole seconds of the picked file. Clips under 1 s come out
                                    // as 0 and are rejected with a toast.
                                    val dur = FFmpegCommand.getMediaInfo(items[i].originalPath, 0)!! / 1000000
                                    if (dur > 0) {
                                        val time = FFmpegCommand.getMediaInfo(mVideoPath, 0)!! / 1000000
                                        val outPath1 = externalCacheDir.toString() + File.separator + "/" + System.currentTimeMillis() + ".mp4"
                                        File(items[i].originalPath).copyTo(File(outPath1), false)
                                        // When the current video is 1 s or shorter, the picked
                                        // clip replaces it and the frame list is cleared, instead
                                        // of being joined to it.
                                        if (time > 1) concatVideo(outPath1, 2)
                                        else {
                                            mVideoPath = outPath1
                                            setPlay(mVideoPath)
                                            endTime = (FFmpegCommand.getMediaInfo(mVideoPath, 0)!! / 1000000).toInt()
                                            list.clear()
                                        }
                                    } else toast(this, "请选择新的素材")
                                }
                            }
                            .build()
                    } else toast(this, "请选择素材")
                }
                "出场" -> {
                    // Picks one video, which is appended after the current video (concatVideo with
                    // i == 1), with loading shown.
                    if (endTime > 1) {
                        myPhotoPickConfig.Builder(this)
                            .imageLoader(GlideImageLoader()) //图片加载引警（如果项目中图片加载库是Glide，可以使用框架中提供的GlideImageLoader类）
                            .spanCount(myPhotoPickConfig.GRID_SPAN_COUNT) //列表页展示图片列数
                            .pickMode(myPhotoPickConfig.MODE_PICK_MORE) //图片选择模式（单选 or 多选）
                            .maxPickSize(1) //选中状态下最大图片选择数量
                            .setMimeType(2) //图片选择页面类型（动态图，静态图，视频，全部-0,1,2,3）
                            .showCamera(false) //列表页面是否显示相机选项
                            .clipCircle(false) //是否裁剪
                            .showOriginal(false) //是否显示原图选项
                            .startCompression(false) //是否开启图片压缩
                            .setCallback { items ->
                                for (i in items.indices) {
                                    val dur = FFmpegCommand.getMediaInfo(items[i].originalPath, 0)!! / 1000000
                                    if (dur > 0) {
                                        val time = FFmpegCommand.getMediaInfo(mVideoPath, 0)!! / 1000000
                                        val outPath1 = externalCacheDir.toString() + File.separator + "/" + System.currentTimeMillis() + ".mp4"
                                        File(items[i].originalPath).copyTo(File(outPath1), false)
                                        if (time > 1) {
                                            setSchedule()
                                            concatVideo(outPath1, 1)
                                        } else {
                                            mVideoPath = outPath1
                                            setPlay(mVideoPath)
                                            endTime = (FFmpegCommand.getMediaInfo(mVideoPath, 0)!! / 1000000).toInt()
                                            list.clear()
                                        }
                                    } else toast(this, "请选择新的素材")
                                }
                            }
                            .build()
                    } else toast(this, "请选择素材")
                }
                "模糊" -> {
                    if (endTime > 1) {
                        setSchedule()
                        videoDoubleDown()
                    } else toast(this, "请选择素材")
                }
                "清晰" -> {
                    if (endTime > 1) {
                        setSchedule()
                        videoDoubleUp()
                    } else toast(this, "请选择素材")
                }
                "降噪" -> {
                    if (endTime > 1) {
                        setSchedule()
                        denoiseVideo()
                    } else toast(this, "请选择素材")
                }
                "音量" -> {
                    if (endTime > 1) {
                        clip_home_tools.visibility = View.GONE
                        clip_home_tools_volume_item.visibility = View.VISIBLE
                    } else toast(this, "请选择素材")
                }
                "添加" -> {
                    // Same flow as "出场", but with no endTime check, so it also runs when no video
                    // is loaded.
                    myPhotoPickConfig.Builder(this)
                        .imageLoader(GlideImageLoader()) //图片加载引警（如果项目中图片加载库是Glide，可以使用框架中提供的GlideImageLoader类）
                        .spanCount(myPhotoPickConfig.GRID_SPAN_COUNT) //列表页展示图片列数
                        .pickMode(myPhotoPickConfig.MODE_PICK_MORE) //图片选择模式（单选 or 多选）
                        .maxPickSize(1) //选中状态下最大图片选择数量
                        .setMimeType(2) //图片选择页面类型（动态图，静态图，视频，全部-0,1,2,3）
                        .showCamera(false) //列表页面是否显示相机选项
                        .clipCircle(false) //是否裁剪
                        .showOriginal(false) //是否显示原图选项
                        .startCompression(false) //是否开启图片压缩
                        .setCallback { items ->
                            for (i in items.indices) {
                                val dur = FFmpegCommand.getMediaInfo(items[i].originalPath, 0)!! / 1000000
                                if (dur > 0) {
                                    val time = FFmpegCommand.getMediaInfo(mVideoPath, 0)!! / 1000000
                                    val outPath1 = externalCacheDir.toString() + File.separator + "/" + System.currentTimeMillis() + ".mp4"
                                    File(items[i].originalPath).copyTo(File(outPath1), false)
                                    if (time > 1) {
                                        setSchedule()
                                        concatVideo(outPath1, 1)
                                    } else {
                                        mVideoPath = outPath1
                                        setPlay(mVideoPath)
                                        endTime = (FFmpegCommand.getMediaInfo(mVideoPath, 0)!! / 1000000).toInt()
                                        list.clear()
                                    }
                                } else toast(this, "请选择新的素材")
                            }
                        }
                        .build()
                }
                "贴纸" -> {
                    // Picks one still image (mime type 1) with compression on. The compressed file
                    // is copied into the cache and used as the overlay for addWaterMark.
                    myPhotoPickConfig.Builder(this)
                        .imageLoader(GlideImageLoader()) //图片加载引警（如果项目中图片加载库是Glide，可以使用框架中提供的GlideImageLoader类）
                        .spanCount(myPhotoPickConfig.GRID_SPAN_COUNT) //列表页展示图片列数
                        .pickMode(myPhotoPickConfig.MODE_PICK_MORE) //图片选择模式（单选 or 多选）
                        .maxPickSize(1) //选中状态下最大图片选择数量
                        .setMimeType(1) //图片选择页面类型（动态图，静态图，视频，全部-0,1,2,3）
                        .showCamera(false) //列表页面是否显示相机选项
                        .clipCircle(false) //是否裁剪
                        .showOriginal(false) //是否显示原图选项
                        .startCompression(true) //是否开启图片压缩
                        .setCallback { items ->
                            for (i in items.indices) {
                                val output1 = externalCacheDir.toString() + File.separator + "/" + System.currentTimeMillis() + ".png"
                                File(items[i].compressionPath).copyTo(File(output1), false)
                                addWaterMark(output1)
                            }
                        }
                        .build()
                }
                "音频" -> {
                    if (endTime <= 1) toast(this, "请选择素材")
                }
                "画中画" -> {
                    // Picture-in-picture of the current video over itself, gated on endTime.
                    if (endTime > 1) {
                        setSchedule()
                        picInPic()
                    } else toast(this, "请选择素材")
                }
                "旋转" -> {
                    // Rotates the current video, gated on endTime.
                    if (endTime > 1) {
                        setSchedule()
                        rotate()
                    } else toast(this, "请选择素材")
                }
                "亮度" -> {
                    // Opens the brightness panel. The edit runs only when clip_brightness_success
                    // is pressed.
                    if (endTime > 1) {
                        clip_home_tools.visibility = View.GONE
                        clip_home_tools_brightness_item.visibility = View.VISIBLE
                    } else toast(this, "请选择素材")
                }
                "对比度" -> {
                    // Opens the contrast panel. The edit runs only when clip_contrast_success is
                    // pressed.
                    if (endTime > 1) {
                        clip_home_tools.visibility = View.GONE
                        clip_home_tools_contrast_item.visibility = View.VISIBLE
                    } else toast(this, "请选择素材")
                }
            }
        }
    }

    /**
     * Progress polling task and its timer. Both are created once in startTimer and cancelled in
     * onDestroy.
     */
    private var timerTaskImp: TimerTaskImp? = null
    private var timer: Timer? = null
    /**
     * Cell width in pixels. It holds 35 dp until the posted task in initView replaces it with bar
     * width / MAX_TIME.
     */
    private var mWidth = Utils.dp2px(35f)
    private var mHeight = Utils.dp2px(50f)
    /**
     * Connects the frame strip to mAdapter and recomputes the trim window each time the strip
     * scrolls.
     */
    private fun initFramesList() {
        mRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = mAdapter
        }
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                //获取第一个可见view的位置
                mFirstPosition = layoutManager.findFirstVisibleItemPosition()
                Log.d("yanjin++++", "$TAG mFirstPosition = $mFirstPosition")
                // Each frame cell covers mTime µs, so scrolling shifts both ends of the window by
                // mFirstPosition * mTime / 1000 ms. For example, with mTime 2,000,000, three cells
                // scrolled and a selected minimum of 500, the result is 6500.
                mMinTime = clip_rangeSeekBarView.getSelectedMinValue() + mFirstPosition * mTime / 1000
                // Both ends move by the same offset, so scrolling slides the window without
                // changing its length.
                mMaxTime = clip_rangeSeekBarView.getSelectedMaxValue() + mFirstPosition * mTime / 1000
                clip_rangeSeekBarView?.setStartEndTime(mMinTime, mMaxTime)
                clip_rangeSeekBarView?.invalidate()
                // Each scroll event posts its own seek one second later. A long scroll therefore
                // queues several, and the last one to run sets the final position.
                clip_video_player.postDelayed({ reStartVideo() }, 1000)
            }
        })
    }

    /**
     * Created on first use and shared by the frame strip, onFrameBitmap and callback().
     */
    private val mAdapter: FramesAdapter by lazy(FramesAdapterFactory)

    /**
     * Sets the source and registers a listener that starts frame decoding and seek bar setup once
     * playback is ready. The same listener keeps the play icon and isPlay in step.
     */
    private fun initVideo() {
        clip_video_player.setUrl(mVideoPath)
        clip_video_player?.requestFocus()
        clip_video_player?.addOnStateChangeListener(object :
            MediaPlayer.OnPreparedListener, OnVideoStateListener {
            // Preparation is the first point where the player duration is known, which
            // analysisVideo needs.
            override fun onPrepared(it: MediaPlayer?) {
                initSeekBar()
                analysisVideo()
            }

            override fun onPlayerStateChanged(playerState: Int) {
            }

            // Keeps the play/pause icon in step with the player state
            override fun onPlayStateChanged(playState: Int) {
                // States 1, 2 and 3 show the pause icon and set isPlay. States -1, 0 and 4 through
                // 8 show the play icon and clear it. The remaining states only log.
                when (playState) {
                    -4 -> {
                        Log.d(TAG, "onPlayStateChanged: ================>14")
                    }
                    -3 -> {
                        Log.d(TAG, "onPlayStateChanged: ================>13")
                    }
                    -2 -> {
                        Log.d(TAG, "onPlayStateChanged: ================>11")
                    }
                    -1 -> {
                        isPlay = false
                        clip_video_player_image.setImageResource(R.drawable.clip_top_play)
                        Log.d(TAG, "onPlayStateChanged: ================>5")
                    }
                    0 -> {
                        isPlay = false
                        clip_video_player_image.setImageResource(R.drawable.clip_top_play)
                        Log.d(TAG, "onPlayStateChanged: ================>1")
                    }
                    1 -> {
                        isPlay = true
                        clip_video_player_image.setImageResource(R.drawable.clip_top_play_pause)
                        Log.d(TAG, "onPlayStateChanged: ================>3")
                    }
                    2 -> {
                        isPlay = true
                        clip_video_player_image.setImageResource(R.drawable.clip_top_play_pause)
                        // State 2 repeats the seek bar setup and starts a new frame decode, adding
                        // another MediaCodeFrameUtil run each time the state is reached.
                        initSeekBar()
                        analysisVideo()
                        Log.d(TAG, "onPlayStateChanged: ================>4")
                    }
                    3 -> {
                        isPlay = true
                        clip_video_player_image.setImageResource(R.drawable.clip_top_play_pause)
                        Log.d(TAG, "onPlayStateChanged: ================>7")
                    }
                    4 -> {
                        isPlay = false
                        clip_video_player_image.setImageResource(R.drawable.clip_top_play)
                        Log.d(TAG, "onPlayStateChanged: ================>8")
                    }
                    5 -> {
                        isPlay = false
                        clip_video_player_image.setImageResource(R.drawable.clip_top_play)
                        Log.d(TAG, "onPlayStateChanged: ================>6")
                    }
                    6 -> {
                        isPlay = false
                        clip_video_player_image.setImageResource(R.drawable.clip_top_play)
                        Log.d(TAG, "onPlayStateChanged: ================>9")
                    }
                    7 -> {
                        isPlay = false
                        clip_video_player_image.setImageResource(R.drawable.clip_top_play)
                        Log.d(TAG, "onPlayStateChanged: ================>10")
                    }
                    8 -> {
                        isPlay = false
                        clip_video_player_image.setImageResource(R.drawable.clip_top_play)
                        Log.d(TAG, "onPlayStateChanged: ================>2")
                    }
                    9 -> {
                        Log.d(TAG, "onPlayStateChanged: ================>12")
                    }
                }
            }
        })
    }

    /**
     * The null check keeps a single timer. It runs timerTaskImp with no delay and then every 100
     * ms until onDestroy cancels it.
     */
    private fun startTimer() {
        if (timer == null) {
            timer = Timer()
            timerTaskImp = TimerTaskImp(this)
            timer?.schedule(timerTaskImp, 0, 100)
        }
    }

    /**
     * Applies the current window to the seek bar and listens for drags, which are converted into
     * clip-wide milliseconds by adding the scroll offset.
     */
    private fun initSeekBar() {
        clip_rangeSeekBarView?.setSelectedMinValue(mMinTime)
        clip_rangeSeekBarView?.setSelectedMaxValue(mMaxTime)
        clip_rangeSeekBarView?.setStartEndTime(mMinTime, mMaxTime)
        clip_rangeSeekBarView?.setNotifyWhileDragging(true)
        clip_rangeSeekBarView?.setOnRangeSeekBarChangeListener { _, minValue, maxValue, action, isMin, pressedThumb ->
            if (mFirstPosition * mTime / 1000 + maxValue == mMaxTime) {
                reStart = true
            }
            // For example, with mFirstPosition 3 and mTime 2,000,000 the offset is 6000, so thumbs
            // at 500 and 5000 give a window of 6500 to 11000.
            mMinTime = mFirstPosition * mTime / 1000 + minValue
            mMaxTime = mFirstPosition * mTime / 1000 + maxValue
            clip_rangeSeekBarView?.setStartEndTime(mMinTime, mMaxTime)
            // Waits 3 s after each change before seeking, so a drag in progress is not cut off by
            // a seek on every move.
            clip_video_player.postDelayed({
                reStartVideo()
            }, 3000)
        }
    }

    /**
     * Starts decoding thumbnails at one per mTime interval and sets the seek bar's whole-second
     * length. The bitmaps come back through onFrameBitmap.
     */
    private fun analysisVideo() {
        // The player duration divided by 1000. It is only logged here.
        mFrames = (clip_video_player?.duration!! / 1000).toInt()
        Log.d("yanjin", TAG + " mFrames = $mFrames")
        mediaCodeFrameUtil = MediaCodeFrameUtil(mVideoPath, this, mTime)
        mediaCodeFrameUtil?.decode()
        clip_rangeSeekBarView.setPrim((FFmpegCommand.getMediaInfo(mVideoPath, 0)!! / 1000000).toInt())
    }

    /**
     * Loops playback inside the window. With reStart set, it seeks to mMaxTime, then 3 s later
     * clears the flag and calls itself, which seeks to mMinTime. Exceptions are printed and the
     * call ends.
     */
    private fun reStartVideo() {
        try {
            if (reStart) {
                clip_video_player.seekTo(mMaxTime)
                clip_video_player.postDelayed({
                    reStart = false
                    reStartVideo()
                }, 3000)
            } else clip_video_player.seekTo(mMinTime)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Public so code outside the activity can poll it. Once the position reaches mMaxTime, it
     * posts a restart at mMinTime after one second.
     */
    fun getVideoProgress() {
        try {
            val currentPosition = clip_video_player?.currentPosition
            Log.d("yanjin", "currentPosition = $currentPosition mMaxTime = $mMaxTime")
            // The !! throws when the player is absent, and the catch below swallows that exception
            // along with any other.
            if (currentPosition!! >= mMaxTime) {
                clip_video_player.postDelayed({ reStartVideo() }, 1000)
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    override fun onFrameFinish() {

    }

    /**
     * Decode progress is only logged. The strip grows through onFrameBitmap instead.
     */
    override fun onProgress(totalCount: Int, currentCount: Int) {
        Log.d("yanjin +++++++++++++++++", "totalCount = $totalCount   currentCount = $currentCount")
    }

    /**
     * Each bitmap is appended to the shared list, and both adapters are refreshed with the whole
     * list. A null bitmap throws on the !!.
     */
    override fun onFrameBitmap(bitmap: Bitmap?, currentCount: Int) {
        list.add(bitmap!!)
        mAdapter.updateList(list)
        viAdapter.setList(list)
    }

    /**
     * Shows the processing overlay. It is hidden by callback() on completion, cancel, or an error
     * that carries a message.
     */
    private fun setSchedule() {
        showLoading("正在处理...")
    }

    /**
     * Refreshes membership state before the export button reads isMember(), and resumes the
     * player.
     */
    override fun onResume() {
        super.onResume()
        requestMember()
        if (clip_video_player != null) clip_video_player.resume()
    }

    /**
     * Stops decoding while the screen is hidden. Decoding restarts only through the player's
     * prepared or state-2 events.
     */
    override fun onPause() {
        super.onPause()
        if (clip_video_player != null) clip_video_player.pause()
        mediaCodeFrameUtil?.stopDecode()
    }

    /**
     * Releases the player, stops decoding and cancels the timer and its task. The fields are
     * nulled so nothing polls the released player.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (clip_video_player != null) clip_video_player.release()
        mediaCodeFrameUtil?.stopDecode()
        timer?.let {
            it.cancel()
            timer = null
        }
        timerTaskImp?.let {
            it.cancel()
            timerTaskImp = null
        }
    }

    /**
     * The player gets the back press first. The activity closes only when the player does not
     * consume it.
     */
    override fun onBackPressed() {
        if (clip_video_player == null || !clip_video_player.onBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * Builds the listener for one FFmpeg job. msg is the success toast, and targetPath is the
     * parameter, fixed at call time, which shadows the field of the same name.
     */
    fun callback(msg: String, targetPath: String?): CommonCallBack {
        return object : CommonCallBack() {
            override fun onStart() {
                Log.d("FFmpegCmd", "onStart")
                runOnUiThread {

                }
            }

            /**
             * On success, the output becomes the new working video: it is copied to a fresh cache
             * file, played, the durations are recomputed, and all frame data is cleared for the
             * new source.
             */
            override fun onComplete() {
                Log.d("FFmpegCmd", "onComplete")
                hideLoading()
                runOnUiThread {
                    hideLoading()
                    showToastSuccess(msg)
                    // The output is copied rather than used directly, because later jobs can
                    // overwrite fixed names such as target.mp4.
                    mVideoPath =
                        externalCacheDir.toString() + File.separator + "/" + System.currentTimeMillis() + ".mp4"
                    File(targetPath).copyTo(File(mVideoPath), false)
                    if (clip_video_player != null) {
                        clip_video_player.release()
                        // The player is given targetPath while mVideoPath holds the copy. Both
                        // files have the same content at this point.
                        setPlay(targetPath)
                    }
                    endTime = (FFmpegCommand.getMediaInfo(mVideoPath, 0)!! / 1000000).toInt()
                    // Recomputes the cell length for the new video. For example, 33,000,000 / 11 =
                    // 3,000,000.
                    mTime = (FFmpegCommand.getMediaInfo(mVideoPath, 0)!! / MAX_TIME).toInt()
                    list.clear()
                    viAdapter.data.clear()
                    mAdapter.clear()
                    // Only on the first completion after a joined start does this set up the
                    // player listener and the frame strip. After that the flag is false.
                    if (repeatedly) {
                        initVideo()
                        initFramesList()
                        repeatedly = false
                    }
                }
            }

            /**
             * A cancelled job leaves mVideoPath and playback unchanged, and only hides loading and
             * shows the failure toast.
             */
            override fun onCancel() {
                runOnUiThread {
                    hideLoading()
                    showToastFailure("用户取消")
                }
                Log.d("FFmpegCmd", "Cancel")
            }

            /**
             * Reads the current video's duration on every progress report. The loop only logs the
             * progress value.
             */
            override fun onProgress(progress: Int, pts: Long) {
                val dur = FFmpegCommand.getMediaInfo(mVideoPath, 0)
                val completed = pts / dur!!
                Log.d("FFmpegCmd", "$progress")
                runOnUiThread {
                }
            }

            /**
             * Loading is hidden and a failure toast shown only when errorMsg is non-null.
             */
            override fun onError(errorCode: Int, errorMsg: String?) {
                Log.d("FFmpegCmd", errorMsg)
                runOnUiThread {
                    errorMsg?.let {
                        hideLoading()
                        showToastFailure(it)
                    }
                }
            }
        }
    }
}
