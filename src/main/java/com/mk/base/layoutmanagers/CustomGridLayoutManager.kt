/*
 * A GridLayoutManager with reverseLayout fixed to false whose scrolling is decided once at
 * construction: with scrollEnabled false both scroll checks report false, so the RecyclerView
 * cannot scroll.
 */
package com.mk.base.layoutmanagers

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class CustomGridLayoutManager(ctx: Context, spanCount: Int, private val scrollEnabled: Boolean, orientation: Int = GridLayoutManager.VERTICAL) : GridLayoutManager(ctx, spanCount, orientation, false) {

    override fun canScrollHorizontally(): Boolean {
        return scrollEnabled && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}
