/*
 * Drives a vertical marquee on Robolectric's main looper, advancing the clock in 300 ms steps. The
 * text stays put until resumeMarquee, moves up while resumed and keeps its offset once paused.
 * scrollTop then takes it back to 0.
 */
package com.caldenex.moon.ui.view

import android.os.Looper
import android.view.ViewGroup
import com.caldenex.moon.ui.activity.VipAgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VerticalMarqueeTest {

    @Test
    fun textMovesUpOnlyWhileResumedAndScrollTopTakesItBack() {
        val activity = Robolectric.buildActivity(VipAgreementActivity::class.java).setup().get()
        val marquee = VerticalMarquee(activity, null)
        // Sixty lines in a view 100 pixels high leave the text room to scroll.
        marquee.text = (1..60).joinToString("\n") { "第${it}行" }
        activity.addContentView(marquee, ViewGroup.LayoutParams(300, 100))
        val looper = shadowOf(Looper.getMainLooper())

        looper.idleFor(Duration.ofMillis(300))
        assertEquals(0, marquee.scrollY)
        marquee.resumeMarquee()
        looper.idleFor(Duration.ofMillis(300))
        val moved = marquee.scrollY
        assertTrue(moved > 0)

        marquee.pauseMarquee()
        looper.idleFor(Duration.ofMillis(300))
        assertEquals(moved, marquee.scrollY)

        // This is asserted without idling the looper, so scrollTop must reset scrollY at once.
        marquee.scrollTop()
        assertEquals(0, marquee.scrollY)
    }
}
