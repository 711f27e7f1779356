/*
 * Describes two app sections, each with a title, an icon, a fab icon and an animated icon, and
 * builds the fragment for a section.
 */
package com.mk.aquafy.utilities

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.mk.aquafy.R
import com.mk.aquafy.day.DayFragment
import com.mk.aquafy.history.HistoryFragment

enum class Functionality(
    @StringRes
    val title: Int,
    @DrawableRes
    val drawableRes: Int,
    @DrawableRes
    val fabDrawableRes: Int?,
    @DrawableRes
    val drawableAnimRes: Int
) {
    DAY(R.string.board, R.drawable.ic_water, R.drawable.ic_water_plus, R.drawable.ic_anim_water),
    STATISTICS(R.string.statistics, R.drawable.ic_statistics, R.drawable.ic_statistics, R.drawable.ic_anim_statistics);

    /**
     * This is a getter, so every read creates a new fragment; a caller that needs one instance
     * must keep it.
     */
    val instance: Fragment
        get() = when(this) {
            DAY -> DayFragment()
            STATISTICS -> HistoryFragment()
        }
}
