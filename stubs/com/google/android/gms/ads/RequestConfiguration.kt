// Stand-in for the Google Mobile Ads SDK's RequestConfiguration (no ad service here).
package com.google.android.gms.ads

class RequestConfiguration private constructor() {
    /**
     * The setters ignore their arguments, which the SDK's builder keeps.
     */
    class Builder {
        fun setTestDeviceIds(ids: List<String>?) = this
        fun setMaxAdContentRating(rating: String?) = this
        fun setTagForUnderAgeOfConsent(tag: Int) = this
        fun setTagForChildDirectedTreatment(tag: Int) = this
        fun build() = RequestConfiguration()
    }

    companion object {
        const val MAX_AD_CONTENT_RATING_G = "G"
        const val TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE = 1
        const val TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1
    }
}
