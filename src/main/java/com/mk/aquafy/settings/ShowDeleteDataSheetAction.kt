/*
 * No-argument callback that has the settings fragment show its delete-data sheet.
 */
package com.mk.aquafy.settings

internal class ShowDeleteDataSheetAction(private val fragment: SettingsFragment) : () -> Unit {

    override fun invoke() {
        fragment.showDeleteDataSheet()
    }
}
