package com.nordabex.engvid

import android.os.Looper
import androidx.navigation.findNavController
import com.google.android.flexbox.FlexboxLayout
import com.nordabex.engvid.utils.SharedPreferenceAlways
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startsOnTheCategoryScreenWithOneButtonPerTeacherInFirstSeenOrder() {
        SharedPreferenceAlways(RuntimeEnvironment.getApplication()).save("splashOnce", false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.nav_category_flex,
            activity.findNavController(R.id.nav_host_fragment_content_main).currentDestination!!.id)
        val buttons = activity.findViewById<FlexboxLayout>(R.id.flexbox_layout_amount)!!
        val teachers = (0 until buttons.childCount).map {
            (buttons.getChildAt(it) as android.widget.TextView).text.trim().toString()
        }
        assertEquals(listOf("James", "Gill", "Emma", "Adam", "Rebecca", "Alex", "Jade", "Benjamin", "Ronnie"),
            teachers)
    }
}
