package app.billing

/**
 * Product SKU lists used by the billing code.
 */
object SkuLists {
    val premiumSkus = listOf("premium_sub_1", "premium_sub_3", "premium_sub_6",
        "premium_sub_12", "premium_lifetime")

    val allPremiumSkus = premiumSkus
    val pendingSkus = mutableListOf<String>()
    val oneTimeSkus =
            listOf("premium_lifetime", "donation_coffee", "donation_lunch")

}
