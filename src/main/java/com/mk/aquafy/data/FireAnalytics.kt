/*
 * Sends login and sign-up events to Firebase Analytics through one shared instance, which is
 * created when the object is first used. Each sign-up event carries a fixed list name and a
 * category chosen from the auth option.
 */
package com.mk.aquafy.data

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.mk.aquafy.bases.BaseApp
import com.mk.aquafy.utilities.AuthOption

object FireAnalytics {
    enum class FireValues(val key: String) {
        LIST_NAME_SIGN_UP_PROVIDER("sign_up_provider"),
        LIST_NAME_SIGN_UP_PROVIDER_ANONYMOUS("sign_up_provider_anonymous"),
        LIST_NAME_SIGN_UP_PROVIDER_GOOGLE("sign_up_provider_google"),
        LIST_NAME_SIGN_UP_PROVIDER_GOOGLE_LINKED("sign_up_provider_google_linked");
    }

    /**
     * BaseApp.ctx is read once, when the object is first accessed.
     */
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(BaseApp.ctx)

    fun logLogin() {
        analytics.logEvent("login", Bundle())
    }

    fun logSignUp(authOption: AuthOption) {
        with(Bundle()) {
            putString("item_list_name", FireValues.LIST_NAME_SIGN_UP_PROVIDER.key)
            // The when has no else, so it covers every AuthOption value; for example,
            // GOOGLE_LINKED sends item_category "sign_up_provider_google_linked".
            val category = when (authOption) {
                AuthOption.ANONYMOUS -> FireValues.LIST_NAME_SIGN_UP_PROVIDER_ANONYMOUS
                AuthOption.GOOGLE -> FireValues.LIST_NAME_SIGN_UP_PROVIDER_GOOGLE
                AuthOption.GOOGLE_LINKED -> FireValues.LIST_NAME_SIGN_UP_PROVIDER_GOOGLE_LINKED
            }
            putString("item_category", category.key)
            analytics.logEvent("sign_up", this)
        }
    }
}
