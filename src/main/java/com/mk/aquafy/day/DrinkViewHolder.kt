/*
 * Binds one calendar day cell and reports its current day to the listener on tap.
 */
package com.mk.aquafy.day

import android.view.View
import app.binding.DayCellBinding
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.ViewContainer

class DrinkViewHolder(
    view: View,
    listener: (CalendarDay) -> Unit
) : ViewContainer(view) {

    val binding = DayCellBinding.bind(view)

    /**
     * Must be set before any tap, or the click handler throws.
     */
    lateinit var day: CalendarDay

    init {
        view.setOnClickListener { day.run(listener) }
    }
}
