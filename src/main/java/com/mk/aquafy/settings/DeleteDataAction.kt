/*
 * Starts data deletion through the view model, passing the activity that hosts the sheet.
 */
package com.mk.aquafy.settings

import com.maxkeppeler.sheets.info.InfoSheet

internal class DeleteDataAction(val fragment: SettingsFragment, val sheet: InfoSheet) : () -> Unit {

  override fun invoke() {
    fragment.viewModel.deleteData(sheet.requireActivity())
  }
}
