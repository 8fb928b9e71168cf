/*
 * Tests the VIP screen against the test backend. The screen lists three price plans from the
 * server. A purchase tap that the server answers as unpaid must show a toast and make membership
 * read as false again. Opened with the login extra, the screen hides the primary section and shows
 * the new-user offer prices.
 */
package com.caldenex.moon.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldenex.moon.R
import com.caldenex.moon.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipActivityTest {

    @Before
    fun signIn() {
        TestBackend.use()
        TestBackend.signIn()
    }

    @Test
    fun listsThePlansAndAPurchaseLeavesTheUserUnpaid() {
        val activity = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        val plans = activity.findViewById<RecyclerView>(R.id.rv_price)
        TestBackend.waitFor("plans") { plans.adapter!!.itemCount == 3 }
        plans.measure(0, 0)
        // Rows exist as child views only after this manual measure and layout, and the checks
        // below need them.
        plans.layout(0, 0, 1000, 2000)
        assertEquals("¥30", plans.getChildAt(0).findViewById<TextView>(R.id.tvPrice).text.toString())
        assertEquals("365天", plans.getChildAt(2).findViewById<TextView>(R.id.title).text.toString())

        // Membership is forced to true first, so a later false can only come from reading
        // membership again after the payment answer.
        activity.setMember(true)
        activity.findViewById<View>(R.id.btnPurchase).performClick()
        TestBackend.waitFor("the payment's answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("未支付", ShadowToast.getTextOfLatestToast())
        // The wait succeeds only once isMember has turned false after the unpaid answer.
        TestBackend.waitFor("membership read again") { !activity.isMember }
    }

    @Test
    fun theLoginExtraShowsTheNewUserOffer() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VipActivity::class.java).putExtra("login", "login")
        val activity = Robolectric.buildActivity(VipActivity::class.java, intent).setup().get()
        // With the login extra, the primary section is already hidden right after setup, before
        // any server reply.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.primary).visibility)
        TestBackend.waitFor("offer prices") { activity.findViewById<TextView>(R.id.newPrice2).text.toString() == "¥68" }
        assertEquals("90天", activity.findViewById<TextView>(R.id.newDay2).text.toString())
    }
}
