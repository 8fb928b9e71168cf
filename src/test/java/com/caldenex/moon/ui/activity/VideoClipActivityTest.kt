/*
 * Runs the video editing screen under Robolectric on real MP4 files made with ffmpeg in a
 * temporary folder, then measures the exported files with ffprobe and ffmpeg run from the test
 * process. Each test opens the screen with a JSON list of paths and a type, waits for completion
 * toasts, and exports through a helper that reads the saved path back from the toast. Tools are
 * triggered through the tool adapter's click listener and seek bars through their listener
 * callbacks. The range bar and frame strip are driven by touch events and manual layout, and a
 * FakeMediaStore provider feeds the picker a mix of files.
 */
package com.caldenex.moon.ui.activity

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.caldenex.moon.R
import com.caldenex.moon.TestBackend
import com.caldenex.moon.carw.MyPhotoPickActivity
import com.caldenex.moon.ui.adapter.VideoToolAdapter
import com.caldenex.moon.ui.view.seekbar.BubbleSeekBar
import com.caldenex.moon.utils.RangeSeekBarView
import com.caldenex.moon.utils.SaveUtil
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class VideoClipActivityTest {
    private val dir = Files.createTempDirectory("clips").toFile()
    private val clipA = video("a.mp4", 3)
    private val clipB = video("b.mp4", 2)
    /**
     * Assigned only by start, which every test here calls before tearDown destroys it.
     */
    private lateinit var controller: ActivityController<VideoClipActivity>

    /** A clip fading from black to white over its length, with a tone. */
    private fun video(name: String, seconds: Int) = File(dir, name).path.also {
        // Produces white 64×48 frames at 10 fps with a sine tone, both lasting the given seconds.
        // fade=in:0:N fades in over frames 0 to N, and with N = seconds × 10 (30 for clipA) it
        // covers every frame, so brightness rises from black to white.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=white:s=64x48:r=10:d=$seconds", "-f", "lavfi", "-i", "sine=d=$seconds",
            "-vf", "fade=in:0:${seconds * 10}", "-pix_fmt", "yuv420p", "-shortest", it)
    }

    private fun run(vararg cmd: String): String {
        // stderr is merged into stdout, and all output is read before waitFor, so the process
        // cannot stall on a full pipe.
        val process = ProcessBuilder(*cmd).redirectErrorStream(true).start()
        return process.inputStream.bufferedReader().readText().also { process.waitFor() }
    }

    /**
     * The container duration as a plain number of seconds, about 3.0 for clipA.
     */
    private fun seconds(path: String) = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).trim().toDouble()

    /** The mean brightness of each frame. */
    private fun lumas(path: String) = run("ffprobe", "-v", "error", "-f", "lavfi", "-i", "movie=$path,signalstats",
        "-show_entries", "frame_tags=lavfi.signalstats.YAVG", "-of", "csv=p=0").lines().filter { it.isNotBlank() }.map { it.toDouble() }

    private fun meanVolume(path: String) =
        Regex("mean_volume: (\\S+) dB").find(run("ffmpeg", "-i", path, "-af", "volumedetect", "-f", "null", "-"))!!.groupValues[1].toDouble()

    @Before
    fun setUp() {
        TestBackend.use()
        // Every MediaPlayer source reports 3000 ms, clipA's length; split mode waits until the
        // range bar's maximum reads this value.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        // popup is set to 1 for every test; the VIP test then expects it to read 2.
        SaveUtil.popup = 1
    }

    @After
    fun tearDown() {
        controller.destroy()
    }

    /** As Home1Fragment starts it: the picked paths as a JSON list, and the tile's type. */
    private fun start(type: String, vararg paths: String): VideoClipActivity {
        // Paths go in as a JSON array string under path, and the type goes in as text; the plain
        // mode passes the literal text "null".
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoClipActivity::class.java)
            .putExtra("path", Gson().toJson(paths.toList())).putExtra("type", type)
        controller = Robolectric.buildActivity(VideoClipActivity::class.java, intent).setup()
        return controller.get()
    }

    private fun awaitToast(text: String) = TestBackend.waitFor(text) { ShadowToast.getTextOfLatestToast() == text }

    /** Taps 导出 with free saves left and gives the saved file. */
    private fun export(activity: VideoClipActivity): String {
        // A clip count of 0 keeps this export below the free saves; the VIP test sets 3 to reach
        // the dialog instead.
        SaveUtil.clip = 0
        ShadowToast.reset()
        activity.findViewById<View>(R.id.clip_success).performClick()
        // The saved path is whatever follows the fixed prefix in the latest toast, and its parent
        // folder must be named Tools.
        val saved = ShadowToast.getTextOfLatestToast().removePrefix("已保存在")
        assertEquals("Tools", File(saved).parentFile!!.name)
        return saved
    }

    private fun tool(activity: VideoClipActivity, name: String) {
        ShadowToast.reset()
        val tools = activity.findViewById<RecyclerView>(R.id.clip_home_tools_recycler)
        val adapter = tools.adapter as VideoToolAdapter
        // Finds the tool by its label in the adapter data and calls the click listener at that
        // position without any layout; indexOfFirst gives -1 if no label matches.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, tools, adapter.data.indexOfFirst { it.content == name })
    }

    /** Opens the tool's bar, lets it go at the value and taps its tick. */
    private fun slide(activity: VideoClipActivity, name: String, bar: Int, value: Float, tick: Int) {
        tool(activity, name)
        val seekBar = activity.findViewById<BubbleSeekBar>(bar)
        // Calls the release callback directly, as if the thumb were let go at value; the int
        // progress is the value truncated, so 12.5 becomes 12.
        seekBar.onProgressChangedListener.getProgressOnActionUp(seekBar, value.toInt(), value)
        activity.findViewById<View>(tick).performClick()
    }

    @Test
    fun joinsTwoPicksIntoOneVideoAndExportsItUnderTools() {
        val activity = start("null", clipA, clipB)
        awaitToast("视频拼接完成")
        val saved = export(activity)
        // 3 s plus 2 s should give an export of about 5 s, within 0.1 s.
        assertEquals(seconds(clipA) + seconds(clipB), seconds(saved), 0.1)
    }

    /** Split mode on clipA once its player is prepared, with the range bar 1000 px wide. */
    private fun splitMode(): Pair<VideoClipActivity, RangeSeekBarView> {
        val activity = start("segmentation", clipA)
        val bar = activity.findViewById<RangeSeekBarView>(R.id.clip_rangeSeekBarView)
        TestBackend.waitFor("the player prepared") { bar.selectedMaxValue == 3000L }
        // The bar is laid out 1000 px wide, so the drag positions in the tests run from 0 to 1000.
        bar.layout(0, 0, 1000, 60)
        return activity to bar
    }

    /** Drags the thumbs nearest each start to its end, taps 分割 and gives the length of the exported cut. */
    private fun cut(activity: VideoClipActivity, bar: RangeSeekBarView, vararg drags: Pair<Float, Float>): Double {
        for ((from, to) in drags) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 10f, 0))
            // No ACTION_MOVE events come between down and up, so the bar has to act on the up
            // position alone.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, to, 10f, 0))
        }
        activity.findViewById<View>(R.id.clip_success).performClick()
        awaitToast("视频剪切完成")
        return seconds(export(activity))
    }

    @Test
    fun splitModeCutsTheSelectedRange() {
        val (activity, bar) = splitMode()
        // Moving the left thumb from 0 to 340 and the right thumb from 1000 to 700 should export
        // about 1 s of the 3 s clip.
        assertEquals(1.0, cut(activity, bar, 0f to 340f, 1000f to 700f), 0.1)
    }

    @Test
    fun aCutAfterTheFrameStripIsScrolledStaysWithinTheVideo() {
        val (activity, bar) = splitMode()
        // eleven frame cells, of which the strip shows three; scrolled by four cells (4 × 3 s / 11)
        repeat(11) { activity.onFrameBitmap(Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888), it + 1) }
        val strip = activity.findViewById<RecyclerView>(R.id.mRecyclerView)
        strip.measure(0, 0)
        // The strip is laid out three cells wide and scrolled by four cell widths. Dragging the
        // right thumb from 1000 to 340 must then still give about 1 s.
        strip.layout(0, 0, 3 * strip.getChildAt(0).width, 60)
        strip.scrollBy(4 * strip.getChildAt(0).width, 0)
        assertEquals(1.0, cut(activity, bar, 1000f to 340f), 0.1)
    }

    @Test
    fun toolsReverseAndChangeBrightnessContrastAndVolume() {
        val activity = start("null", clipA)
        tool(activity, "反序")
        awaitToast("反序播放完成")
        val reversed = lumas(export(activity))
        // clipA fades in, so its last frame is more than 150 brighter than its first; after the
        // reverse, the first frame must be the brighter one by the same margin.
        assertTrue(lumas(clipA).first() + 150 < lumas(clipA).last())
        assertTrue(reversed.first() > reversed.last() + 150)

        // Each tool works on the result of the one before, and each export is compared with the
        // previous export: brightness 15 must raise the mean frame brightness by more than 40.
        slide(activity, "亮度", R.id.clip_brightness_bubbleSeekBar, 15f, R.id.clip_brightness_success)
        awaitToast("视频设置亮度完成")
        val brighter = lumas(export(activity))
        assertTrue(brighter.average() > reversed.average() + 40)

        slide(activity, "对比度", R.id.clip_contrast_bubbleSeekBar, 12.5f, R.id.clip_contrast_success)
        awaitToast("视频修改对比度完成")
        val flatter = lumas(export(activity))
        // Contrast 12.5 must shrink the gap between the brightest and darkest frames to below 60%
        // of that gap in the brighter export.
        assertTrue(flatter.max() - flatter.min() < (brighter.max() - brighter.min()) * 0.6)

        val before = meanVolume(export(activity))
        slide(activity, "音量", R.id.clip_volume_bubbleSeekBar, 50f, R.id.clip_volume_success)
        awaitToast("音量调整完成")
        // Volume 50 is expected to halve the amplitude, about −6 dB, within 1 dB of the mean
        // volume measured before.
        assertEquals(before - 6, meanVolume(export(activity)), 1.0)
    }

    @Test
    fun aNonMemberPastTheFreeSavesGetsTheVipDialog() {
        val activity = start("null", clipA)
        // The count is set after start and before the tap, so the tap meets three used saves: no
        // toast appears, popup goes from 1 to 2, and the dialog's purchase button opens
        // VipActivity.
        SaveUtil.clip = 3
        ShadowToast.reset()
        activity.findViewById<View>(R.id.clip_success).performClick()
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(2, SaveUtil.popup)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_purchase).performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** MediaStore's files table, in SQLite. */
    class FakeMediaStore : ContentProvider() {
        /**
         * An in-memory database (null path) with just the four columns that add fills.
         */
        private val db = SQLiteDatabase.create(null).apply { execSQL("CREATE TABLE files (_data TEXT, mime_type TEXT, duration INTEGER, date_added INTEGER)") }

        /**
         * Duration is always stored as 0, and date_added is taken from nanoTime, so each later add
         * gets a larger value.
         */
        fun add(path: String, mime: String) = db.execSQL("INSERT INTO files VALUES (?, ?, 0, ?)", arrayOf(path, mime, System.nanoTime()))

        /**
         * Every uri goes to the one files table, with projection, selection, args and sort order
         * passed through unchanged.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            db.query("files", projection, selection, args, null, null, sort)

        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun thePickerListsVideosUpToTheMaxAndAnUnreadablePickIsRefused() {
        val unreadable = File(dir, "bad.mp4").apply { writeText("not a video") }.path
        // Registered under the authority media, which is MediaStore's authority, so the picker's
        // MediaStore queries reach this provider.
        val store = Robolectric.buildContentProvider(FakeMediaStore::class.java).create("media").get()
        store.add(clipB, "video/mp4")
        store.add(File(dir, "p.png").path, "image/png")
        store.add(unreadable, "video/mp4")
        val activity = start("null", clipA)
        tool(activity, "添加")
        val picker = Robolectric.buildActivity(MyPhotoPickActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.recyclerView)
        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 2000)
        // Two of the three rows are video/mp4, clipB and the unreadable file, and the png is left
        // out, which gives two cells.
        assertEquals(2, grid.adapter!!.itemCount)
        val boxes = (0..1).map { grid.getChildAt(it).findViewById<CheckBox>(R.id.checkbox) }
        boxes.forEach { it.performClick() }
        // Only one pick is allowed, so the second click leaves its box unchecked and a toast
        // reports the limit.
        assertEquals(listOf(true, false), boxes.map { it.isChecked })
        assertEquals("最多选择1个", ShadowToast.getTextOfLatestToast())
        picker.findViewById<View>(R.id.toolbarBtn).performClick()
        // The confirm button then rejects the checked pick and asks for new material in a toast.
        assertEquals("请选择新的素材", ShadowToast.getTextOfLatestToast())
    }
}
