package com.caldenex.moon.ui.view.dialog

import android.widget.TextView
import com.caldenex.moon.R
import com.caldenex.moon.TestBackend
import com.caldenex.moon.ui.activity.VipAgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VipDialogTest {

    @Test
    fun showsThePricesAndDaysOfTheFirstThreePlans() {
        TestBackend.use()
        val activity = Robolectric.buildActivity(VipAgreementActivity::class.java).setup().get()
        VipDialog(activity).builder().show()
        val dialog = ShadowDialog.getLatestDialog()
        TestBackend.waitFor("plans") { dialog.findViewById<TextView>(R.id.price3_price).text.isNotEmpty() }
        val texts = listOf(R.id.price1_price, R.id.price2_price, R.id.price3_price, R.id.price1_time, R.id.price2_time, R.id.price3_time)
            .map { dialog.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("30元", "68元", "198元", "30天", "90天", "365天"), texts)
    }
}
