/*
 * Shared lists: trust items taken from every Trust value, and replaceable carousel options.
 */
package app.ui

import com.mk.base.utils.Trust

object CatalogData {

var trustItems: List<TrustInfo> = Trust.values().toList()
    private set

var options: List<TrustCarouselModel> = listOf()

fun trustItems() = trustItems

fun benefitItems(): List<TrustInfo> = com.mk.aquafy.utilities.Benefit.values().toList()
}
