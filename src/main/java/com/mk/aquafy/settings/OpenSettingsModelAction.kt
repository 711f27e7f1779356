package com.mk.aquafy.settings

internal class OpenSettingsModelAction(private val fragment: SettingsFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.resetApp(fragment.requireActivity())
    }
}
