/*
 * Ignores changes to the drink-color accent switch while still serving as its change callback.
 */
package com.mk.aquafy.settings

object DrinkColorAccentNoop : (Boolean) -> Unit {

    private fun onAccentChanged(enabled: Boolean) {
        // No action needed
    }

    override fun invoke(enabled: Boolean) {
        onAccentChanged(enabled)
    }
}
