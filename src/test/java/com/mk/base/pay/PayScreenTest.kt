/*
 * Robolectric tests that start PayActivity and inspect it after draining the main looper. They
 * check that the upgrade title is shown and that PayFragment fills the container. They check that
 * rebinding the trust carousel leaves the outer list without a fling listener, and that destroying
 * the screen leaves no main-looper work scheduled. They also check that the billing error
 * InfoSheet appears while the title stays the same.
 */
package com.mk.base.pay

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.descendants
import com.maxkeppeler.sheets.info.InfoSheet
import com.mk.aquafy.R
import com.mk.base.pay.view.AutoScrollCarousel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

    @Test
    fun trustCarouselRebindsAndStopsScrollingWhenTheScreenCloses() {
        val controller = Robolectric.buildActivity(PayActivity::class.java).setup()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // The carousel is found by walking the decor view's descendants. Its parent must be the
        // screen's RecyclerView, or the cast fails.
        val carousel = (controller.get().window.decorView as ViewGroup).descendants.filterIsInstance<AutoScrollCarousel>().first()
        val list = carousel.parent as RecyclerView
        // The carousel's view bound again keeps its own snapping, and the screen's list gets none
        val holder = list.getChildViewHolder(carousel)
        // Rebinds the holder at its own position, as a scroll back into view would. A snap helper
        // attached to the outer list would set its fling listener, so null here means none was
        // attached.
        list.adapter!!.onBindViewHolder(holder, holder.bindingAdapterPosition)
        assertNull(list.onFlingListener)

        // Closed, the screen leaves no carousel scrolling behind
        controller.pause().stop().destroy()
        // Thirty seconds of simulated time let any queued posts run. A next task time of zero
        // means nothing is left, so an auto-scroll that keeps rescheduling itself would fail this
        // check.
        looper.idleFor(Duration.ofSeconds(30))
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)
    }

    @Test
    fun withNoStoreThePayScreenShowsTheBillingErrorSheet() {
        val activity = Robolectric.buildActivity(PayActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails when no sheet, or more than one, is attached.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<InfoSheet>().single()
        val texts = (sheet.requireView() as ViewGroup).descendants.filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(activity.getString(R.string.pay_billing_error_title) in texts.toList())
        assertEquals(activity.getString(R.string.pay_title_upgrade), activity.binding.toolbar.title.toString())
    }
}
