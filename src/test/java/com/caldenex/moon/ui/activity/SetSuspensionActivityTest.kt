/*
 * Drives the floating prompter screen under Robolectric against the test backend. Setup signs in
 * as a tourist, creates a folder and a 60-line script on the server, and builds the intent that
 * opens the screen for that script. Each test sets the SaveUtil and PromptConfig values the screen
 * reads, then taps start or brush. It then inspects the views added through the shadowed
 * WindowManager and advances the main looper to get past the countdown. The after step removes the
 * two floating views by tag.
 */
package com.caldenex.moon.ui.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.caldenex.moon.R
import com.caldenex.moon.TestBackend
import com.caldenex.moon.base.FloatWindowViewModel
import com.caldenex.moon.constant.ApiConfig
import com.caldenex.moon.http.data.PromptConfig
import com.caldenex.moon.ui.view.VerticalMarquee
import com.caldenex.moon.utils.OkHttpUtils
import com.caldenex.moon.utils.SaveUtil
import com.yhao.floatwindow.FloatWindow
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SetSuspensionActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Sixty numbered lines give the marquee something to scroll; the tests compare widget text
     * against this exact string.
     */
    private val content = (1..60).joinToString("\n") { "第${it}行" }
    private lateinit var intent: Intent
    /**
     * Camera, microphone and both storage permissions; setup grants them all, and some tests deny
     * them again to reach the permission request path.
     */
    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** Signs in, saves a script in a folder, grants the permissions and starts as the script lists do. */
    @Before
    fun signInWithAScript() {
        TestBackend.use()
        SaveUtil.setToken(null)
        // Signs in through the real login screen so the token comes from the server; waiting for a
        // non-null token only works because the token was cleared on the line before.
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().findViewById<Button>(R.id.btn_tourist_login).performClick()
        TestBackend.waitFor("sign-in") { SaveUtil.token != null }
        // The new folder's id is used twice: as the script's folder_id and as the intent's
        // folderId extra.
        val folder = post(ApiConfig.requestFolderAdd, JSONObject().put("title", "文件夹")).getString("id")
        val script = post(ApiConfig.requestScriptAdd, JSONObject().put("title", "台本").put("content", content).put("folder_id", folder))
        // The content extra differs from the saved text, so a preview that equals content shows
        // the server copy and not the extra.
        intent = Intent(app, SetSuspensionActivity::class.java).putExtra("title", "台本").putExtra("content", "旧的")
            .putExtra("id", script.getString("id")).putExtra("folderId", folder)
        shadowOf(app).grantPermissions(*permissions)
        // Clears any float left under the view model's tag, so the null check two seconds into the
        // countdown starts from nothing.
        FloatWindow.destroy(FloatWindowViewModel.TAG)
    }

    /** The floating windows go with the activity, which no test destroys; each test takes its own off again. */
    @After
    fun closeWindows() = listOf("functionView2", "functionView4").forEach { FloatWindow.destroy(it) }

    /**
     * Adds the current token to the JSON, posts it through the app's OkHttp wrapper and waits
     * until onSuccess stores the reply's data object. onError leaves reply null, so a failed call
     * never satisfies the wait.
     */
    private fun post(url: String, json: JSONObject): JSONObject {
        var reply: JSONObject? = null
        OkHttpUtils.getInstance().postJson(url, json.put("token", SaveUtil.token).toString(), object : OkHttpUtils.HttpCallBack {
            override fun onSuccess(data: JSONObject) { reply = data.getJSONObject("data") }
            override fun onError(meg: String) {}
        })
        TestBackend.waitFor(url) { reply != null }
        return reply!!
    }

    @Test
    fun afterTheCountdownTheScriptScrollsInAFloatSizedAndStyledFromPromptConfig() {
        // The float is expected to take these values: text size in sp, text colour, and a window
        // size in pixels that is checked below as 400 by 300.
        PromptConfig.textSize = 30f
        PromptConfig.textColor = Color.RED
        PromptConfig.floatWidth = 400f
        PromptConfig.floatHeight = 300f
        SaveUtil.popup = 1
        // Zero starts used keeps this start below the count that the VIP test passes with 3. A
        // delayTime of 3 is the countdown that the two-second looper steps straddle.
        SaveUtil.suspension = 0
        SaveUtil.delayTime = 3
        val activity = Robolectric.buildActivity(SetSuspensionActivity::class.java, intent).setup().get()
        // Opening the screen copies the folderId extra into SaveUtil.taiFolderId.
        assertEquals(intent.getStringExtra("folderId"), SaveUtil.taiFolderId)
        val preview = activity.findViewById<VerticalMarquee>(R.id.suspension_text_content)
        TestBackend.waitFor("the script from the backend") { preview.text.toString() == content }

        activity.findViewById<TextView>(R.id.suspension_start).performClick()
        val looper = shadowOf(Looper.getMainLooper())
        // At two seconds into the three-second countdown there must be no float yet. Two more
        // seconds, four in all, take the clock past the end of the countdown.
        looper.idleFor(Duration.ofSeconds(2))
        assertNull(FloatWindow.get(FloatWindowViewModel.TAG))
        looper.idleFor(Duration.ofSeconds(2))

        // The most recently added window is taken as the float's root; its WindowManager layout
        // params hold the PromptConfig size as whole pixels.
        val root = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views.last()
        val params = root.layoutParams as WindowManager.LayoutParams
        assertEquals(listOf(400, 300), listOf(params.width, params.height))
        val float = (root as ViewGroup).getChildAt(0) as VerticalMarquee
        assertEquals(content, float.text.toString())
        // Text size is compared in pixels: 30 sp converted with the app's display metrics, which
        // is 30 times the scaled density.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30f, app.resources.displayMetrics), float.textSize)
        assertEquals(Color.RED, float.currentTextColor)
        // Another 300 ms of looper time must move scrollY above zero, showing that scrolling has
        // started.
        looper.idleFor(Duration.ofMillis(300))
        assertTrue(float.scrollY > 0)
    }

    @Test
    fun permissionsGrantedAfterTheScreenOpensStillGiveTheCountdownAndThenTheFloat() {
        SaveUtil.popup = 1
        SaveUtil.suspension = 0
        SaveUtil.delayTime = 3
        shadowOf(app).denyPermissions(*permissions)
        val activity = Robolectric.buildActivity(SetSuspensionActivity::class.java, intent).setup().get()
        // With the permissions denied, the screen asks for them while it is set up. The shadow
        // keeps the last request so the test can answer it.
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // An IntArray of zeros reports every requested permission as granted, because
        // PackageManager.PERMISSION_GRANTED is 0.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        val preview = activity.findViewById<VerticalMarquee>(R.id.suspension_text_content)
        TestBackend.waitFor("the script from the backend") { preview.text.toString() == content }

        activity.findViewById<View>(R.id.suspension_start).performClick()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        // Right after the tap, with no looper time passed, a visible animLayout view must be among
        // the added windows. After four seconds, the last added window must hold the script.
        assertTrue(windows.views.any { it.id == R.id.animLayout && it.visibility == View.VISIBLE })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(content, ((windows.views.last() as ViewGroup).getChildAt(0) as VerticalMarquee).text.toString())
    }

    @Test
    fun theBrushAsksForMissingPermissionsThenShowsTheDoodleWhoseCameraAsksToCaptureTheScreen() {
        // All four runtime permissions are denied, but overlay drawing is allowed, so only the
        // runtime permissions block the brush.
        shadowOf(app).denyPermissions(*permissions)
        ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(SetSuspensionActivity::class.java, intent).setup().get()
        val brush = activity.findViewById<View>(R.id.suspension_brush)
        brush.performClick()
        // The first tap with permissions missing requests them and leaves the brush unselected.
        assertFalse(brush.isSelected)
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        brush.performClick()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views
        // single fails if none or more than one of the added windows contains the camera button,
        // so exactly one doodle window must exist.
        val doodle = windows.single { it.findViewById<View>(R.id.v2_camera) != null }
        assertEquals(View.VISIBLE, doodle.visibility)
        doodle.findViewById<View>(R.id.v2_camera).performClick()
        // The camera button in the doodle window must start an activity for result with request
        // code 22.
        assertEquals(22, shadowOf(activity).nextStartedActivityForResult.requestCode)
    }

    @Test
    fun aNonMemberPastTheFreeStartsGetsTheVipDialogInstead() {
        SaveUtil.popup = 1
        // With three starts used and popup at 1, start must open the dialog that holds
        // price1_price instead of a float.
        SaveUtil.suspension = 3
        SaveUtil.delayTime = 0
        val activity = Robolectric.buildActivity(SetSuspensionActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.suspension_start).performClick()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.price1_price) != null)
        // Showing that dialog moves SaveUtil.popup from 1 to 2.
        assertEquals(2, SaveUtil.popup)
        assertNull(FloatWindow.get(FloatWindowViewModel.TAG))
    }
}
