/*
 * Gives layout resource ids names of their own; @JvmField turns each into a public static field,
 * so Java callers read LayoutIds.mainScreen without a getter.
 */
package res

import com.mk.aquafy.R

/** Layouts of the pay list's Epoxy models and of the row and card bindings. */
object LayoutIds {
    /**
     * Field names need not match the layout they hold: customerItem holds card_item and
     * payPlanItem holds card_divider.
     */
    @JvmField val customerItem = R.layout.card_item
    @JvmField val payHeaderItem = R.layout.two_line
    @JvmField val payPlanItem = R.layout.card_divider
    @JvmField val payBenefitItem = R.layout.circle_icon_card
    @JvmField val detailCard = R.layout.detail_card
    @JvmField val dividerRow = R.layout.divider_row
    @JvmField val iconRow = R.layout.icon_row
    @JvmField val listScreen = R.layout.list_screen
    @JvmField val mainScreen = R.layout.main_screen
    @JvmField val pageRow = R.layout.page_row
    @JvmField val profileRow = R.layout.profile_row
    @JvmField val switchRow = R.layout.switch_row
    @JvmField val thumbnailRow = R.layout.thumbnail_row
    @JvmField val thumbnailRowAlt = R.layout.thumbnail_row_alt
}
