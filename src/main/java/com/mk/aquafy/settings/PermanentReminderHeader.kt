/*
 * A stateless singleton that sets the permanent reminder string as a divider row's header title;
 * with no state, one instance serves any row.
 */
package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import com.mk.aquafy.R
import app.views.ext.setTitle
import app.views.ext.setHeaderTitle

/** Sets up the permanent reminder header. */
internal object PermanentReminderHeader : (DividerRowBinding) -> Unit {
    override fun invoke(row: DividerRowBinding) {
        addPermanentReminderHeader(row)
    }

    private fun addPermanentReminderHeader(row: DividerRowBinding) {
        row.setHeaderTitle(R.string.permanent_reminder)
    }
}
