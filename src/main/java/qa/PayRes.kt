/*
 * Each object groups ids of one kind: theme attributes, a drawable, plurals, a view id and two
 * sets of strings.
 */
package qa

import com.mk.aquafy.R

/** Resource ids of the pay screen. */
object ColorRes {
    /**
     * These are attribute ids, not colours, and must be resolved against a theme.
     */
    val statusBarColor = R.attr.statusBarColor
    val toolbarIconColor = R.attr.toolbarIconColor
}

object DrawableRes {
    val navigationIcon = R.drawable.ic_navigation_back
}

/**
 * Plural ids, read with getQuantityString and a count.
 */
object PluralRes {
    val months = R.plurals.months
    val years = R.plurals.years
}

object ViewIds {
    val fragmentContainer = R.id.fragmentContainer
}

object StringRes {
    val titleUpgrade = R.string.pay_title_upgrade
    val titleSubscribed = R.string.pay_title_subscribed
    val inputSheetTitle = R.string.pay_input_title
    val inputSheetMessage = R.string.pay_input_message
    val inputSheetPublicOption = R.string.pay_input_public
    val billingErrorTitle = R.string.pay_billing_error_title
    val billingErrorMessage = R.string.pay_billing_error_message
    val subscribedMessage = R.string.pay_subscribed_message
}

/**
 * Like StringRes, these hold string resource ids, not text; getString turns them into text.
 */
object Strings {
    val trustHeaderTitle = R.string.pay_trust_title
    val trustHeaderSubtitle = R.string.pay_trust_subtitle
    val benefitHeaderTitle = R.string.pay_benefit_title
    val benefitHeaderSubtitle = R.string.pay_benefit_subtitle
    val customersHeaderTitle = R.string.pay_customers_title
    val customersHeaderSubtitle = R.string.pay_customers_subtitle
    val plansHeaderTitle = R.string.pay_plans_title
    val plansHeaderSubtitle = R.string.pay_plans_subtitle
    val customerPlanFormat = R.string.pay_customer_plan
}
