/*
 * A stateless singleton that puts the recurring reminders string in a divider row's header title;
 * with no state, it can be reused for any row.
 */
package com.mk.aquafy.settings

import app.ui.binding.DividerRowBinding
import com.mk.aquafy.R
import app.views.ext.setTitle
import app.views.ext.setHeaderTitle

/** Sets up the recurring reminders header. */
internal object RecurringRemindersHeader : (DividerRowBinding) -> Unit {
    override fun invoke(row: DividerRowBinding) {
        addRecurringRemindersHeader(row)
    }

    private fun addRecurringRemindersHeader(row: DividerRowBinding) {
        row.setHeaderTitle(R.string.recurring_reminders)
    }
}
