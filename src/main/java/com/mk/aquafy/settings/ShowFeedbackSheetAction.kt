/*
 * Shows a new info sheet over the fragment's activity, set up for feedback with the given subject
 * and body.
 */
package com.mk.aquafy.settings

import com.maxkeppeler.sheets.info.InfoSheet

internal class ShowFeedbackSheetAction(
    private val fragment: SettingsFragment,
    private val subject: String,
    private val body: String
) : () -> Unit {
    override fun invoke() {
        InfoSheet().show(
            fragment.requireActivity(),
            null,
            FeedbackInfoSheetConfig(subject, body)
        )
    }
}
