/*
 * Binds a row for a page with its title and header icon. A tap only shows a long toast with fixed
 * text and does not navigate, so the page's destination is never opened from here.
 */
package com.mk.aquafy.settings

import android.widget.Toast
import com.mk.aquafy.utilities.SettingsPage
import app.views.ext.setHeaderIcon
import app.views.ext.setOnDefaultClick
import app.views.ext.setTitle
import app.ui.binding.ProfileRowBinding

internal class SamsungHealthPageGroup(
    private val page: SettingsPage,
    private val fragment: SettingsFragment
) : (ProfileRowBinding) -> Unit {

    override fun invoke(row: ProfileRowBinding) {
        row.setTitle(page.textRes)
        row.setHeaderIcon(page.drawableRes)
        row.setOnDefaultClick {
            Toast.makeText(fragment.requireContext(), "Coming later", Toast.LENGTH_LONG).show()
        }
    }
}
