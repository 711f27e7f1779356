/*
 * Shared lists: trust items taken from every Trust value, and replaceable carousel options.
 */
package app.ui

import com.mk.base.utils.Trust

var trustItems: List<TrustInfo> = Trust.values().toList()
    private set

var options: List<TrustCarouselModel> = listOf()
