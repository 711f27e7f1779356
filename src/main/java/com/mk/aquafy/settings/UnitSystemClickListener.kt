/*
 * On a row click, shows a dialog listing every unit system, then saves the pick through the
 * fragment and retitles the row.
 */
package com.mk.aquafy.settings

import android.widget.TextView
import app.ui.binding.ThumbnailRowBinding
import app.views.ext.setTitleOrDefault
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.options.DisplayMode
import com.maxkeppeler.sheets.options.Option
import com.maxkeppeler.sheets.options.OptionsSheet
import com.mk.aquafy.R
import com.mk.aquafy.utilities.UnitSystem

internal class UnitSystemClickListener(
  val fragment: SettingsFragment,
  val row: ThumbnailRowBinding,
) : (TextView) -> Unit {

  override fun invoke(view: TextView) {
    OptionsSheet().show(fragment.requireActivity()) {
      title(R.string.unit_system)
      style(SheetStyle.DIALOG)
      displayMode(DisplayMode.LIST)
      // Options follow UnitSystem.values() order, so onPositive's index maps straight back; for
      // example, index 1 selects UnitSystem.values()[1].
      with(UnitSystem.values().mapTo(ArrayList()) { Option(it.textRes) })
      onPositive { index, _ ->
        // Store the chosen system and show its label on the row
        fragment.setUnitSystem(UnitSystem.values()[index])
        // The title is read back from getUnitSystem after saving, so the row shows what the
        // fragment reports.
        row.setTitleOrDefault(stringId = fragment.getUnitSystem().textRes)
      }
    }
  }
}
