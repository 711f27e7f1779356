package com.mk.aquafy.settings

import android.widget.TextView
import app.ui.binding.ThumbnailRowBinding
import com.mk.aquafy.R
import com.mk.aquafy.utilities.ReminderType
import ext.setDrawableIcon
import ext.setOnTextClick
import ext.setTitleOrDefault
import ext.setValueSubtitle
import ext.setValueTitle
import ext.setVisible

/** Sets up the drink capacity row, shown only for the capacity reminder type. */
internal class DrinkCapacityValueSetup(
    private val value: String,
    private val fragment: SettingsFragment,
) : (ThumbnailRowBinding) -> Unit {
    override fun invoke(row: ThumbnailRowBinding) {
        addDrinkCapacityValue(row)
    }

    private fun addDrinkCapacityValue(row: ThumbnailRowBinding) {
        row.setValueTitle(R.string.average_drink_capacity)
        row.setValueSubtitle(ReminderType.CAPACITY.contentRes)
        row.setTitleOrDefault(value = value)
        row.setDrawableIcon(R.drawable.ic_drink_cup)
        row.setOnTextClick(DrinkCapacityClickAction(fragment))
        row.setVisible(
            fragment.currentReminderType == ReminderType.CAPACITY,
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
            fragment.showDrinkCapacityPicker()
        }
    }
}
