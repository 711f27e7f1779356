/*
 * Lists the history periods, each holding the string resource ID used as its title.
 */
package com.mk.aquafy.history.models

import com.mk.aquafy.R

enum class History(val title: Int) {
    DAY_STREAK(R.string.day_streak),
    WEEK(R.string.week),
    MONTH(R.string.month),
    YEAR(R.string.year),
    TOTAL(R.string.total)
}
