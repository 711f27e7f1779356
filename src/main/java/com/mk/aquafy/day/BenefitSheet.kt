/*
 * Configures an info sheet as a dialog showing the benefit's drawable, title and description, with
 * the premium string on the positive button wired to a DayFragmentPremiumAction for the given
 * fragment.
 */
package com.mk.aquafy.day

import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet
import com.mk.aquafy.R
import com.mk.aquafy.utilities.Benefit

internal class BenefitSheet(
    private val benefit: Benefit,
    private val fragment: DayFragment
) : (InfoSheet) -> Unit {

    override fun invoke(sheet: InfoSheet) {
        sheet.run {
            style(SheetStyle.DIALOG)
            drawable(benefit.drawableRes)
            title(benefit.title)
            content(benefit.description)
            onNegative("")
            onPositive(
                R.string.premium,
                DayFragmentPremiumAction(fragment)
            )
        }
    }
}
