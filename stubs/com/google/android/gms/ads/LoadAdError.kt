// Stand-in for the Google Mobile Ads SDK's LoadAdError (no ad service here).
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String)
