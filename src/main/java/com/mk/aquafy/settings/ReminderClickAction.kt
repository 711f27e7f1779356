package com.mk.aquafy.settings

import android.widget.TextView
import app.ui.binding.ThumbnailRowAltBinding
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.options.DisplayMode
import com.maxkeppeler.sheets.options.OptionsSheet
import com.mk.aquafy.R
import com.mk.aquafy.utilities.ReminderType
import ext.setTitleOrHide
import options.OptionItem

/** Opens reminder selection sheet from settings. */
internal class ReminderClickAction(
    private val fragment: SettingsFragment,
    private val row: ThumbnailRowAltBinding,
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        showReminderSheet(view)
    }

    private fun showReminderSheet(view: TextView) {
        OptionsSheet().apply {
            R3(fragment.requireActivity()) {
                ReminderSheetSetup(fragment, row)(this)
            }
        }
    }

    private class ReminderSheetSetup(
        private val fragment: SettingsFragment,
        private val row: ThumbnailRowAltBinding,
    ) : (OptionsSheet) -> Unit {
        override fun invoke(sheet: OptionsSheet) {
            configureReminderSheet(sheet)
        }

        private fun configureReminderSheet(sheet: OptionsSheet) {
            sheet.apply {
                x3(R.string.reminder_strategy)
                K2(SheetStyle.DIALOG)
                M3(DisplayMode.LIST)
                V3(ReminderType.values().mapTo(ArrayList()) { OptionItem(it.titleRes, it.contentRes) })
                O3(ReminderTypeSelectListener(fragment, row))
            }
        }

        private class ReminderTypeSelectListener(
            private val fragment: SettingsFragment,
            private val row: ThumbnailRowAltBinding,
        ) : (Int, OptionItem) -> Unit {
            override fun invoke(index: Int, option: OptionItem) {
                onReminderTypeSelected(index, option)
            }

            private fun onReminderTypeSelected(index: Int, option: OptionItem) {
                fragment.setReminderType(
                    ReminderType.values()[index],
                )
                row.setTitleOrHide(value = fragment.currentReminderType.titleRes)
                fragment.viewModel.updateReminders()
            }
        }
    }
}
