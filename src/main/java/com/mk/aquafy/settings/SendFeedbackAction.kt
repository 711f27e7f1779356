/*
 * Sends an email with the stored subject and body from the sheet's context.
 */
package com.mk.aquafy.settings

import app.ui.BindingUtils
import com.maxkeppeler.sheets.info.InfoSheet

internal class SendFeedbackAction(
    private val sheet: InfoSheet,
    private val subject: String,
    private val body: String
) : () -> Unit {
    override fun invoke() {
        BindingUtils.sendEmail(sheet.requireContext(), subject, body)
    }
}
