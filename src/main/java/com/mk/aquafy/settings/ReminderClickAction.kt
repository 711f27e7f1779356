/*
 * Handles a tap on the reminder row by opening a list-style options dialog with one entry per
 * reminder type. The entries are built from ReminderType.values() in declaration order, and the
 * chosen index maps back through the same array, so list order and enum order must match. On
 * confirmation the fragment stores the type, the row title is refreshed from the stored value, and
 * the view model refreshes schedules.
 */
package com.mk.aquafy.settings

import android.widget.TextView
import app.ui.binding.ThumbnailRowAltBinding
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.options.DisplayMode
import com.maxkeppeler.sheets.options.OptionsSheet
import com.mk.aquafy.R
import com.mk.aquafy.utilities.ReminderType
import app.views.ext.setTitleOrHide
import com.maxkeppeler.sheets.options.Option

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
            show(fragment.requireActivity()) {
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
                title(R.string.reminder_strategy)
                style(SheetStyle.DIALOG)
                displayMode(DisplayMode.LIST)
                // Each option carries the type's title and content text and no icon; for example,
                // the third enum constant becomes list entry index 2.
                with(ReminderType.values().mapTo(ArrayList()) { Option(null, it.titleRes, it.contentRes) })
                onPositive(ReminderTypeSelectListener(fragment, row))
            }
        }

        private class ReminderTypeSelectListener(
            private val fragment: SettingsFragment,
            private val row: ThumbnailRowAltBinding,
        ) : (Int, Option) -> Unit {
            override fun invoke(index: Int, option: Option) {
                onReminderTypeSelected(index, option)
            }

            private fun onReminderTypeSelected(index: Int, option: Option) {
                fragment.setReminderType(
                    ReminderType.values()[index],
                )
                row.setTitleOrHide(stringId = fragment.getReminderType().titleRes)
                // The refresh runs after the new type is stored, so it runs against the updated
                // setting.
                fragment.viewModel.refreshSchedules()
            }
        }
    }
}
