/*
 * Tests the script editor screen: saving a new script, editing an existing one, refusing blank
 * input, reporting a refusal from the server and confirming before going back. The top-level
 * backend helper posts straight to the test server with its own OkHttpClient, apart from the app's
 * client, and scriptsIn reads a folder's list through it. The folder screen tests use these two
 * helpers as well. Each test opens the editor with string extras, fills both fields through write,
 * then checks the state on the server.
 */
package com.caldenex.moon.ui.activity

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.caldenex.moon.R
import com.caldenex.moon.TestBackend
import com.caldenex.moon.utils.SaveUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A direct call to the backend stand-in with the signed-in token, for setting up and checking its state. */
fun backend(path: String, vararg kv: Pair<String, Any>): JSONObject {
    // The signed-in token goes into the map first; a kv pair also named token would overwrite it,
    // because later keys win in mapOf.
    val body = JSONObject(mapOf("token" to SaveUtil.token, *kv)).toString().toRequestBody("application/json".toMediaType())
    val request = Request.Builder().url(TestBackend.use().baseUrl() + path).post(body).build()
    // execute() is synchronous, so the test thread blocks until the reply arrives; body!! throws
    // if the response has no body.
    return JSONObject(OkHttpClient().newCall(request).execute().body!!.string())
}

/** The scripts the server holds in a folder (-1: in none). */
fun scriptsIn(folder: Int): JSONArray = backend("script/list", "folder_id" to folder).getJSONArray("data")

@RunWith(RobolectricTestRunner::class)
class TaiBenActivityTest {

    @Before
    fun signIn() {
        TestBackend.signIn()
    }

    // Extras are strings only, so numeric ids are passed as their decimal text, for example id 7
    // as "7".
    private fun open(vararg extras: Pair<String, String>): TaiBenActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TaiBenActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(TaiBenActivity::class.java, intent).setup().get()
    }

    private fun TaiBenActivity.write(title: String, text: String) {
        findViewById<EditText>(R.id.edTitle).setText(title)
        findViewById<EditText>(R.id.edText).setText(text)
        // Sets both fields before tapping save, because the blank checks run on the tap.
        findViewById<View>(R.id.btSave).performClick()
    }

    @Test
    fun aNewScriptIsSavedIntoTheFolderOfItsExtraAndCounted() {
        // A fresh folder's id becomes the folderId extra; after the save, the first script listed
        // in that folder must hold the typed title and text.
        val folder = backend("script/folder/add", "title" to "稿").getJSONObject("data").getInt("id")
        val activity = open("folderId" to "$folder")
        activity.write("开场", "大家好")
        TestBackend.waitFor("the save") { activity.isFinishing }
        val saved = scriptsIn(folder).getJSONObject(0)
        assertEquals(listOf("开场", "大家好"), listOf(saved.getString("title"), saved.getString("content")))
        // In a fresh test, SaveUtil.taiBen reads 1 after a single save.
        assertEquals(1, SaveUtil.taiBen)
    }

    @Test
    fun aBlankTitleOrTextIsRefusedAndNothingIsSent() {
        val activity = open()
        // A title of spaces only counts as blank; on the next try, so does a text of a single
        // space.
        activity.write("  ", "大家好")
        assertEquals("请输入题词台本的标题", ShadowToast.getTextOfLatestToast())
        activity.write("开场", " ")
        assertEquals("请输入题词台本", ShadowToast.getTextOfLatestToast())
        // The sleep gives any request that had been sent time to arrive before the unfiled list,
        // folder -1, is checked for emptiness.
        Thread.sleep(200)
        assertEquals(0, scriptsIn(-1).length())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun editModeChangesTheScriptOnTheServer() {
        // The script is created with no folder, so it is listed under -1; after the edit exactly
        // one unfiled script must remain, which shows the edit replaced the script and did not add
        // a new one.
        val id = backend("script/add", "title" to "旧", "content" to "旧文").getJSONObject("data").getInt("id")
        val activity = open("title" to "旧", "content" to "旧文", "id" to "$id")
        activity.write("新", "新文")
        TestBackend.waitFor("the edit") { activity.isFinishing }
        // When script/list is given an id, data is that single script as an object, not an array.
        val script = backend("script/list", "id" to id).getJSONObject("data")
        assertEquals(listOf("新", "新文"), listOf(script.getString("title"), script.getString("content")))
        assertEquals(1, scriptsIn(-1).length())
    }

    @Test
    fun aSaveOrEditThatTheServerRefusesHidesTheLoadingAndSaysSo() {
        // an edit of a script that the server doesn't hold, then a new script from a signed-out user
        for (activity in listOf(open("id" to "999", "title" to "旧", "content" to "旧文"), open())) {
            activity.write("开场", "大家好")
            TestBackend.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "保存失败" }
            // The latest dialog is the progress dialog shown while saving; it must be dismissed
            // once the refusal toast appears.
            assertFalse((ShadowDialog.getLatestDialog() as ProgressDialog).isShowing)
            assertFalse(activity.isFinishing)
            // The toast is reset so that the second pass waits for a fresh refusal and not the
            // first one.
            ShadowToast.reset()
            SaveUtil.token = "signed-out"
        }
    }

    @Test
    fun backAsksBeforeLeaving() {
        val activity = open()
        // Back opens a confirm dialog: the negative button keeps the editor open and the positive
        // button finishes it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertFalse(activity.isFinishing)
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(activity.isFinishing)
    }
}
