/*
 * Drives CameraActivity in Robolectric against the test backend. It covers the script from the
 * "content" extra shown in a VerticalMarquee, holding and releasing the camera across pause and
 * resume, a recording after the countdown that is handed to UploadService, the VIP dialog past the
 * free recordings, and the doodle overlay. Before each test a new tourist signs in, the camera,
 * audio and storage permissions are granted, overlays are allowed and one front-facing camera is
 * registered. The activity therefore opens without prompts.
 */
package com.caldenex.moon.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.hardware.Camera
import android.os.Environment
import android.os.Looper
import android.view.View
import com.caldenex.moon.R
import com.caldenex.moon.TestBackend
import com.caldenex.moon.constant.ApiConfig
import com.caldenex.moon.services.UploadService
import com.caldenex.moon.ui.view.VerticalMarquee
import com.caldenex.moon.utils.OkHttpUtils
import com.caldenex.moon.utils.SaveUtil
import com.yhao.floatwindow.FloatWindow
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter and not a stored value, so each use shadows the main looper of the current
     * Robolectric run.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        TestBackend.signIn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowSettings.setCanDrawOverlays(true)
        // Registers camera 0 as front-facing; aPhoneWithoutACameraStillOpensTheScreen clears this
        // to cover a phone with no camera.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
    }

    /** The floating windows go with the activity, which no test destroys; each test takes its own off again. */
    @After
    fun closeWindows() = listOf("functionView2", "functionView4").forEach { FloatWindow.destroy(it) }

    private fun start(content: String): CameraActivity {
        val intent = Intent(app, CameraActivity::class.java).putExtra("content", content)
        return Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheScriptAndStartScrollsIt() {
        val activity = start((1..60).joinToString("\n") { "第${it}行" })
        val text = activity.findViewById<VerticalMarquee>(R.id.camera_text_content)
        assertTrue(text.text.startsWith("第1行\n第2行"))
        looper.idleFor(Duration.ofMillis(300))
        // After 300 ms of looper time the marquee is still at scroll 0, so scrolling is started by
        // the start tap and not by layout.
        assertEquals(0, text.scrollY)
        activity.findViewById<View>(R.id.camera_starting).performClick()
        looper.idleFor(Duration.ofMillis(300))
        assertTrue(text.scrollY > 0)
    }

    @Test
    fun theCameraIsHeldOnlyWhileTheScreenShows() {
        // The controller is kept so the same activity can be paused and resumed. The camera field
        // is read by reflection, so renaming it in CameraActivity breaks this test.
        val controller = Robolectric.buildActivity(CameraActivity::class.java, Intent(app, CameraActivity::class.java)).setup()
        val held = { ReflectionHelpers.getField<Camera?>(controller.get(), "camera") }
        val first = held()!!
        controller.pause()
        // The camera opened on setup must be released on pause. Resume must hold a camera again
        // with its preview running.
        assertTrue(shadowOf(first).isReleased)
        controller.resume()
        assertTrue(shadowOf(held()!!).isPreviewing)
    }

    @Test
    fun aPhoneWithoutACameraStillOpensTheScreen() {
        ShadowCamera.clearCameraInfo()
        assertEquals("台本", start("台本").findViewById<VerticalMarquee>(R.id.camera_text_content).text.toString())
    }

    @Test
    fun aRecordingAfterTheCountdownIsSavedInToolsAndUploaded() {
        // Popup 1 with no recordings counted lets this tap record. In the next test, 3 counted
        // recordings send the same tap to the VIP dialog.
        SaveUtil.setPopup(1)
        SaveUtil.setDelayTime(3)
        val record = start("台本").findViewById<View>(R.id.ivCamera)
        // Keeps the idle background colour, so the later check proves the button's drawable
        // changes while recording.
        val idle = (record.background.current as ColorDrawable).color
        record.performClick()
        // With a 3-second delay, the button is still unselected after 2 seconds of looper time and
        // selected after 4. Recording therefore begins only when the countdown ends.
        looper.idleFor(Duration.ofSeconds(2))
        assertFalse(record.isSelected)
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(record.isSelected)
        assertNotEquals(idle, (record.background.current as ColorDrawable).color)
        record.performClick()
        // The stop tap counts one recording and starts UploadService with the file in its "path"
        // extra, which the next lines take from the started-service queue.
        assertEquals(1, SaveUtil.getRecording())

        val upload = shadowOf(app).nextStartedService
        val video = File(upload.getStringExtra("path")!!)
        // The video goes to the public Tools directory with an .mp4 name. That file name is the
        // title checked on the server at the end.
        assertEquals(Environment.getExternalStoragePublicDirectory("Tools"), video.parentFile)
        assertTrue(video.name.endsWith(".mp4"))
        // Robolectric's recorder writes nothing: these bytes stand for the recorded video.
        video.writeBytes(byteArrayOf(0, 0, 0, 24))
        // The service is created and started by hand, and the test treats its stopping itself as
        // the end of the upload.
        val service = Robolectric.buildService(UploadService::class.java, upload).create().startCommand(0, 1).get()
        TestBackend.waitFor("the upload") { shadowOf(service).isStoppedBySelf }
        var list = ""
        // Lists the token's videos through the app's own HTTP helper; the reply text must hold the
        // file name as a title.
        OkHttpUtils.getInstance().postJson(ApiConfig.requestVideoListByToken, JSONObject().put("token", SaveUtil.token).toString(),
            object : OkHttpUtils.HttpCallBack {
                override fun onSuccess(data: JSONObject) { list = data.toString() }
                override fun onError(meg: String) {}
            })
        TestBackend.waitFor("the video list") { list.isNotEmpty() }
        assertTrue(list, list.contains("\"title\":\"${video.name}\""))
    }

    @Test
    fun aNonMemberPastTheFreeRecordingsGetsTheVipDialogInstead() {
        SaveUtil.setPopup(1)
        // Three counted recordings with popup 1: the tap shows a dialog, raises popup to 2, leaves
        // the button unselected and starts no upload service.
        SaveUtil.setRecording(3)
        val record = start("台本").findViewById<View>(R.id.ivCamera)
        record.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(2, SaveUtil.getPopup())
        assertFalse(record.isSelected)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun theBrushShowsTheDoodleOverlayWhoseCameraButtonAsksToCaptureTheScreen() {
        val activity = start("台本")
        activity.findViewById<View>(R.id.camera_brush).performClick()
        // The doodle view is added through the window manager, so it is found among Robolectric's
        // window views by its v2_camera child rather than through the activity.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views
        val doodle = windows.first { it.findViewById<View>(R.id.v2_camera) != null }
        assertEquals(View.VISIBLE, doodle.visibility)
        doodle.findViewById<View>(R.id.v2_camera).performClick()
        // Only the request code of the activity started for a result is checked, not the intent's
        // contents.
        assertEquals(22, shadowOf(activity).nextStartedActivityForResult.requestCode)
    }
}
