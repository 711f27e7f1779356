/*
 * Configures the average drink capacity row in settings. It fills in the title, subtitle, stored
 * value and cup icon, sends a tap to the fragment's options sheet, and shows the row only while
 * the capacity reminder type is selected. It then hands the row to the fragment through
 * bindDrinkCapacityRow. The nested click action only forwards the tap to the fragment.
 */
package com.mk.aquafy.settings

import android.widget.TextView
import app.ui.binding.ThumbnailRowBinding
import com.mk.aquafy.R
import com.mk.aquafy.utilities.ReminderType
import app.views.ext.setDrawableIcon
import app.views.ext.onClick
import app.views.ext.setTitleOrDefault
import app.views.ext.setSubtitle
import app.views.ext.setTitle
import app.views.ext.setVisible

/** Sets up the drink capacity row, shown only for the capacity reminder type. */
internal class DrinkCapacityValueSetup(
    private val value: String,
    private val fragment: SettingsFragment,
) : (ThumbnailRowBinding) -> Unit {
    override fun invoke(row: ThumbnailRowBinding) {
        addDrinkCapacityValue(row)
    }

    private fun addDrinkCapacityValue(row: ThumbnailRowBinding) {
        row.setTitle(R.string.average_drink_capacity)
        row.setSubtitle(ReminderType.CAPACITY.contentRes)
        row.setTitleOrDefault(s = value)
        row.setDrawableIcon(R.drawable.ic_drink_cup)
        row.onClick(DrinkCapacityClickAction(fragment))
        // Visibility reflects the reminder type at setup time only; this class does not check it
        // again later.
        row.setVisible(
            fragment.getReminderType() == ReminderType.CAPACITY,
        )
        fragment.bindDrinkCapacityRow(row)
    }

    private class DrinkCapacityClickAction(
        private val fragment: SettingsFragment,
    ) : (TextView) -> Unit {
        override fun invoke(view: TextView) {
            onDrinkCapacityClicked(view)
        }

        private fun onDrinkCapacityClicked(view: TextView) {
            fragment.showOptionsSheet()
        }
    }
}
