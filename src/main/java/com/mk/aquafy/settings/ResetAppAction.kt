/*
 * Asks the view model to reset the app, passing the hosting activity.
 */
package com.mk.aquafy.settings

internal class ResetAppAction(private val fragment: SettingsFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.resetApp(fragment.requireActivity())
    }
}
