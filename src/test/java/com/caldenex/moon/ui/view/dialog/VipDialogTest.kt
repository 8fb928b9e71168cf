/*
 * Checks how the VIP dialog shows plans, in two cases. Against the test backend, the first three
 * plans fill three price labels and three day labels. Against a local server whose plan list holds
 * a single entry, the first price stays empty.
 */
package com.caldenex.moon.ui.view.dialog

import android.widget.TextView
import com.caldenex.moon.R
import com.caldenex.moon.TestBackend
import com.caldenex.moon.constant.ApiConfig
import com.caldenex.moon.ui.activity.VipAgreementActivity
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class VipDialogTest {

    @Test
    fun showsThePricesAndDaysOfTheFirstThreePlans() {
        TestBackend.use()
        val activity = Robolectric.buildActivity(VipAgreementActivity::class.java).setup().get()
        VipDialog(activity).builder().show()
        val dialog = ShadowDialog.getLatestDialog()
        TestBackend.waitFor("plans") { dialog.findViewById<TextView>(R.id.price3_price).text.isNotEmpty() }
        // The labels are read in this order, the three prices and then the three day counts, to
        // match the expected list below.
        val texts = listOf(R.id.price1_price, R.id.price2_price, R.id.price3_price, R.id.price1_time, R.id.price2_time, R.id.price3_time)
            .map { dialog.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("30元", "68元", "198元", "30天", "90天", "365天"), texts)
    }

    @Test
    fun aListOfFewerThanThreePlansLeavesThePricesEmpty() {
        TestBackend.use()
        val activity = Robolectric.buildActivity(VipAgreementActivity::class.java).setup().get()
        var answered = false
        // Port 0 lets the system choose a free loopback port, and a backlog of 0 takes the system
        // default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/vip/list") { exchange ->
            val body = """{"status":1,"data":[{"id":1,"money":"30.00","day_time":30}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
            answered = true
        }
        server.start()
        // This assignment comes after TestBackend.use(), so it is the base URL in force when the
        // dialog is built on the next line.
        ApiConfig.baseUrl = "http://127.0.0.1:${server.address.port}/"
        VipDialog(activity).builder().show()
        val until = System.currentTimeMillis() + 500
        // An empty price is also what the label holds before any answer arrives. The wait
        // therefore needs both the reply sent and 500 ms passed, which gives the dialog time to
        // handle the one-plan list before the check.
        TestBackend.waitFor("the plan") { answered && System.currentTimeMillis() > until }
        server.stop(0)
        assertEquals("", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.price1_price).text.toString())
    }
}
