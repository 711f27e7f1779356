/*
 * Robolectric tests that build settings rows into a LinearLayout under the day theme and check
 * what they show and store. The switch test enables each health service, adds that service's
 * send-weight row and clicks it once. The row must start checked, and the click must turn off only
 * the send-weight key while the service's own enabled key stays true. The profile-row test builds
 * a home-page group for the about page and reads back its title and subtitle.
 */
package com.mk.aquafy.settings

import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import org.robolectric.RuntimeEnvironment
import app.ui.PreferenceHelper
import app.views.ext.addProfileRow
import app.views.ext.addSwitchRow
import com.mk.aquafy.R
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.utilities.SettingsPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest {

    private val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Day)

    @Test
    fun sendWeightSwitchesSaveTheirOwnKey() {
        val container = LinearLayout(ctx)
        listOf(
            Triple(SendWeightSwitch, Preference.GOOGLE_FIT_SEND_WEIGHT, Preference.GOOGLE_FIT),
            Triple(SendWeightSwitchSetup, Preference.FITBIT_SEND_WEIGHT, Preference.FITBIT),
            Triple(SamsungHealthSendWeightSwitch, Preference.SAMSUNG_HEALTH_SEND_WEIGHT, Preference.SAMSUNG_HEALTH),
        ).forEach { (rowSetup, sendWeight, enabled) ->
            PreferenceHelper.putBoolean(enabled, true)
            val row = container.addSwitchRow(ctx, rowSetup)
            assertTrue(row.toggleSwitch.isChecked)
            row.toggleSwitch.performClick()
            // The default here is true, so this passes only if the click wrote false under the
            // send-weight key.
            assertFalse(PreferenceHelper.getBoolean(sendWeight, true))
            // The default here is false, so this passes only if the click left the service's
            // enabled key holding true.
            assertTrue(PreferenceHelper.getBoolean(enabled, false))
        }
    }

    @Test
    fun homePageRowShowsTitleAboveDescription() {
        val row = LinearLayout(ctx).addProfileRow(ctx, SettingsPageGroupWithDesc(SettingsPage.ABOUT, SettingsFragment()))
        assertEquals(ctx.getString(R.string.about), row.titleText.text.toString())
        assertEquals(ctx.getString(R.string.about_desc), row.subtitleText.text.toString())
    }
}
