/*
 * Opens a bottom dialog that lists four labels and clicks its third row. The listener must receive
 * that row's zero-based index together with its label, and the dialog must have closed.
 */
package com.caldenex.moon.ui.view.dialog

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.caldenex.moon.R
import com.caldenex.moon.ui.activity.VipAgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ActionBottomDialogTest {

    @Test
    fun tappingARowReportsItsIndexAndLabelAndCloses() {
        val activity = Robolectric.buildActivity(VipAgreementActivity::class.java).setup().get()
        var picked: Pair<Int, String>? = null
        ActionBottomDialog(activity).builder(mutableListOf("关闭", "3秒", "5秒", "9秒"))
            .setOnClickItemListener(object : ActionBottomDialog.OnClickItemListener {
                override fun onItemClick(pos: Int, string: String) {
                    picked = pos to string
                }
            }).show()
        // Running the main looper's pending work lets the dialog's list lay out. Before that,
        // findViewHolderForAdapterPosition can give null and the !! below would throw.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()

        dialog.findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        // Position 2 is the third label in the list, "5秒".
        assertEquals(2 to "5秒", picked)
        assertFalse(dialog.isShowing)
    }
}
