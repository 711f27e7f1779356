/*
 * Wraps a day cell's bound views and forwards clicks with its current Day2.
 */
package app.resources.ids

import android.view.View
import app.calendar.Day2
import app.databinding.ItemDayBinding
import app.resources.base.BaseViewHolder

class DayViewHolder(view: View, listener: (Day2) -> Unit) :
    BaseViewHolder(view) {

    val binding = ItemDayBinding.bind(view)

    lateinit var day: Day2

    init {
        // The day is read when the click fires, so it must be assigned before any click, or the
        // lateinit access throws.
        view.setOnClickListener { listener.invoke(day) }
    }
}
