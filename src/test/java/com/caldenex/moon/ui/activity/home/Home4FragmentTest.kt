/*
 * Hosts the fourth home fragment in a set-up activity, using the test backend and a signed-in
 * token. The edition label is checked at once, but the user's name only after waiting for the
 * details. The test then checks that the grid has six entries and passes the host and token on to
 * the account deletion on that grid.
 */
package com.caldenex.moon.ui.activity.home

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldenex.moon.R
import com.caldenex.moon.TestBackend
import com.caldenex.moon.ui.activity.VipAgreementActivity
import com.caldenex.moon.ui.activity.deleteAccountOnRow4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Home4FragmentTest {

    @Test
    fun hostedItShowsGridVersionAndDetailsAndDeletesTheAccount() {
        TestBackend.use()
        val token = TestBackend.signIn()
        val host = Robolectric.buildActivity(VipAgreementActivity::class.java).setup().get()
        val fragment = Home4Fragment.newInstance()
        // commitNow runs the transaction before it returns, so requireView on the next line finds
        // the fragment's view already created.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()

        assertEquals("版本1.0", view.findViewById<TextView>(R.id.edition).text.toString())
        TestBackend.waitFor("details") { view.findViewById<TextView>(R.id.tvName).text.startsWith("用户名称：游客") }
        val grid = view.findViewById<RecyclerView>(R.id.rvMine)
        assertEquals(6, grid.adapter!!.itemCount)

        deleteAccountOnRow4(grid, host, token)
    }
}
