/*
 * Drives the settings screens through GuestApp the way a user would. open() taps the main screen's
 * bottom-bar button, then the rows of the requested path, and checks the fragment's page argument.
 * tap, find, inSheet, pick and pickTime act on visible text and on the bottom sheet. Each test
 * then checks what a tap changed: a stored preference, the shown text, the next started activity,
 * or the alarm and notification shadows. The GuestApp is created lazily by open(), or explicitly
 * before open() when the account must be set up first, and preferences are reset after each test.
 */
package com.mk.aquafy.settings

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageButton
import android.widget.NumberPicker
import android.widget.TimePicker
import app.hydration.DrinkHelper
import app.ui.ContextUtils
import app.ui.PreferenceHelper
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.history.GuestApp
import com.mk.aquafy.login.LoginFragment
import com.mk.aquafy.main.NavDirectionsFactory
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.splash.SplashActivity
import com.mk.aquafy.utilities.ReminderType
import com.mk.aquafy.utilities.SettingsPage
import com.mk.aquafy.utilities.UnitSystem
import com.mk.base.pay.PayActivity
import com.mk.base.utils.BasePreference
import com.mk.base.utils.theme.Theme
import com.mk.base.utils.theme.ThemeMode
import java.io.File
import java.time.LocalDate
import java.util.Base64
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Each settings page, opened from the main screen as a user opens it, and each row used as a user uses it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class SettingsPagesTest {
    private lateinit var ui: GuestApp
    /**
     * The cast fails if the current screen is not the settings fragment, for example while the
     * login screen is shown.
     */
    private val page get() = ui.screen as SettingsFragment
    private val alarms get() = shadowOf(ui.app.getSystemService(AlarmManager::class.java)).scheduledAlarms

    @After
    fun resetPreferences() = PreferenceHelper.reset()

    /**
     * Rows are found by their displayed text, so resource ids become strings before tapping.
     */
    private fun text(id: Int) = ui.app.getString(id)

    private fun tap(id: Int) = ui.tap(page.requireView(), text(id))

    /** Opens settings from the bottom bar of the main screen, then the rows of [path]. */
    private fun open(vararg path: SettingsPage): View {
        // Created only once per test, so later calls reuse the same app and navigation state.
        if (!::ui.isInitialized) ui = GuestApp()
        val bar = ui.main.findViewById<BottomAppBar>(R.id.bottomAppBar)
        (0 until bar.childCount).map(bar::getChildAt).first { it is ImageButton }.performClick()
        ui.idle()
        path.forEach { tap(it.textRes) }
        // With an empty path, the page must be HOME.
        assertEquals(path.lastOrNull() ?: SettingsPage.HOME, page.args.page)
        return page.requireView()
    }

    /**
     * Depth-first search that returns the first view of the given type, or null when the tree has
     * none.
     */
    private fun <T : View> find(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    private fun <T : View> inSheet(type: Class<T>): T {
        // Waits for the sheet's view to exist. The !! below then fails the test if the sheet lacks
        // the requested view type.
        assertTrue(ui.until { ui.sheet()?.view != null })
        return find(ui.sheet()!!.requireView(), type)!!
    }

    private fun pick(index: Int) {
        // Clicks the list item at that index with no view and id 0, as a user's pick would.
        inSheet(AbsListView::class.java).performItemClick(null, index, 0)
        ui.idle()
    }

    private fun pickTime(hour: Int, minute: Int): Long {
        inSheet(TimePicker::class.java).apply { this.hour = hour; this.minute = minute }
        ui.tap(ui.sheet()!!.requireView(), text(android.R.string.ok))
        // Returns the chosen time as milliseconds after midnight, for example 21:30 gives
        // 75,600,000 + 1,800,000 = 77,400,000.
        return TimeUnit.HOURS.toMillis(hour.toLong()) + TimeUnit.MINUTES.toMillis(minute.toLong())
    }

    /**
     * Each call consumes the next started intent, so it returns null once all have been read.
     */
    private fun started(): Intent? = shadowOf(ui.app).nextStartedActivity

    /**
     * Consumes the started intent and requires it to target SplashActivity, meaning the app
     * restarted.
     */
    private fun assertRestarted() = assertEquals(SplashActivity::class.java.name, started()?.component?.className)

    @Test
    fun homeShowsTheSectionsAndOpensEachPage() {
        val home = open()
        listOf(R.string.appearance, R.string.functionality, R.string.other).forEach { assertNotNull(ui.find(home, text(it))) }
        listOf(
            SettingsPage.GENERAL, SettingsPage.GENERAL_APPEARANCE_APP, SettingsPage.REMINDERS, SettingsPage.INTEGRATIONS,
            SettingsPage.ACCOUNT, SettingsPage.ACCESS, SettingsPage.ABOUT
        ).forEach {
            tap(it.textRes)
            assertEquals(it, page.args.page)
            // Back returns to the settings home before the next row is tried.
            ui.main.onBackPressed()
            ui.idle()
            assertEquals(SettingsPage.HOME, page.args.page)
        }
    }

    @Test
    fun generalStoresTheUnitSystemWhereTheAppReadsIt() {
        open(SettingsPage.GENERAL)
        tap(R.string.unit_system)
        // The enum ordinal is used as the list index, so the list order must match UnitSystem's
        // order.
        pick(UnitSystem.IMPERIAL.ordinal)
        assertEquals(UnitSystem.IMPERIAL, DrinkHelper.unitSystem())
        assertNotNull(ui.find(page.requireView(), text(UnitSystem.IMPERIAL.textRes)))
    }

    @Test
    fun appearanceStoresTheThemeSettingsAndRestarts() {
        val view = open(SettingsPage.GENERAL_APPEARANCE_APP)
        tap(R.string.use_drink_color_accent)
        // The default passed is true, so reading false proves a false value was stored.
        assertFalse(PreferenceHelper.getBoolean(Preference.APP_USE_DRINK_COLOR_ACCENT, true))

        // The manual theme rows show only while the theme does not follow the system
        val onlyDay = ui.find(view, text(R.string.use_only_day_theme))!!
        // Hidden at first because following the system theme starts switched on; the tap below
        // turns it off.
        assertFalse(onlyDay.isShown)
        tap(R.string.follow_system_theme)
        assertTrue(onlyDay.isShown)
        assertFalse(PreferenceHelper.getBoolean(BasePreference.APP_THEME_FOLLOW_SYSTEM, true))
        assertRestarted()

        tap(R.string.use_only_night_theme)
        assertEquals(true, ContextUtils.getSystemNightOverride(false))
        assertRestarted()
        tap(R.string.use_only_day_theme)
        assertEquals(false, ContextUtils.getSystemNightOverride(false))
        // Choosing day-only also turns night-only off, so the two never stay set together.
        assertFalse(PreferenceHelper.getBoolean(BasePreference.USE_ONLY_NIGHT_THEME, true))
        assertRestarted()

        tap(R.string.dark_mode_start)
        val start = pickTime(21, 30)
        // 21:30 is stored as 77,400,000 ms.
        assertEquals(start, PreferenceHelper.getLong(BasePreference.NIGHT_MODE_AUTOMATIC_TIME_START, 0))
        // The row shows the stored time as formatted by the page itself.
        assertNotNull(ui.find(view, page.formatTime(start)))
        tap(R.string.dark_mode_end)
        assertEquals(pickTime(6, 45), PreferenceHelper.getLong(BasePreference.NIGHT_MODE_AUTOMATIC_TIME_END, 0))
    }

    @Test
    fun themeListsArePremiumAndAPickAppliesAndRestarts() {
        open(SettingsPage.GENERAL_APPEARANCE_APP, SettingsPage.GENERAL_APPEARANCE_APP_DAY)
        val day = Theme.values().first { it.mode == ThemeMode.DAY }
        tap(day.textRes)
        val sheet = ui.sheet()!!.requireView()
        assertNotNull(ui.find(sheet, text(R.string.benefit_themes)))
        // Without premium the tap only shows the benefits sheet, and the day theme stays
        // unchanged.
        assertNotEquals(day, ContextUtils.getDayTheme())
        ui.tap(sheet, text(R.string.premium))
        assertEquals(PayActivity::class.java.name, started()?.component?.className)

        // With premium stored, the same tap applies the theme directly and restarts.
        PreferenceHelper.putBoolean(BasePreference.PREMIUM_STATUS, true)
        tap(day.textRes)
        assertEquals(day, ContextUtils.getDayTheme())
        assertRestarted()
        ui.nav.navigate(NavDirectionsFactory.settingsDirection(SettingsPage.GENERAL_APPEARANCE_APP_NIGHT))
        ui.idle()
        val night = Theme.values().first { it.mode == ThemeMode.NIGHT }
        tap(night.textRes)
        assertEquals(night, ContextUtils.getNightTheme())
        assertRestarted()
    }

    @Test
    fun remindersStoreTheirSettingsAndAStrategyChangeReArms() {
        val view = open(SettingsPage.REMINDERS)
        val notifications = ui.app.getSystemService(NotificationManager::class.java)
        // The permanent notification is identified by the id Int.MAX_VALUE - 20.
        fun permanentShown() = notifications.activeNotifications.any { it.id == Int.MAX_VALUE - 20 }
        tap(R.string.show_permanent_notification)
        // It starts on, so the first tap turns it off and its notification disappears.
        assertFalse(PreferenceHelper.getBoolean(Preference.PERMANENT_NOTIFICATION, true))
        assertTrue(ui.until { !permanentShown() })
        tap(R.string.show_permanent_notification)
        assertTrue(ui.until { permanentShown() })

        // Capacity is the first strategy: its drink size comes from the templates
        tap(R.string.average_drink_capacity)
        pick(1)
        val templates = DrinkHelper.toTemplates(runBlocking { ui.repo.getDrinkTemplatesRaw() })
        // Picking index 1 stores the capacity of the second template as the reminder drink size.
        assertEquals(templates[1].capacityInMlRaw.toLong(), PreferenceHelper.getLong(Preference.REMINDER_DRINK_CAPACITY, 0))

        val capacityRow = ui.find(view, text(R.string.average_drink_capacity))!!
        val intervalRow = ui.find(view, text(R.string.time_interval))!!
        tap(R.string.reminder_strategy)
        pick(ReminderType.NONE.ordinal)
        // NONE hides both strategy rows and clears every alarm.
        assertFalse(capacityRow.isShown || intervalRow.isShown)
        assertTrue(ui.until { alarms.isEmpty() })
        tap(R.string.reminder_strategy)
        pick(ReminderType.TIME.ordinal)
        // The strategy is stored under its enum name.
        assertEquals(ReminderType.TIME.name, PreferenceHelper.getString(Preference.REMINDER_TYPE, ""))
        assertTrue(intervalRow.isShown && !capacityRow.isShown)
        assertTrue(ui.until { alarms.isNotEmpty() })

        tap(R.string.time_interval)
        inSheet(NumberPicker::class.java).value = 3
        ui.tap(ui.sheet()!!.requireView(), text(android.R.string.ok))
        // A picker value of 3 is stored as 3 hours, 10,800,000 ms.
        assertEquals(TimeUnit.HOURS.toMillis(3), PreferenceHelper.getLong(Preference.REMINDER_TIME_INTERVAL, 0))
        tap(R.string.reminders_start_time)
        // 7:15 is 25,200,000 + 900,000 = 26,100,000 ms. The 22:00 below is 79,200,000 ms.
        assertEquals(pickTime(7, 15), PreferenceHelper.getLong(Preference.REMINDER_TIME_START, 0))
        tap(R.string.reminders_end_time)
        assertEquals(pickTime(22, 0), PreferenceHelper.getLong(Preference.REMINDER_TIME_END, 0))
    }

    @Test
    fun integrationPagesSwitchTheirServicesOn() {
        open(SettingsPage.INTEGRATIONS, SettingsPage.INTEGRATIONS_GOOGLE_FIT)
        tap(R.string.enable_google_fit)
        assertNotNull("asks for the Google Fit permission", started())
        ui.main.onBackPressed()
        ui.idle()

        tap(SettingsPage.INTEGRATIONS_FITBIT.textRes)
        tap(R.string.enable_fitbit)
        assertTrue(PreferenceHelper.getBoolean(Preference.FITBIT, false))
        // The Fitbit authorize page opens only after the preference is set, so its started intent
        // is polled for.
        assertTrue(ui.until { started()?.dataString?.contains("oauth2/authorize") == true })

        // Samsung Health and Awake pages as the navigation graph opens them
        listOf(
            Triple(SettingsPage.INTEGRATIONS_SAMSUNG_HEALTH, R.string.enable_samsung_health, Preference.SAMSUNG_HEALTH),
            Triple(SettingsPage.INTEGRATIONS_AWAKE, R.string.enable_awake, Preference.AWAKE)
        ).forEach { (target, switch, key) ->
            ui.nav.navigate(NavDirectionsFactory.settingsDirection(target))
            ui.idle()
            tap(switch)
            assertTrue(PreferenceHelper.getBoolean(key, false))
        }
    }

    @Test
    fun guestAccountShowsFreeLinksFromSettingsAndDeletesAllData() {
        val view = open(SettingsPage.ACCOUNT)
        // A guest account shows the unknown-username text.
        assertNotNull(ui.find(view, text(R.string.account_username_unknown)))
        ui.tap(view, text(R.string.free))
        assertEquals(PayActivity::class.java.name, started()?.component?.className)

        tap(R.string.login_now)
        assertEquals(text(R.string.maybe_later), ui.find((ui.screen as LoginFragment).requireView(), text(R.string.maybe_later))?.text)
        ui.main.onBackPressed()
        ui.idle()

        // A stored drink and a non-default unit system give the deletion something whose removal
        // can be checked.
        val saved = ui.repo.addDrink(Drink(title = "Water"), LocalDate.now())
        assertTrue(ui.until { saved.value != null })
        PreferenceHelper.putString(Preference.UNIT_SYSTEM, UnitSystem.IMPERIAL.name)
        // A deletion that can't be stored leaves the user signed in, with no restart
        val blocked = File(ui.app.filesDir, "firestore.json.tmp").apply { mkdirs() }
        tap(R.string.delete_all_data)
        ui.tap(ui.sheet()!!.requireView(), text(R.string.delete))
        // Waits the whole timeout and requires that no restart activity was started.
        assertFalse(ui.until { shadowOf(ui.app).peekNextStartedActivity() != null })
        assertTrue(ui.repo.isSignedIn())
        // Removing the directory lets the second attempt go through.
        blocked.delete()
        tap(R.string.delete_all_data)
        ui.tap(ui.sheet()!!.requireView(), text(R.string.delete))
        assertTrue(ui.until { shadowOf(ui.app).peekNextStartedActivity() != null })
        assertRestarted()
        assertFalse(ui.repo.isSignedIn())
        // Preferences are cleared, so the default "" comes back.
        assertEquals("", PreferenceHelper.getString(Preference.UNIT_SYSTEM, ""))
        // A fresh anonymous sign-in allows today's history to be read, and it must be empty.
        FirebaseAuth.getInstance().signInAnonymously()
        assertTrue(runBlocking { ui.repo.getFullHistoryDayRaw(LocalDate.now()) }.drinks.isEmpty())
    }

    @Test
    fun googleAccountShowsTheUserSignsOutAndOpensTheLegalTexts() {
        ui = GuestApp()
        val claims = """{"sub":"42","name":"Ada","email":"ada@example.com"}"""
        // An unsigned token whose middle part is the base64url-encoded claims, so the linked
        // account carries that name and e-mail.
        val token = "h." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + ".s"
        FirebaseAuth.getInstance().currentUser!!.linkWithCredential(GoogleAuthProvider.getCredential(token, null))
        val view = open(SettingsPage.ACCOUNT)
        assertNotNull(ui.find(view, "Ada"))
        assertNotNull(ui.find(view, "ada@example.com"))

        tap(R.string.terms_and_conditions)
        assertEquals(text(R.string.terms_and_conditions_url), started()?.dataString)
        tap(R.string.privacy_policy)
        assertEquals(text(R.string.privacy_policy_url), started()?.dataString)

        PreferenceHelper.putString(Preference.REMINDER_TYPE, ReminderType.TIME.name)
        // Arms time-based reminders, so sign-out's clearing of alarms can be seen.
        page.viewModel.refreshSchedules()
        assertTrue(ui.until { alarms.isNotEmpty() })
        tap(R.string.sign_out)
        assertTrue(ui.until { alarms.isEmpty() })
        assertFalse(ui.repo.isSignedIn())
        // Sign-out clears the stored reminder strategy along with the alarms.
        assertEquals("", PreferenceHelper.getString(Preference.REMINDER_TYPE, ""))
        assertRestarted()
    }

    @Test
    fun accessRowsOpenTheirSystemSettings() {
        val autoStart = ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        // Registering this component lets the auto-start row resolve it; the exact component is
        // asserted below.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addActivityIfNotPresent(autoStart)
        open(SettingsPage.ACCESS)
        tap(R.string.ignore_battery_optimizations)
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, started()?.action)
        tap(R.string.enable_auto_start)
        assertEquals(autoStart, started()?.component)
        tap(R.string.do_not_disturb_access)
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, started()?.action)
    }

    @Test
    fun aboutRowsOpenTheStoreTheLinksAndTheFeedbackMail() {
        val mailApp = ComponentName("mail.app", "mail.app.Compose")
        // A mail activity accepting SENDTO with a mailto scheme, so the feedback intent has a
        // handler.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(mailApp)
            addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SENDTO).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("mailto")
            })
        }
        open(SettingsPage.ABOUT)
        tap(R.string.rate)
        // The store link is the store URL with the app's package name appended.
        assertEquals(text(R.string.store_url) + ui.app.packageName, started()?.dataString)
        mapOf(
            R.string.instagram to R.string.instagram_url, R.string.reddit to R.string.reddit_url,
            R.string.website to R.string.website_url, R.string.social_profiles to R.string.url_social_profiles
        ).forEach { (row, url) ->
            tap(row)
            assertEquals(text(url), started()?.dataString)
        }

        tap(R.string.mail)
        // The mail row first shows a sheet and starts nothing until continue is tapped.
        assertNull(started())
        ui.tap(ui.sheet()!!.requireView(), text(R.string.action_continue))
        val mail = started()!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mail intent's data is "mailto:" followed by the mail_url string.
        assertEquals("mailto:" + text(R.string.mail_url), mail.dataString)
    }
}
