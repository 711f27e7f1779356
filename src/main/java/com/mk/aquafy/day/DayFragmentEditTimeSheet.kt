/*
 * Sets up a clock time sheet for changing a drink's time. The sheet opens at millis and, on
 * confirm, passes time, drink, fragment and the original drink to DayFragmentTimeSet.
 */
package com.mk.aquafy.day

import com.maxkeppeler.sheets.time_clock.ClockTimeSheet
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink
import java.time.LocalDateTime

internal class DayFragmentEditTimeSheet(
    private val millis: Long,
    private val time: LocalDateTime,
    private val drink: Drink,
    private val fragment: DayFragment,
    private val originalDrink: Drink
) : Function1<ClockTimeSheet, Unit> {
    override fun invoke(timeSheet: ClockTimeSheet) {
        timeSheet.title(R.string.edit_time)
        timeSheet.currentTime(millis)
        timeSheet.onPositive(DayFragmentTimeSet(time, drink, fragment, originalDrink))
    }
}
