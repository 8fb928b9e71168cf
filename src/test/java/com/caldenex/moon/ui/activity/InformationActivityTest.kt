/*
 * Tests InformationActivity against the test backend: the details shown after sign-in, renaming
 * through EditNameActivity, deleting the account, and the countdown picker. Each test first signs
 * in a new tourist and keeps its token. The deletion check needs that token to ask the server
 * whether it still exists. deleteAccountOnRow4 is top-level, so other account pages can run the
 * same check on their own list.
 */
package com.caldenex.moon.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldenex.moon.R
import com.caldenex.moon.TestBackend
import com.caldenex.moon.utils.SaveUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InformationActivityTest {
    private lateinit var token: String

    @Before
    fun signIn() {
        TestBackend.use()
        token = TestBackend.signIn()
    }

    private fun open() = Robolectric.buildActivity(InformationActivity::class.java).setup()

    @Test
    fun showsTheDetailsFromTheServer() {
        val activity = open().get()
        TestBackend.waitFor("details") { activity.findViewById<TextView>(R.id.tvName).text.startsWith("用户名称：游客") }
        // The tourist name ends in the user id, and the invite code is M followed by 100000 plus
        // that id: a name ending in 7 gives M100007.
        val id = activity.findViewById<TextView>(R.id.tvName).text.removePrefix("用户名称：游客")
        assertEquals("邀请码：M${100000 + id.toString().toInt()}", activity.findViewById<TextView>(R.id.invitation_code).text.toString())
        assertEquals("升级VIP，享受更多专属特权", activity.findViewById<TextView>(R.id.tvTime).text.toString())
    }

    @Test
    fun aNewNameIsSavedOnTheServerAndShownOnReturn() {
        val controller = open()
        val activity = controller.get()
        activity.findViewById<View>(R.id.setName).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(EditNameActivity::class.java.name, intent.component!!.className)

        val edit = Robolectric.buildActivity(EditNameActivity::class.java, intent).setup().get()
        edit.findViewById<EditText>(R.id.etContent).setText("月亮")
        edit.findViewById<View>(R.id.tvConfirm).performClick()
        TestBackend.waitFor("the name saved") { edit.isFinishing }

        // The new name is expected only after pause and resume, so the details must be fetched
        // again on resume.
        controller.pause().resume()
        TestBackend.waitFor("the new name") { activity.findViewById<TextView>(R.id.tvName).text.toString() == "用户名称：月亮" }
    }

    @Test
    fun deletingTheAccountRemovesTheUserClearsTheTokenAndOpensSignIn() {
        val activity = open().get()
        TestBackend.waitFor("details") { activity.findViewById<TextView>(R.id.tvName).text.isNotEmpty() }
        deleteAccountOnRow4(activity.findViewById(R.id.rvMine), activity, token)
    }

    @Test
    fun choosing5SecondsInTheCountdownPickerStoresADelayOf5() {
        val activity = open().get()
        activity.findViewById<View>(R.id.user_agreement).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_list)
            .findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(5, SaveUtil.getDelayTime())
    }
}

/** Taps 注销账户 (row 4 of the account pages), confirms, and checks the account is gone. */
fun deleteAccountOnRow4(rows: RecyclerView, host: Activity, token: String) {
    // The list is measured and laid out by hand so row 4's view holder exists.
    rows.measure(0, 0)
    rows.layout(0, 0, 1000, 2000)
    rows.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    // peek leaves the started intent queued, so the next line can still take it.
    TestBackend.waitFor("sign-in opened") { shadowOf(host).peekNextStartedActivity() != null }
    assertEquals(LoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    // Both sides are checked: the server no longer knows the token, and the app's stored token is
    // cleared.
    assertFalse(TestBackend.server.knowsToken(token))
    assertNull(SaveUtil.token)
}
