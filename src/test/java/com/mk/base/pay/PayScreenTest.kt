package com.mk.base.pay

import android.os.Looper
import com.mk.aquafy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayScreenTest {

    @Test
    fun payScreenShowsUnpaid() {
        val activity = Robolectric.buildActivity(PayActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.pay_title_upgrade), activity.binding.toolbar.title.toString())
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is PayFragment)
    }
}
