/*
 * Lists three reminder modes, each with a title and a content string; NONE is an ordinary
 * constant, not null.
 */
package com.mk.aquafy.utilities

import androidx.annotation.StringRes
import com.mk.aquafy.R

enum class ReminderType(
    @StringRes
    val titleRes: Int,
    @StringRes
    val contentRes: Int
) {
    CAPACITY(R.string.reminder_capacity_interval, R.string.reminder_capacity_interval_content),
    TIME(R.string.reminder_time_interval, R.string.reminder_time_interval_content),
    NONE(R.string.reminder_none, R.string.reminder_none_content)
}
