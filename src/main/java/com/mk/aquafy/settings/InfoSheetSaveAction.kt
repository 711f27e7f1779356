package com.mk.aquafy.settings

import com.maxkeppeler.sheets.info.InfoSheet

internal class InfoSheetSaveAction(val fragment: SettingsFragment, val sheet: InfoSheet) : () -> Unit {

  override fun invoke() {
    fragment.viewModel.deleteData(sheet.requireActivity())
  }
}
