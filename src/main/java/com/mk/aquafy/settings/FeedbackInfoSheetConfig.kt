/*
 * Sets up the mail info sheet with a title, an explanation and cancel and continue buttons.
 */
package com.mk.aquafy.settings

import com.maxkeppeler.sheets.info.InfoSheet
import com.mk.aquafy.R

internal class FeedbackInfoSheetConfig(
    private val subject: String,
    private val body: String
) : (InfoSheet) -> Unit {
    override fun invoke(sheet: InfoSheet) {
        sheet.title(R.string.mail)
        sheet.content(R.string.feedback_info)
        sheet.onNegative(R.string.cancel)
        // Continue passes the stored subject and body on to send an email through this sheet's
        // context.
        sheet.onPositive(R.string.action_continue, SendFeedbackAction(sheet, subject, body))
    }
}
