// Stand-in for the Sheets library's ClockTimeSheet.
package com.maxkeppeler.sheets.time_clock

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import android.widget.TimePicker
import com.maxkeppeler.sheets.core.Sheet
import java.util.concurrent.TimeUnit

/** Picks a time of day; the positive listener gets its millis of the day, hours and minutes. */
class ClockTimeSheet : Sheet() {

    private var currentTime = 0L
    private var listener: ((Long, Int, Int) -> Unit)? = null
    private var picker: TimePicker? = null

    fun show(ctx: Context, width: Int? = null, func: ClockTimeSheet.() -> Unit): ClockTimeSheet {
        showSheet(ctx, width) { func() }
        return this
    }

    fun currentTime(currentTimeInMillis: Long) {
        currentTime = currentTimeInMillis
    }

    fun onPositive(listener: (Long, Int, Int) -> Unit) {
        this.listener = listener
    }

    override fun createBody(ctx: Context): View = TimePicker(ctx).apply {
        setIs24HourView(DateFormat.is24HourFormat(ctx))
        hour = (TimeUnit.MILLISECONDS.toHours(currentTime) % 24).toInt()
        minute = (TimeUnit.MILLISECONDS.toMinutes(currentTime) % 60).toInt()
        picker = this
    }

    override fun positive(): Boolean {
        val picker = picker ?: return true
        val millis = TimeUnit.HOURS.toMillis(picker.hour.toLong()) + TimeUnit.MINUTES.toMillis(picker.minute.toLong())
        listener?.invoke(millis, picker.hour, picker.minute)
        return true
    }
}
