/*
 * Checks that tapping the tourist sign-in button with no saved token finishes the login screen and
 * leaves in SaveUtil a token that the test server reports it knows.
 */
package com.caldenex.moon.ui.activity

import android.widget.Button
import com.caldenex.moon.R
import com.caldenex.moon.TestBackend
import com.caldenex.moon.utils.SaveUtil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Test
    fun touristSignInStoresATokenTheServerKnowsAndFinishes() {
        val server = TestBackend.use()
        // The token is cleared first, so the token read at the end can only have come from this
        // sign-in.
        SaveUtil.setToken(null)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.btn_tourist_login).performClick()
        TestBackend.waitFor("sign-in") { activity.isFinishing }
        assertTrue(server.knowsToken(SaveUtil.token))
    }
}
