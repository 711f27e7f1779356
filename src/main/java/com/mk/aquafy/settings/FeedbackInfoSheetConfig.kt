package com.mk.aquafy.settings

import com.maxkeppeler.sheets.info.InfoSheet
import com.mk.aquafy.R

internal class FeedbackInfoSheetConfig(
    private val subject: String,
    private val body: String
) : (InfoSheet) -> Unit {
    override fun invoke(sheet: InfoSheet) {
        sheet.x3(R.string.mail)
        sheet.B3(R.string.feedback_info)
        sheet.d3(R.string.cancel)
        sheet.E3(R.string.action_continue, SendFeedbackAction(sheet, subject, body))
    }
}
