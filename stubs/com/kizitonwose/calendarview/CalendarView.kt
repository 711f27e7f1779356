// Stand-in for CalendarView 1.x's CalendarView.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.Size
import com.mk.aquafy.R
import java.time.DayOfWeek
import java.time.YearMonth

/** A horizontal strip of the days from the first given month to the last, bound by the app's day binder. */
class CalendarView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) : RecyclerView(ctx, attrs) {

    private val dayViewResource: Int
    private var days: List<CalendarDay> = emptyList()

    var daySize: Size? = null
    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    init {
        val a = ctx.obtainStyledAttributes(attrs, R.styleable.CalendarView)
        dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
        a.recycle()
        layoutManager = LinearLayoutManager(ctx, HORIZONTAL, false)
        adapter = DayAdapter()
    }

    /** Shows every day from the start of [startMonth] to the end of [endMonth]. */
    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        // firstDayOfWeek is ignored, and the days stand in one flat row with no in- or out-dates.
        // CalendarView instead lays each month out in week rows that start on that day.
        val end = endMonth.atEndOfMonth()
        days = generateSequence(startMonth.atDay(1)) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }
            .map(::CalendarDay).toList()
        notifyCalendarChanged()
    }

    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun scrollToDate(date: java.time.LocalDate) {
        val pos = days.indexOfFirst { it.date == date }
        if (pos >= 0) (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos, 0)
    }

    private inner class DayHolder(val container: ViewContainer) : ViewHolder(container.view)

    private inner class DayAdapter : Adapter<DayHolder>() {
        override fun getItemCount() = days.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder {
            val view: View = LayoutInflater.from(parent.context).inflate(dayViewResource, parent, false)
            daySize?.let { view.layoutParams = LayoutParams(it.width, it.height) }
            return DayHolder(dayBinder!!.create(view))
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: DayHolder, position: Int) {
            (dayBinder as DayBinder<ViewContainer>).bind(holder.container, days[position])
        }
    }
}
