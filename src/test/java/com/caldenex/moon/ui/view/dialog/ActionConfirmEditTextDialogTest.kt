/*
 * Shows the edit-text confirm dialog with its title and button texts, types into its field and
 * clicks confirm. The listener must then read the typed text, and the dialog must have closed.
 */
package com.caldenex.moon.ui.view.dialog

import android.widget.EditText
import android.widget.TextView
import com.caldenex.moon.R
import com.caldenex.moon.ui.activity.VipAgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ActionConfirmEditTextDialogTest {

    @Test
    fun confirmHandsTheTypedTextToTheListenerAndCloses() {
        val activity = Robolectric.buildActivity(VipAgreementActivity::class.java).setup().get()
        var typed: String? = null
        ActionConfirmEditTextDialog(activity).setTitle("重命名").setConfirmText("确定").setCancelText("取消")
            .setOnClickListener(object : ActionConfirmEditTextDialog.OnClickListener {
                // The listener is handed the EditText itself, so its text is read at click time,
                // after setText.
                override fun onClick(etContent: EditText) {
                    typed = etContent.text.toString()
                }
            }).show()
        val dialog = ShadowDialog.getLatestDialog()

        dialog.findViewById<EditText>(R.id.etContent).setText("新的名字")
        // There is no looper idling here: the click, the listener call and the dismissal are all
        // checked straight after performClick.
        dialog.findViewById<TextView>(R.id.tvConfirm).performClick()

        assertEquals("新的名字", typed)
        assertFalse(dialog.isShowing)
    }
}
