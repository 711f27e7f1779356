/*
 * Builds a profile row for one settings page, with the page's title, description subtitle and
 * icon.
 */
package com.mk.aquafy.settings

import app.ui.binding.ProfileRowBinding
import app.views.ext.setDrawableIcon
import app.views.ext.setOnDefaultClick
import app.views.ext.setSubtitle
import app.views.ext.setTitle
import com.mk.aquafy.utilities.SettingsPage

internal class SettingsPageGroupWithDesc(
    private val page: SettingsPage,
    private val fragment: SettingsFragment
) : (ProfileRowBinding) -> Unit {
    override fun invoke(group: ProfileRowBinding) {
        group.setTitle(page.textRes)
        group.setSubtitle(page.descRes)
        group.setDrawableIcon(page.drawableRes)
        // A click navigates to the shown page through the fragment's nav controller, the same way
        // SettingsPageGroup does with its own action.
        group.setOnDefaultClick(OpenSettingsPageItem(fragment, page))
    }
}
