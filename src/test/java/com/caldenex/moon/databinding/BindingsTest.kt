/*
 * Inflates every generated view binding found among the compiled classes through its static
 * inflate method, using the LayoutInflater of a Robolectric activity. Each failure is collected
 * rather than thrown, so one run reports every broken layout at once.
 */
package com.caldenex.moon.databinding

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.caldenex.moon.ui.activity.VipAgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    @Test
    fun everyBindingInflatesAndBindsItsLayout() {
        val inflater = Robolectric.buildActivity(VipAgreementActivity::class.java).setup().get().layoutInflater
        val names = File("target/classes/com/caldenex/moon/databinding").list()!!
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // The count is fixed, so adding or removing a layout that gets a binding means changing
        // this number.
        assertEquals(51, names.size)
        val failures = names.mapNotNull { name ->
            runCatching {
                val binding = Class.forName("com.caldenex.moon.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                binding.root
            }.exceptionOrNull()?.let { "$name: ${it.cause ?: it}" }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
