/*
 * Sets up an info sheet that describes one premium benefit. It shows the sheet as a dialog with
 * the benefit's drawable, title and description.
 */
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
        sheet.drawable(benefit.drawableRes)
        sheet.title(benefit.title)
        sheet.content(benefit.description)
        sheet.onNegative("")

        // The positive button keeps a reference to this sheet, so the premium screen can be
        // launched from the sheet's context.
        sheet.onPositive(R.string.premium, OpenPremiumAction(sheet))
    }
}
