/*
 * Turns an Epoxy carousel into a horizontal, center-snapping strip that scrolls itself one item at
 * a time and bounces between the ends of the list. The timing runs on two main-thread handlers.
 * initialHandler waits 8 seconds before starting, and then autoScrollHandler steps every 6
 * seconds, so the first move comes 14 seconds after init or attach. Both handlers are cleared on
 * detach, and attaching again restarts the full delay.
 */
package com.mk.base.pay.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import com.mk.base.layoutmanagers.CustomStaggeredGridLayoutManager

class AutoScrollCarousel(ctx: Context) : Carousel(ctx) {

    private lateinit var manager: CustomStaggeredGridLayoutManager
    /**
     * When true the position counts down toward 0; when false it counts up toward the last item.
     */
    private var scrollingForward = false
    private var scrollPosition = 0
    private val autoScrollHandler = Handler(Looper.getMainLooper())
    private val initialHandler = Handler(Looper.getMainLooper())
    private var autoPlay = true
    private val smoothScroller: RecyclerView.SmoothScroller

    init {
        setDefaultGlobalSnapHelperFactory(SnapLayoutFactory())

        if (autoPlay) {
            // The first step runs only after both delays, and by then smoothScroller below has
            // been assigned.
            scheduleInitialScroll()
        }

        smoothScroller = CenterSmoothScroller(context)
    }

    // Moves one item along, turning around at either end of the list
    private fun scrollToNext() {
        val count = layoutManager?.itemCount ?: 0
        if (count > 0) {
            val currentPos = scrollPosition
            // With 3 items starting at 0, the targets go 1, then 2 (the flag flips to true), then
            // 1, then 0 (the flag flips back), then 1, and so on.
            scrollPosition = if (scrollingForward) {
                (scrollPosition - 1).also {
                    if (it <= 0) {
                        scrollingForward = false
                    }
                }
            } else {
                (scrollPosition + 1).also {
                    if (it >= count - 1) {
                        scrollingForward = true
                    }
                }
            }

            if (scrollPosition != currentPos && (layoutManager?.itemCount ?: 0) > 0) {
                // The one shared scroller gets a new target on each step and is handed to manager,
                // the layout manager built in createLayoutManager.
                smoothScroller.targetPosition = scrollPosition
                manager.startSmoothScroll(smoothScroller)
            }
        }
    }

    private fun startAutoScroll() {
        cancelAutoScroll()

        autoScrollHandler.postDelayed(object : Runnable {
            override fun run() {
                scrollToNext()
                // The runnable posts itself again, so the loop keeps going until cancelAutoScroll
                // clears the handler.
                autoScrollHandler.postDelayed(this, 6000)
            }
        }, 6000)
    }

    private fun scheduleInitialScroll() {
        cancelAutoScroll()

        // Clearing any pending start keeps init and onAttachedToWindow from queueing two loops.
        initialHandler.removeCallbacksAndMessages(null)
        initialHandler.postDelayed({
            startAutoScroll()
        }, 8000)
    }

    private fun cancelAutoScroll() {
        autoScrollHandler.removeCallbacksAndMessages(null)
    }

    // Scrolling stops while the carousel is off the window and starts over when it is back
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoPlay) scheduleInitialScroll()
    }

    override fun onDetachedFromWindow() {
        initialHandler.removeCallbacksAndMessages(null)
        cancelAutoScroll()
        super.onDetachedFromWindow()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // This is a single-span, horizontal, reversed layout, kept in manager because scrollToNext
        // drives its smooth scrolls through it.
        manager = CustomStaggeredGridLayoutManager(
            1, HORIZONTAL, true
        )
        return manager
    }

    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference() = 0

        // Distance that brings the view's center onto the box's center
        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int,
            boxEnd: Int, snapPreference: Int
        ): Int {
            // Example: a box from 0 to 1000 and a view from 100 to 300 have centers at 500 and
            // 200, so the view moves by 300.
            val boxCenter = boxStart + (boxEnd - boxStart) / 2
            val viewCenter = viewStart + (viewEnd - viewStart) / 2

            return boxCenter - viewCenter
        }

        override fun calculateTimeForScrolling(dx: Int): Int {
            // Triples the base duration so that each step glides slowly.
            return super.calculateTimeForScrolling(dx) * 3
        }

        override fun getHorizontalSnapPreference(): Int {
            return -1
        }
    }

    class SnapLayoutFactory : Carousel.SnapHelperFactory() {
        override fun buildSnapHelper(context: Context): SnapHelper {
            return GravitySnapHelper(Gravity.CENTER)
        }
    }
}
