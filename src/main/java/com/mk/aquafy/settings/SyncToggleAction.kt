/*
 * On toggle, asks the view model's health services to update, ignoring checked.
 */
package com.mk.aquafy.settings

internal class SyncToggleAction(val fragment: SettingsFragment) : (Boolean) -> Unit {

  override fun invoke(checked: Boolean) {
    fragment.viewModel.healthServices.update()
  }
}
