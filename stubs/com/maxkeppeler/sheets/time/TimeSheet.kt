// Stand-in for the Sheets library's TimeSheet.
package com.maxkeppeler.sheets.time

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.Toast
import com.maxkeppeler.sheets.core.Sheet

/** Picks a duration in hours and minutes; the positive listener gets it in seconds. */
class TimeSheet : Sheet() {

    private var minTime = 0L
    private var maxTime = Long.MAX_VALUE
    private var currentTime = 0L
    private var format = TimeFormat.HH_MM
    private var listener: ((Long) -> Unit)? = null
    private var hours: NumberPicker? = null
    private var minutes: NumberPicker? = null

    fun show(ctx: Context, width: Int? = null, func: TimeSheet.() -> Unit): TimeSheet {
        showSheet(ctx, width) { func() }
        return this
    }

    fun minTime(minTimeInSec: Long) {
        minTime = minTimeInSec
    }

    fun maxTime(maxTimeInSec: Long) {
        maxTime = maxTimeInSec
    }

    fun currentTime(currentTimeInSec: Long) {
        currentTime = currentTimeInSec
    }

    /**
     * The format is stored but never read, so every sheet shows hours and minutes, while the
     * Sheets library lays out the fields the chosen format names.
     */
    fun format(format: TimeFormat) {
        this.format = format
    }

    fun onPositive(listener: (Long) -> Unit) {
        this.listener = listener
    }

    override fun createBody(ctx: Context): View = LinearLayout(ctx).apply {
        hours = NumberPicker(ctx).apply {
            maxValue = (minOf(maxTime, 99 * 3600L) / 3600).toInt()
            value = (currentTime / 3600).toInt()
        }
        minutes = NumberPicker(ctx).apply {
            maxValue = 59
            value = (currentTime % 3600 / 60).toInt()
        }
        addView(hours)
        addView(minutes)
    }

    private fun hm(seconds: Long) = "%d:%02d".format(seconds / 3600, seconds % 3600 / 60)

    override fun positive(): Boolean {
        val seconds = hours!!.value * 3600L + minutes!!.value * 60L
        if (seconds !in minTime..maxTime) {
            Toast.makeText(requireContext(), "${hm(minTime)} – ${hm(maxTime)}", Toast.LENGTH_SHORT).show()
            return false
        }
        listener?.invoke(seconds)
        return true
    }
}
