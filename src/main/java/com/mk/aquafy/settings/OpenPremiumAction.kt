/*
 * Starts the payment activity from the context of the given info sheet.
 */
package com.mk.aquafy.settings

import com.maxkeppeler.sheets.info.InfoSheet
import com.mk.base.pay.PayActivity

internal class OpenPremiumAction(private val sheet: InfoSheet) : () -> Unit {
    override fun invoke() {
        PayActivity.start(sheet.requireContext())
    }
}
