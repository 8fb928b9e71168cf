package com.caldenex.moon

import android.os.Looper
import backend.BackendServer
import com.caldenex.moon.constant.ApiConfig
import com.caldenex.moon.utils.OkHttpUtils
import com.caldenex.moon.utils.SaveUtil
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The backend stand-in, started once for all tests on a free loopback port. */
object TestBackend {
    val server: BackendServer by lazy { BackendServer.start(0) }

    /** Points the app's base URL setting at the stand-in. */
    fun use(): BackendServer {
        ApiConfig.baseUrl = server.baseUrl()
        return server
    }

    /** Signs in a new tourist and stores its token, as LoginActivity does; returns the token. */
    fun signIn(): String {
        use()
        var token: String? = null
        OkHttpUtils.getInstance().postJson(server.baseUrl() + "user/tourist", "{}", object : OkHttpUtils.HttpCallBack {
            override fun onSuccess(data: JSONObject) { token = data.getJSONObject("data").getString("token") }
            override fun onError(meg: String) {}
        })
        waitFor("token") { token != null }
        SaveUtil.token = token
        return token!!
    }

    /** Runs the main looper until the condition holds (replies arrive on the main thread). */
    fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
