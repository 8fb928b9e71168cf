/*
 * Tests the folder screen that lists the signed-in user's scripts. It covers adding a script
 * through the editor, the VIP gate on adding, deleting and moving through a row's popup menu, and
 * the row buttons that open the camera and the floating prompter. Scripts and folders are created
 * straight on the server with backend before the screen opens. The screen's RecyclerView is then
 * measured and laid out by hand so that its rows exist as child views that can be clicked.
 */
package com.caldenex.moon.ui.activity

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.caldenex.moon.R
import com.caldenex.moon.TestBackend
import com.caldenex.moon.utils.SaveUtil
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TaiBenFolderActivityTest {

    @Before
    fun signIn() {
        TestBackend.signIn()
    }

    /**
     * Robolectric's record of the most recent PopupWindow, read again on each access because taps
     * replace the popup.
     */
    private val popup: PopupWindow get() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    /** The folder screen once it lists [count] scripts, laid out so that its rows can be clicked. */
    private fun openListing(count: Int): Pair<TaiBenFolderActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(TaiBenFolderActivity::class.java).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.recyList)
        // The list arrives from the server asynchronously, so the adapter count is awaited first.
        // A RecyclerView has no child rows until it is measured and laid out, here in a 1000 by
        // 2000 box.
        TestBackend.waitFor("$count scripts listed") { rows.adapter!!.itemCount == count }
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 2000)
        return activity to rows
    }

    private fun newScript(title: String) = backend("script/add", "title" to title, "content" to "文").getJSONObject("data").getInt("id")

    @Test
    fun aScriptWrittenFromTheFolderScreenIsSavedAndListed() {
        SaveUtil.popup = 1
        val controller = Robolectric.buildActivity(TaiBenFolderActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.addTo).performClick()
        // The editor is built from the intent that the add button started, so the extras the
        // folder screen sends are part of what is tested.
        val editor = Robolectric.buildActivity(TaiBenActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup().get()
        editor.findViewById<EditText>(R.id.edTitle).setText("开场")
        editor.findViewById<EditText>(R.id.edText).setText("大家好")
        editor.findViewById<View>(R.id.btSave).performClick()
        TestBackend.waitFor("the save") { editor.isFinishing }
        // The folder screen is paused and resumed before its list is expected to show the one
        // saved script.
        val rows = controller.pause().resume().get().findViewById<RecyclerView>(R.id.recyList)
        TestBackend.waitFor("the script listed") { rows.adapter!!.itemCount == 1 }
    }

    @Test
    fun aNonMemberWithThreeScriptsGetsTheVipDialogInsteadOfTheEditor() {
        SaveUtil.popup = 1
        // With three scripts counted and popup at 1, the add button must show a dialog and start
        // no activity.
        SaveUtil.taiBen = 3
        val activity = Robolectric.buildActivity(TaiBenFolderActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.addTo).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun deleteRemovesTheScriptFromTheServer() {
        newScript("删")
        val (_, rows) = openListing(1)
        rows.getChildAt(0).findViewById<View>(R.id.btMore).performClick()
        popup.contentView.findViewById<View>(R.id.tvDelete).performClick()
        // Two conditions must both hold: the server's unfiled list is empty, and the on-screen
        // adapter has dropped the row.
        TestBackend.waitFor("the delete") { scriptsIn(-1).length() == 0 && rows.adapter!!.itemCount == 0 }
    }

    @Test
    fun aMovePutsTheScriptIntoTheChosenFolder() {
        val folder = backend("script/folder/add", "title" to "夹").getJSONObject("data").getInt("id")
        newScript("移")
        val (_, rows) = openListing(1)
        rows.getChildAt(0).findViewById<View>(R.id.btMore).performClick()
        val moveIn = popup.contentView.findViewById<View>(R.id.move_in)
        // The move button is clicked again on every check of the condition until the popup
        // contains the folder list, which depends on a server reply.
        TestBackend.waitFor("the folder list") { moveIn.performClick(); popup.contentView.findViewById<View>(R.id.recyFolder) != null }
        val folders = popup.contentView.findViewById<RecyclerView>(R.id.recyFolder)
        folders.measure(0, 0)
        // The folder list in the popup also needs a manual measure and layout before its first row
        // can be clicked.
        folders.layout(0, 0, 1000, 500)
        // Tapping the first folder row must move the script into the folder created at the start
        // of the test.
        folders.getChildAt(0).findViewById<View>(R.id.lyt_main).performClick()
        // The move counts only when the server lists the script in that folder and the on-screen
        // unfiled list is empty.
        TestBackend.waitFor("the move") { scriptsIn(folder).length() == 1 && rows.adapter!!.itemCount == 0 }
    }

    @Test
    fun aRowsButtonsOpenTheCameraAndTheFloatingPrompterWithTheScript() {
        val id = newScript("稿")
        // All four permissions are granted before the screen opens, so the camera and prompter
        // buttons can go straight to their activities.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (activity, rows) = openListing(1)
        rows.getChildAt(0).findViewById<View>(R.id.btCamera).performClick()
        val camera = shadowOf(activity).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, camera.component!!.className)
        // The camera intent carries the script's content, "文", as set by newScript.
        assertEquals("文", camera.getStringExtra("content"))
        rows.getChildAt(0).findViewById<View>(R.id.btSuspension).performClick()
        val suspension = shadowOf(activity).nextStartedActivity
        assertEquals(SetSuspensionActivity::class.java.name, suspension.component!!.className)
        // A script with no folder is sent to the prompter with folderId "-1", and its numeric id
        // is sent as text.
        assertEquals(listOf("稿", "文", "$id", "-1"), listOf("title", "content", "id", "folderId").map { suspension.getStringExtra(it) })
    }
}
