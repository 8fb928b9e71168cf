/*
 * Posts JSON through the OkHttpUtils singleton and waits until either callback has fired. It
 * checks that both a refused connection and an HTTP failure reach onError and leave no success
 * data.
 */
package com.caldenex.moon.utils

import com.caldenex.moon.TestBackend
import org.json.JSONObject
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class OkHttpUtilsTest {

    /**
     * Returns whichever of the success data or the error message arrived; the other stays null.
     */
    private fun post(url: String, body: String = "{}"): Pair<JSONObject?, String?> {
        var success: JSONObject? = null
        var error: String? = null
        OkHttpUtils.getInstance().postJson(url, body, object : OkHttpUtils.HttpCallBack {
            override fun onSuccess(data: JSONObject) { success = data }
            override fun onError(meg: String) { error = meg }
        })
        TestBackend.waitFor("an answer") { success != null || error != null }
        return success to error
    }

    @Test
    fun reportsAnErrorWhenNothingListens() {
        // Binding port 0 picks a free loopback port, and use closes the socket at once, so nothing
        // listens there and the request is refused.
        val port = ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        val (success, error) = post("http://127.0.0.1:$port/user/detail")
        assertNull(success)
        assertNotNull(error)
    }

    @Test
    fun reportsAnErrorOnAnHttpFailure() {
        // the server answers 400 to a body that is not JSON
        val (success, error) = post(TestBackend.server.baseUrl() + "user/detail", "not json")
        assertNull(success)
        assertNotNull(error)
    }
}
