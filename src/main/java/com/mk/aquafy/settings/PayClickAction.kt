/*
 * A click handler for a TextView that ignores the clicked view and starts PayActivity from the
 * fragment's context.
 */
package com.mk.aquafy.settings

import android.widget.TextView
import com.mk.base.pay.PayActivity

internal class PayClickAction(private val fragment: SettingsFragment) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        PayActivity.start(fragment.requireContext())
    }
}
