/*
 * Makes the calendar, the share-progress view and the drinks card visible together when run as a
 * suspend block.
 */
package com.mk.aquafy.day

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class DayFragmentShowProgressCoroutine(
    private val fragment: DayFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.calendarView.visibility = View.VISIBLE
        fragment.binding.shareProgressView.visibility = View.VISIBLE
        fragment.binding.drinksCardView.visibility = View.VISIBLE
    }
}
