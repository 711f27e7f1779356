/*
 * A StaggeredGridLayoutManager that scrolls normally by default. Passing scrollEnabled false makes
 * both scroll checks report false, so the RecyclerView stays fixed.
 */
package com.mk.base.layoutmanagers

import androidx.recyclerview.widget.StaggeredGridLayoutManager

class CustomStaggeredGridLayoutManager(spanCount: Int, orientation: Int = StaggeredGridLayoutManager.VERTICAL, private val scrollEnabled: Boolean = true) : StaggeredGridLayoutManager(spanCount, orientation) {

    override fun canScrollHorizontally(): Boolean {
        return scrollEnabled && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}
