/*
 * Shows a full-screen interstitial ad on a random share of calls, but not to premium users. The
 * init block runs once, when AdHelper is first used, so its MobileAds settings apply to every load
 * this object starts. showInterstitial checks isPremium and a random draw, then starts an
 * asynchronous load, and InterstitialLoadCallback shows the ad over the caller's activity once it
 * arrives.
 */
package com.mk.aquafy.utilities

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.drinks.isPremium
import kotlin.random.Random

object AdHelper {

    init {
        // Limits content to the G rating and marks requests as under-age and child-directed; this
        // configuration is global to MobileAds.
        val configuration =
            RequestConfiguration.Builder()
                .setTestDeviceIds(listOf("YOUR_TEST_DEVICE_ID"))
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                .build()
        MobileAds.setRequestConfiguration(configuration)
    }

    /**
     * Returns at once; any ad appears later, from the callback, and only if loading succeeds.
     */
    fun showInterstitial(act: Activity, chance: Float = 0.5F) {
        // isPremium is checked first, so premium users use up no random draw.
        if (isPremium() || !isRandomlyEligible(chance)) return
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            act,
            "YOUR_INTERSTITIAL_AD_UNIT_ID",
            adRequest,
            InterstitialLoadCallback(act)
        )
    }

    /**
     * nextInt(10) yields 0 through 9, and values below the border pass. With chance 0.5 the border
     * is 5.0, so five of ten draws pass; 0 passes none, and 1.0 passes all.
     */
    private fun isRandomlyEligible(chance: Float): Boolean {
        val howMuchIsChance = 10
        val toOneOut = Random.nextInt(howMuchIsChance)
        // Draws are compared to a Float, so chance 0.25 gives border 2.5 and draws 0, 1 and 2
        // pass, three in ten; any chance above 1 passes all draws and any below 0 passes none.
        val border = chance * howMuchIsChance
        return toOneOut < border
    }

    class InterstitialLoadCallback(private val activity: Activity) : InterstitialAdLoadCallback() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            // Load failures are ignored.
        }

        /**
         * Shows the ad as soon as it loads, over the activity given to showInterstitial, with no
         * further check.
         */
        override fun onAdLoaded(interstitialAd: InterstitialAd) = interstitialAd.show(activity)
    }
}
