package res

import com.mk.aquafy.R

/** Layouts of the pay list's Epoxy models. */
object LayoutIds {
    @JvmField val customerItem = R.layout.card_item
    @JvmField val payHeaderItem = R.layout.two_line
    @JvmField val payPlanItem = R.layout.card_divider
    @JvmField val payBenefitItem = R.layout.circle_icon_card
}
