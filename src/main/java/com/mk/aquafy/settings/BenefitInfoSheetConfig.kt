package com.mk.aquafy.settings

import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet
import com.mk.aquafy.R
import com.mk.aquafy.utilities.Benefit

internal class BenefitInfoSheetConfig(
    private val benefit: Benefit
) : (InfoSheet) -> Unit {
    override fun invoke(sheet: InfoSheet) {
        sheet.style(SheetStyle.DIALOG)
        sheet.D3(benefit.drawableRes)
        sheet.x3(benefit.title)
        sheet.B3(benefit.description)
        sheet.e3("")

        sheet.E3(R.string.premium, OpenPremiumAction(sheet))
    }
}
