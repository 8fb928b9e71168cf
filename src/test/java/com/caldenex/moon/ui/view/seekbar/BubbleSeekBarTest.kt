/*
 * Builds BubbleSeekBars 400 by 60 pixels in a set-up activity, attaches the volume and brightness
 * listeners and sends raw touches. A move alone leaves VideoConfig unchanged; only lifting the
 * finger stores a value.
 */
package com.caldenex.moon.ui.view.seekbar

import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import com.caldenex.moon.http.data.VideoConfig
import com.caldenex.moon.ui.activity.BrightnessSeekListener
import com.caldenex.moon.ui.activity.VipAgreementActivity
import com.caldenex.moon.ui.activity.VolumeSeekListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BubbleSeekBarTest {
    private val activity = Robolectric.buildActivity(VipAgreementActivity::class.java).setup().get()

    private fun bar(min: Float, max: Float, progress: Float, listener: OnBubbleProgressChangedListener): BubbleSeekBar {
        val bar = BubbleSeekBar(activity, null)
        bar.configBuilder.max(max).min(min).progress(progress).build()
        bar.onProgressChangedListener = listener
        activity.addContentView(bar, ViewGroup.LayoutParams(400, 60))
        // Idling lets the bar lay out, so the x positions of later touches fall on its 400-pixel
        // width.
        shadowOf(Looper.getMainLooper()).idle()
        return bar
    }

    private fun touch(bar: BubbleSeekBar, action: Int, x: Float) {
        // Down time and event time are 0, and y is 30, half the bar's height; only the action and
        // x vary.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 30f, 0))
    }

    @Test
    fun liftingTheFingerStoresVolumeAndBrightness() {
        VideoConfig.volume = 50f
        val volume = bar(0f, 1000f, 50f, VolumeSeekListener())
        touch(volume, MotionEvent.ACTION_DOWN, 200f)
        touch(volume, MotionEvent.ACTION_MOVE, 400f)
        assertEquals(50f, VideoConfig.volume)
        touch(volume, MotionEvent.ACTION_UP, 400f)
        // x 400 is the bar's right edge, and the volume stored on release is the bar's max, 1000.
        assertEquals(1000f, VideoConfig.volume)

        val brightness = bar(-50f, 50f, 0f, BrightnessSeekListener())
        touch(brightness, MotionEvent.ACTION_DOWN, 200f)
        touch(brightness, MotionEvent.ACTION_UP, 0f)
        // The finger is released at the left edge of the -50..50 bar, and the brightness stored is
        // expected to be -1.
        assertEquals(-1f, VideoConfig.brightness)
    }
}
