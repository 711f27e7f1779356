/*
 * A LinearLayoutManager that disables all scrolling by default. Both scroll checks return false
 * unless scrollEnabled is true and the orientation itself allows that direction.
 */
package com.mk.base.layoutmanagers

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class CustomLinearLayoutManager(context: Context, private val scrollEnabled: Boolean = false, orientation: Int = VERTICAL, reverseLayout: Boolean = false) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun canScrollHorizontally(): Boolean {
        return scrollEnabled && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}
