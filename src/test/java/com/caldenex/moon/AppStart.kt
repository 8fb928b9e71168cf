package com.caldenex.moon

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.caldenex.moon.constant.ApiConfig
import com.caldenex.moon.ui.activity.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The program's start (README; not part of the test run): the backend stand-in on the port of the
 * api_base_url setting, then the app in Robolectric: the launcher activity started as Android
 * starts it, the sign-in through LoginActivity, and the texts the home screen then shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val server = BackendServer.start(Uri.parse(ApiConfig.baseUrl).port)
        try {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
            val home = Robolectric.buildActivity(launcher, launch).setup()
            val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
            login.get().findViewById<View>(R.id.btn_tourist_login).performClick()
            TestBackend.waitFor("sign-in") { login.get().isFinishing }
            login.pause().stop().destroy()
            home.pause().resume()
            val until = System.currentTimeMillis() + 2000
            TestBackend.waitFor("the home's replies") { System.currentTimeMillis() > until }
            texts(home.get().window.decorView).forEach { println(it) }
        } finally {
            server.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
