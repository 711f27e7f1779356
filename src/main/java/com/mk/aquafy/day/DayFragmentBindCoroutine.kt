/*
 * Wraps fragment.bindDay(holder, day) as a suspend function of a CoroutineScope, so a coroutine
 * launcher can run that binding with the captured holder and day.
 */
package com.mk.aquafy.day

import com.kizitonwose.calendarview.model.CalendarDay
import kotlinx.coroutines.CoroutineScope

internal class DayFragmentBindCoroutine(
    private val fragment: DayFragment,
    private val holder: DrinkViewHolder,
    private val day: CalendarDay
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.bindDay(holder, day)
    }
}
