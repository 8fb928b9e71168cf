/*
 * Exercises ConversionActivity's picture and video conversion end to end, with native graphics.
 * Source media are generated with the ffmpeg command line into a temporary directory and
 * registered in VideoClipActivityTest's fake media store, so MyPhotoPickActivity can list them.
 * They are then picked, given a target format and converted. Outputs are read from the public
 * Tools directory: pictures are decoded for MIME type and width, and the video is probed with
 * ffprobe. ffmpeg and ffprobe must therefore be on the PATH.
 */
package com.caldenex.moon.ui.activity

import android.Manifest
import android.graphics.BitmapFactory
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldenex.moon.R
import com.caldenex.moon.TestBackend
import com.caldenex.moon.carw.MyPhotoPickActivity
import com.caldenex.moon.utils.SaveUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConversionActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own directory and store
     * provider.
     */
    private val dir = Files.createTempDirectory("conversion").toFile()
    /**
     * Registers the fake provider under the "media" authority so the picker's queries reach it.
     */
    private val store = Robolectric.buildContentProvider(VideoClipActivityTest.FakeMediaStore::class.java).create("media").get()
    private lateinit var activity: ConversionActivity

    private fun run(vararg cmd: String): String {
        val process = ProcessBuilder(*cmd).redirectErrorStream(true).start()
        // Output is read fully before waitFor, so a full pipe cannot stall the child. Errors are
        // merged into the same stream, so failures show in the returned text.
        return process.inputStream.bufferedReader().readText().also { process.waitFor() }
    }

    /**
     * Generates a file with an ffmpeg lavfi source given by the input arguments and returns its
     * path. "-v error" keeps the output quiet unless generation fails.
     */
    private fun make(name: String, vararg input: String) = File(dir, name).path.also { run("ffmpeg", "-v", "error", "-f", "lavfi", *input, it) }

    /**
     * listFiles gives null while Tools does not exist, which reads here as no outputs.
     */
    private fun outputs() = Environment.getExternalStoragePublicDirectory("Tools").listFiles().orEmpty().toList()

    @Before
    fun setUp() {
        TestBackend.use()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity = Robolectric.buildActivity(ConversionActivity::class.java).setup().get()
    }

    /** 选择… on the open tab: the picker lists the one file, which is ticked and confirmed. */
    private fun pick(path: String, mime: String) {
        store.add(path, mime)
        activity.findViewById<View>(R.id.conversion_choice).performClick()
        val picker = Robolectric.buildActivity(MyPhotoPickActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.recyclerView)
        // The grid gets no real layout pass in the test, so it is measured and laid out by hand
        // before its first child is read.
        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 2000)
        grid.getChildAt(0).findViewById<View>(R.id.checkbox).performClick()
        picker.findViewById<View>(R.id.toolbarBtn).performClick()
    }

    private fun choose(list: Int, format: String) {
        // Rows are matched by their text, so the list's labels must equal these lowercase
        // extensions; first fails if none matches.
        val formats = activity.findViewById<RecyclerView>(list)
        formats.measure(0, 0)
        formats.layout(0, 0, 1000, 500)
        (0 until formats.childCount).map { formats.getChildAt(it) }.first { (it as TextView).text == format }.performClick()
    }

    private fun start() = activity.findViewById<View>(R.id.conversion_start).performClick()

    @Test
    fun aPictureConvertsToEachFormatBehindTheVipGate() {
        pick(make("red.png", "-i", "color=red:s=8x6", "-frames:v", "1"), "image/png")
        assertEquals("png", activity.findViewById<TextView>(R.id.imgTextPicture).text)
        val mimes = mapOf("png" to "image/png", "jpg" to "image/jpeg", "bmp" to "image/bmp", "webp" to "image/webp")
        // A non-member's first start shows the VIP dialog, the next three convert, the fourth shows it again.
        start()
        assertEquals(1, SaveUtil.popup)
        for ((format, mime) in mimes) {
            choose(R.id.rvPicture, format)
            // webp is the fourth converting start. The gate shows the dialog again, raises popup
            // to 2 and leaves only the three earlier outputs. setMember then lets the webp start
            // through.
            if (format == "webp") {
                start()
                assertEquals(2, SaveUtil.popup)
                assertEquals(3, outputs().size)
                activity.setMember(true)
            }
            start()
            // single fails if a start writes zero or several files with this extension, so each
            // start must write exactly one output.
            val out = outputs().single { it.extension == format }
            // inJustDecodeBounds reads only the header, giving the encoded MIME type and width
            // without decoding pixels. The width of 8 comes from the generated 8x6 source.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(out.path, bounds)
            assertEquals(mime, bounds.outMimeType)
            assertEquals(8, bounds.outWidth)
        }
        assertEquals(4, outputs().size)
    }

    @Test
    fun aVideoConvertsToMkv() {
        activity.setMember(true)
        activity.findViewById<View>(R.id.lvVideo).performClick()
        pick(make("clip.mp4", "-i", "testsrc=s=64x48:r=10:d=1", "-pix_fmt", "yuv420p"), "video/mp4")
        assertEquals("mp4", activity.findViewById<TextView>(R.id.imgTextVideo).text)
        choose(R.id.rvVideo, "mkv")
        start()
        // The video conversion finishes asynchronously, so the test waits for the completion toast
        // before looking for the file.
        TestBackend.waitFor("the transcode") { ShadowToast.getTextOfLatestToast() == "转换完成，已经保存本地" }
        val out = outputs().single()
        assertEquals("mkv", out.extension)
        // ffprobe reports the Matroska demuxer as "matroska,webm", which checks the container
        // itself and not only the extension.
        assertEquals("matroska,webm", run("ffprobe", "-v", "error", "-show_entries", "format=format_name", "-of", "default=nw=1:nk=1", out.path).trim())
    }

    @Test
    fun startWithNoFormatChosenAsksForOneAndWritesNothing() {
        activity.setMember(true)
        pick(make("red.png", "-i", "color=red:s=8x6", "-frames:v", "1"), "image/png")
        start()
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.lvVideo).performClick()
        pick(make("clip.mp4", "-i", "testsrc=s=64x48:r=10:d=1"), "video/mp4")
        // Resets toasts so the second check cannot pass on the first start's toast.
        ShadowToast.reset()
        start()
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast())
        // SaveUtil.transcode stays 0, so a start refused for lack of a format is not counted.
        assertEquals(0, SaveUtil.transcode)
        assertTrue(outputs().isEmpty())
    }
}
