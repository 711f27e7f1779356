package com.mk.aquafy.settings

internal class ModelAction(private val fragment: SettingsFragment) : () -> Unit {

    override fun invoke() {
        fragment.showDeleteDataSheet()
    }
}
