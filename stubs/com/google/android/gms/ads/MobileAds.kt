// Stand-in for the Google Mobile Ads SDK's MobileAds (no ad service here).
package com.google.android.gms.ads

object MobileAds {
    @JvmStatic
    fun setRequestConfiguration(configuration: RequestConfiguration) {}
}
