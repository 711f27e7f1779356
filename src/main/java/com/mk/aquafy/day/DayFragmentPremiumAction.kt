/*
 * No-argument callback that fires the main view model's premium event.
 */
package com.mk.aquafy.day

internal class DayFragmentPremiumAction(
    private val fragment: DayFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.mainViewModel.premiumEvent.call()
    }
}
