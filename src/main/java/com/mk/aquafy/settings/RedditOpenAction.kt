/*
 * Opens the Reddit address held in a string resource, reading both the address and the context
 * from the fragment on each call.
 */
package com.mk.aquafy.settings

import app.ui.BindingUtils
import com.mk.aquafy.R

class RedditOpenAction(private val fragment: SettingsFragment) : () -> Unit {

    private fun openReddit() {
        val redditUrl = fragment.getString(R.string.reddit_url)
        BindingUtils.openUrl(fragment.requireContext(), redditUrl)
    }

    override fun invoke() {
        openReddit()
    }
}
