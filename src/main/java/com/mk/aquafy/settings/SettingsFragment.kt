/*
 * Builds every settings screen inside one fragment. The page nav argument picks a build function
 * that appends rows to a shared container; the two theme pages instead swap that container for a
 * grid of themes. Rows hand their clicks and toggles to small action objects that take the
 * fragment and call back into its internal helpers, such as setReminderType, showOptionsSheet,
 * formatTime or navigateToLogin. Row bindings that need later visibility or value changes are kept
 * in nullable fields filled while a page is built, so those helpers only affect rows of the page
 * currently built. Settings are read and written through PreferenceHelper, and theme changes take
 * effect by relaunching the splash activity.
 */
package com.mk.aquafy.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet
import com.maxkeppeler.sheets.options.DisplayMode
import com.maxkeppeler.sheets.options.OptionsSheet
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.main.MainActivity
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.splash.SplashActivity
import com.mk.aquafy.utilities.Benefit
import com.mk.aquafy.utilities.ReminderType
import com.mk.aquafy.utilities.SettingsPage
import com.mk.aquafy.utilities.UnitSystem
import com.mk.base.layoutmanagers.CustomStaggeredGridLayoutManager
import com.mk.base.utils.BasePreference
import com.mk.base.utils.theme.ThemeMode
import app.drinks.isPremium
import app.drinks.defaultReminderInterval
import app.drinks.defaultReminderStart
import app.drinks.defaultReminderEnd
import app.drinks.reminderType
import app.drinks.unitSystem
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentSettingsBinding
import app.hydration.DrinkHelper
import navigation.NavGraphDirections
import com.maxkeppeler.sheets.options.Option
import app.ui.binding.DividerRowBinding
import app.ui.binding.SwitchRowBinding
import app.ui.binding.ThumbnailRowBinding
import themes.ThemeAdapter
import app.ui.BindingUtils
import app.ui.BindingUtils.getDrawableId
import app.ui.PreferenceHelper
import app.ui.ContextUtils
import app.ui.dpToPx
import app.ui.observeOnce
import app.ui.DateFormatter.getFormattedTimeCountdown
import app.views.ext.addProfileRow
import app.views.ext.addDividerRow
import app.views.ext.addPageRow
import app.views.ext.addSwitchRow
import app.views.ext.addThumbnailRowAlt
import app.views.ext.addThumbnailRow
import app.views.ext.loadPhoto
import app.views.ext.setDrawableIcon
import app.views.ext.setTitle
import app.views.ext.setOnDefaultClick
import app.views.ext.onClick
import app.views.ext.setSubtitle
import app.views.ext.switchState
import app.views.ext.setTitleOrDefault
import app.views.ext.setTitleOrHide
import app.views.ext.setVisible
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import app.views.ext.addGroupView
import app.views.ext.addHeaderView
import app.views.ext.addSwitchView
import app.views.ext.addValueView
import app.views.ext.setOnTextClick
import app.views.ext.setSwitchState
import app.views.ext.setSwitchTitle
import app.views.ext.setValue
import app.views.ext.setValueTitle

/**
 * All settings pages are built from one fragment, driven by the [SettingsPage]
 * nav argument. Each page populates the shared root container.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    // ─── Row handles kept for state/visibility toggles ──────────
    internal var onlyDayThemeSwitch: SwitchRowBinding? = null
    /**
     * Like the other theme handles, this stays null unless buildAppearance ran, so
     * setRowsVisible's safe calls change nothing on other pages.
     */
    internal var onlyNightThemeSwitch: SwitchRowBinding? = null
    /**
     * Set inside buildAppearance's night-time header block so the header hides together with the
     * start and end rows.
     */
    internal var nightTimeHeader: DividerRowBinding? = null
    internal var nightModeStartRow: ThumbnailRowBinding? = null
    internal var nightModeEndRow: ThumbnailRowBinding? = null
    /**
     * Filled only through bindIntervalView; setReminderType shows it only while the stored
     * reminder type is TIME.
     */
    internal var intervalRow: ThumbnailRowBinding? = null
    /**
     * Filled only through bindDrinkCapacityRow; setReminderType shows it only while the stored
     * reminder type is CAPACITY.
     */
    internal var drinkCapacityRow: ThumbnailRowBinding? = null
    /**
     * Filled only through bindGoogleFitSwitch; the access-state observer in buildGoogleFit writes
     * its checked state, and drops updates while this is null.
     */
    internal var googleFitSwitch: SwitchRowBinding? = null
    /**
     * The billing observer in buildAccount reads this field on each emission instead of capturing
     * a row, so it updates whatever row buildAccount stored here and ignores emissions while it is
     * null.
     */
    internal var accountStatusRow: ThumbnailRowBinding? = null
    /**
     * Filled only through bindFitbitRow.
     */
    internal var fitbitSwitch: SwitchRowBinding? = null

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsBinding

    /**
     * activityViewModels scopes the model to the host activity, so every settings page on the back
     * stack shares one SettingsViewModel instance.
     */
    internal val viewModel: SettingsViewModel by activityViewModels()
    internal val args: SettingsFragmentArgs by navArgs()
    /**
     * Lazy, so the nav arguments are read on first use in buildPage, after the fragment's
     * arguments are attached.
     */
    private val page: SettingsPage by lazy { args.page }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentSettingsBinding.inflate(inflater, container, false)

        // Opts the fragment into options-menu callbacks; the annotation only silences the
        // deprecation warning of this API.
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)

        return binding.coordinator
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Row content is added imperatively into the container.
        buildPage()
    }

    /** Adds rows for the destination's page. */
    private fun buildPage() {
        // Requires onCreateView to have inflated the binding, which holds because buildPage runs
        // from onViewCreated.
        val b = binding
        val c = b.container
        // Pages not listed fall into the empty else branch and leave the container empty; the
        // theme pages get the whole binding because they also switch the recycler view on.
        when (page) {
            SettingsPage.HOME -> buildHome(c)
            SettingsPage.GENERAL -> buildGeneral(c)
            SettingsPage.GENERAL_APPEARANCE_APP -> buildAppearance(c)
            SettingsPage.GENERAL_APPEARANCE_APP_NIGHT -> buildThemeList(b, ThemeMode.NIGHT)
            SettingsPage.GENERAL_APPEARANCE_APP_DAY -> buildThemeList(b, ThemeMode.DAY)
            SettingsPage.REMINDERS -> buildReminders(c)
            SettingsPage.INTEGRATIONS -> buildIntegrations(c)
            SettingsPage.INTEGRATIONS_AWAKE -> buildAwake(c)
            SettingsPage.INTEGRATIONS_GOOGLE_FIT -> buildGoogleFit(c)
            SettingsPage.INTEGRATIONS_FITBIT -> buildFitbit(c)
            SettingsPage.INTEGRATIONS_SAMSUNG_HEALTH -> buildSamsungHealth(c)
            SettingsPage.ACCOUNT -> buildAccount(c)
            SettingsPage.ACCESS -> buildAccess(c)
            SettingsPage.ABOUT -> buildAbout(c)
            else -> {}
        }
    }

    // ─── Theme-section visibility toggling ──────────────────────

    /** Hides the manual theme rows while [visible] (following the system theme) is true. */
    internal fun setRowsVisible(visible: Boolean) {
        // The argument is inverted: true, meaning the app follows the system theme, hides all five
        // manual rows; false shows them again.
        onlyDayThemeSwitch?.setVisible(!visible)
        onlyNightThemeSwitch?.setVisible(!visible)
        nightTimeHeader?.setVisible(!visible)
        nightModeStartRow?.setVisible(!visible)
        nightModeEndRow?.setVisible(!visible)
    }

    internal fun getReminderType(): ReminderType {
        // Falls back to the name of the default reminderType when nothing is stored.
        val type = PreferenceHelper.getString(Preference.REMINDER_TYPE, reminderType.name)
        // valueOf maps the stored name back to the enum and throws IllegalArgumentException when
        // the string matches no constant.
        return ReminderType.valueOf(type!!)
    }

    /**
     * The millis value is an offset from midnight, not a moment in time.
     */
    internal fun formatTime(millis: Long): String {
        // Reading it at UTC turns the offset into that exact wall-clock time whatever the device
        // zone: 72,000,000 ms (20 h) gives 20:00. toLocalTime drops the date, so 90,000,000 ms (25
        // h) shows as 01:00.
        val time = Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC).toLocalTime()
        // The SHORT localized style prints 20:00 as "8:00 PM" or "20:00" depending on the locale.
        return time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    }

    internal fun getUnitSystem(): UnitSystem {
        // Same pattern as getReminderType: stored name or the default unitSystem's name, mapped
        // back by valueOf, which throws on an unknown name.
        val system = PreferenceHelper.getString(Preference.UNIT_SYSTEM, unitSystem.name)
        return UnitSystem.valueOf(system!!)
    }

    internal fun navigateToLogin() {
        val action = NavGraphDirections.actionLoginFragment()
        // Marks the login destination as opened from settings; the action comes from the global
        // nav graph, so it works from any settings page.
        action.setFromSettings(true)
        findNavController().navigate(action)
    }

    /**
     * These bind helpers let row setups built outside this class register the handles that
     * setReminderType and the observers update later.
     */
    internal fun bindDrinkCapacityRow(row: ThumbnailRowBinding) { drinkCapacityRow = row }

    internal fun bindIntervalView(row: ThumbnailRowBinding) { intervalRow = row }

    internal fun bindGoogleFitSwitch(row: SwitchRowBinding) { googleFitSwitch = row }

    internal fun bindFitbitRow(row: SwitchRowBinding) { fitbitSwitch = row }

    /** Restarts the app so a changed theme setting takes effect. */
    internal fun applyTheme() = SplashActivity.launchSplashFromActivity(requireActivity())

    internal fun subtractHour(millis: Long): Long {
        // One hour is 3,600,000 ms, so 28,800,000 (08:00) becomes 25,200,000 (07:00). There is no
        // wrap-around: 0 gives -3,600,000, which formatTime shows as 23:00.
        return millis - TimeUnit.HOURS.toMillis(1L)
    }

    // ─── Pages ──────────────────────────────────────────────────

    /** Top-level hub linking to each settings section. */
    private fun buildHome(c: LinearLayout) {
        // Call order is display order; each group gets the page it leads to plus the fragment, and
        // the header rows separate the sections.
        c.addGroupView(requireContext(), SettingsPageGroup(SettingsPage.GENERAL, this))
        c.addDividerRow(requireContext(), AppearanceHeader)
        c.addGroupView(requireContext(), AppearancePageGroup(SettingsPage.GENERAL_APPEARANCE_APP, this))
        c.addDividerRow(requireContext(), FunctionalityHeader)
        c.addGroupView(requireContext(), RemindersPageGroup(SettingsPage.REMINDERS, this))
        c.addGroupView(requireContext(), IntegrationsPageGroup(SettingsPage.INTEGRATIONS, this))
        c.addDividerRow(requireContext(), OtherHeader)
        c.addGroupView(requireContext(), GroupWithNavigation(SettingsPage.ACCOUNT, this))
        c.addGroupView(requireContext(), NavigateGroup(SettingsPage.ACCESS, this))
        c.addGroupView(requireContext(), SettingsPageGroupWithDesc(SettingsPage.ABOUT, this))
    }

    private fun buildAccount(c: LinearLayout) {
        // Bound to viewLifecycleOwner, so the observer is removed when this page's view is
        // destroyed.
        viewModel.billingState.observe(viewLifecycleOwner) { entitlement ->
            accountStatusRow?.let { row ->
                val statusRes = if (entitlement?.entitled == true) R.string.premium else R.string.free
                row.setValue(textRes = statusRes)
            }
        }

        // The display name falls back to the unknown-user string, and the subtitle is only set
        // when an email exists.
        c.addPageRow(requireContext()) {
            setTitle(viewModel.getUserDisplayName(), R.string.account_username_unknown)
            viewModel.getUserEmail()?.let { email -> setSubtitle(s = email) }
            loadPhoto(viewModel.getUserPhotoUrl())
        }
        c.addValueView(requireContext()) {
            setValueTitle(R.string.account_status)
            setDrawableIcon(R.drawable.ic_payment_status)
            // Starts at free and is corrected by the billing observer once a state is emitted.
            setValue(textRes = R.string.free)
            setOnTextClick(PayClickAction(this@SettingsFragment))
            // Stored so the billing observer registered above can update this row.
            accountStatusRow = this
        }
        // Anonymous sessions get a login entry that opens the login flow; signed-in sessions get a
        // sign-out entry handled by ResetAppAction.
        if (viewModel.isSignedInAnonymously()) {
            c.addGroupView(requireContext()) {
                setTitle(R.string.login_now)
                setDrawableIcon(R.drawable.ic_login)
                setOnDefaultClick(NavigateToLoginAction(this@SettingsFragment))
            }
        } else {
            c.addGroupView(requireContext()) {
                setTitle(R.string.sign_out)
                setDrawableIcon(R.drawable.ic_logout)
                setOnDefaultClick(ResetAppAction(this@SettingsFragment))
            }
        }

        // Data and legal sections follow; each entry delegates its click to an action object that
        // receives this fragment.
        c.addHeaderView(requireContext(), DataHeader)
        c.addGroupView(requireContext()) {
            setTitle(R.string.delete_all_data)
            setSubtitle(R.string.delete_all_data_content)
            setDrawableIcon(R.drawable.ic_data)
            // The action receives the fragment, which exposes showDeleteDataSheet for the
            // confirmation dialog.
            setOnDefaultClick(ShowDeleteDataSheetAction(this@SettingsFragment))
        }

        c.addHeaderView(requireContext(), LegalHeader)
        c.addGroupView(requireContext()) {
            setTitle(R.string.terms_and_conditions)
            setDrawableIcon(R.drawable.ic_script_outline)
            setOnDefaultClick(TermsClickAction(this@SettingsFragment))
        }
        c.addGroupView(requireContext()) {
            setTitle(R.string.privacy_policy)
            setDrawableIcon(R.drawable.ic_script_outline)
            setOnDefaultClick(OpenPrivacyPolicyAction(this@SettingsFragment))
        }
    }

    private fun buildAccess(c: LinearLayout) {
        // Battery optimisation and auto-start sit under the necessary header; do-not-disturb
        // access sits under the optional one.
        c.addHeaderView(requireContext(), NecessaryAccessHeader)
        c.addGroupView(requireContext()) {
            setTitle(R.string.ignore_battery_optimizations)
            setSubtitle(R.string.ignore_battery_optimizations_content)
            setDrawableIcon(R.drawable.ic_system)
            setOnDefaultClick(OpenBatterySettingsAction(this@SettingsFragment))
        }
        c.addGroupView(requireContext()) {
            setTitle(R.string.enable_auto_start)
            setSubtitle(R.string.enable_auto_start_content)
            setDrawableIcon(R.drawable.ic_system)
            setOnDefaultClick(OpenAutoStartSettingsAction(this@SettingsFragment))
        }
        c.addHeaderView(requireContext(), OptionalAccessHeader)
        c.addGroupView(requireContext()) {
            setTitle(R.string.do_not_disturb_access)
            setSubtitle(R.string.do_not_disturb_access_content)
            setDrawableIcon(R.drawable.ic_system)
            setOnDefaultClick(OpenNotificationPolicySettingsAction(this@SettingsFragment))
        }
    }

    private fun buildAbout(c: LinearLayout) {
        c.addGroupView(requireContext()) {
            setTitle(R.string.rate)
            setSubtitle(R.string.rate_description)
            // clearColorFilter keeps the multicoloured brand icons untinted; the same flag is used
            // for every icon on this page.
            setDrawableIcon(R.drawable.ic_rate, clearColorFilter = true)
            setOnDefaultClick(RateAppAction(this@SettingsFragment))
        }

        c.addHeaderView(requireContext(), ContactHeader)
        c.addGroupView(requireContext()) {
            setTitle(R.string.instagram)
            setDrawableIcon(R.drawable.ic_instagram, clearColorFilter = true)
            setOnDefaultClick(InstagramOpenAction(this@SettingsFragment))
        }
        c.addGroupView(requireContext()) {
            setTitle(R.string.reddit)
            setDrawableIcon(R.drawable.ic_reddit, clearColorFilter = true)
            setOnDefaultClick(RedditOpenAction(this@SettingsFragment))
        }
        c.addGroupView(requireContext()) {
            setTitle(R.string.website)
            setDrawableIcon(R.drawable.ic_social_profiles, clearColorFilter = true)
            setOnDefaultClick(OpenWebsiteAction(this@SettingsFragment))
        }
        // Both strings are resolved here, while the fragment is attached, and passed as plain text
        // to the feedback sheet action.
        val appName = getString(R.string.app_name)
        val mailRes = getString(R.string.mail_url)
        c.addGroupView(requireContext()) {
            setTitle(R.string.mail)
            setSubtitle(R.string.feedback_slow)
            setDrawableIcon(R.drawable.ic_mail, clearColorFilter = true)
            setOnDefaultClick(ShowFeedbackSheetAction(this@SettingsFragment, appName, mailRes))
        }

        c.addHeaderView(requireContext(), AboutMeHeader)
        c.addGroupView(requireContext()) {
            setTitle(R.string.social_profiles)
            setSubtitle(R.string.social_profiles_content)
            setDrawableIcon(R.drawable.ic_social_profiles, clearColorFilter = true)
            setOnDefaultClick(OpenSocialProfilesAction(this@SettingsFragment))
        }
    }

    private fun buildAppearance(c: LinearLayout) {
        c.addHeaderView(requireContext(), AppearanceHeader)
        c.addSwitchRow(requireContext(), DrinkColorAccentSwitch)
        // Follow-system defaults to true, and the same default is used when the initial row
        // visibility is computed at the end of this function.
        c.addSwitchView(requireContext()) {
            setSwitchTitle(R.string.follow_system_theme)
            setSwitchState(
                preference = BasePreference.APP_THEME_FOLLOW_SYSTEM,
                default = true,
                listener = FollowSystemThemeToggleHandler(this@SettingsFragment),
            )
        }

        c.addDividerRow(requireContext(), DayModeHeader)
        c.addValueView(requireContext()) {
            setValueTitle(R.string.day_theme)
            setDrawableIcon(R.drawable.ic_day)
            // The value shows the current day theme's label as read from ContextUtils.
            setTitleOrDefault(stringId = ContextUtils.getDayTheme().textRes)
            setOnTextClick(OpenAppDaySettingsClick(this@SettingsFragment))
        }
        c.addSwitchView(requireContext()) {
            setSwitchTitle(R.string.use_only_day_theme)
            setSwitchState(
                preference = BasePreference.USE_ONLY_DAY_THEME,
                listener = ClearOnlyNightThemeAction(this@SettingsFragment),
            )
            // Kept so setRowsVisible can hide this switch while the app follows the system theme.
            onlyDayThemeSwitch = this
        }

        c.addHeaderView(requireContext(), NightModeHeader)
        c.addValueView(requireContext()) {
            setValueTitle(R.string.night_theme)
            setDrawableIcon(R.drawable.ic_night)
            setTitleOrDefault(stringId = ContextUtils.getNightTheme().textRes)
            setOnTextClick(OpenNightSettingsClick(this@SettingsFragment))
        }
        c.addSwitchView(requireContext()) {
            setSwitchTitle(R.string.use_only_night_theme)
            setSwitchState(
                preference = BasePreference.USE_ONLY_NIGHT_THEME,
                listener = ClearOnlyDayThemeAction(this@SettingsFragment),
            )
            // Kept for the same hiding as the only-day switch.
            onlyNightThemeSwitch = this
        }

        c.addHeaderView(requireContext()) {
            setTitle(R.string.night_time)
            nightTimeHeader = this
        }
        // When unset, night mode starts at 20 h, that is 72,000,000 ms, shown as 20:00.
        val nightStart = PreferenceHelper.getLong(BasePreference.NIGHT_MODE_AUTOMATIC_TIME_START, TimeUnit.HOURS.toMillis(20))
        c.addValueView(requireContext()) {
            setValueTitle(R.string.dark_mode_start)
            setDrawableIcon(R.drawable.ic_clock_start)
            setValue(text = formatTime(nightStart))
            // The action receives the value read at build time and this row, next to the fragment.
            setOnTextClick(NightModeStartClickAction(this@SettingsFragment, nightStart, this))
            nightModeStartRow = this
        }
        // When unset, night mode ends at 8 h, that is 28,800,000 ms, shown as 08:00.
        val nightEnd = PreferenceHelper.getLong(BasePreference.NIGHT_MODE_AUTOMATIC_TIME_END, TimeUnit.HOURS.toMillis(8))
        c.addValueView(requireContext()) {
            setValueTitle(R.string.dark_mode_end)
            setDrawableIcon(R.drawable.ic_clock_end)
            setValue(text = formatTime(nightEnd))
            setOnTextClick(NightModeEndClickAction(this@SettingsFragment, nightEnd, this))
            nightModeEndRow = this
        }

        // Runs after all five handles are stored, so the initial visibility matches the
        // follow-system switch when the page opens.
        setRowsVisible(PreferenceHelper.getBoolean(BasePreference.APP_THEME_FOLLOW_SYSTEM, true))
    }

    /**
     * Replaces the shared container with a [ThemeAdapter] list for the
     * day/night theme chooser sub-page.
     */
    private fun buildThemeList(b: FragmentSettingsBinding, type: ThemeMode) {
        // Swap the shared container for the RecyclerView grid in the theme
        // sub-page so the user can browse the theme options.
        b.container.visibility = View.GONE
        // The theme pages show only the grid; the linear container stays empty and hidden.
        b.recyclerView.visibility = View.VISIBLE

        val recyclerView = b.recyclerView
        // Turning off padding and child clipping lets items draw and scroll into the padded edges.
        recyclerView.clipToPadding = false
        recyclerView.clipChildren = false
        // The staggered grid uses three columns.
        recyclerView.layoutManager = CustomStaggeredGridLayoutManager(3)
        recyclerView.setHasFixedSize(true)

        recyclerView.adapter = ThemeAdapter(requireContext(), type) { theme ->
            if (isPremium()) {
                if (type == ThemeMode.DAY) {
                    // The picked theme is stored for the mode this list was opened for.
                    ContextUtils.setDayTheme(theme)
                } else {
                    ContextUtils.setNightTheme(theme)
                }
                // Restarts through the splash screen so the new theme applies, the same path
                // applyTheme uses.
                SplashActivity.launchSplashFromActivity(requireActivity())
            } else {
                showThemeInfoSheet()
            }
        }
    }

    private fun buildGeneral(c: LinearLayout) {
        c.addHeaderView(requireContext(), GeneralSectionHeader)
        c.addValueView(requireContext()) {
            setValueTitle(R.string.unit_system)
            // Shows the label of the unit system currently stored; the click listener gets this
            // row as well.
            setValue(textRes = getUnitSystem().textRes)
            setOnTextClick(UnitSystemClickListener(this@SettingsFragment, this))
        }
    }

    private fun buildGoogleFit(c: LinearLayout) {
        // isInstalled is read once while building, so the button label and its click target stay
        // fixed until the page is rebuilt.
        val isInstalled = BindingUtils.isPackageInstalled(requireContext(), "com.google.android.apps.fitness")
        val button: Button = MaterialButton(requireContext())
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        // dpToPx converts the margins so they scale with screen density.
        params.setMargins(dpToPx(24), dpToPx(12), dpToPx(24), dpToPx(12))
        button.layoutParams = params
        button.text = getString(if (isInstalled) R.string.open_google_fit else R.string.install_google_fit)
        // Opens the installed app, or its store listing when the package is missing.
        button.setOnClickListener {
            if (isInstalled) {
                BindingUtils.launchApp(requireContext(), "com.google.android.apps.fitness")
            } else {
                BindingUtils.openStoreListing(requireContext(), "com.google.android.apps.fitness")
            }
        }
        c.addView(button)
        c.addDividerRow(requireContext(), GeneralHeader)
        c.addSwitchView(requireContext(), GoogleFitSwitch(SettingsPage.INTEGRATIONS_GOOGLE_FIT, this))
        // Copies the live access state into the switch through the bound field; while nothing is
        // bound, updates are dropped.
        viewModel.healthServices.googleFit.accessState.observe(viewLifecycleOwner) { isChecked ->
            googleFitSwitch?.toggleSwitch?.isChecked = isChecked
        }
        c.addDividerRow(requireContext(), SyncHydrationHeader)
        c.addSwitchRow(requireContext(), SendHydrationSwitch)
        c.addDividerRow(requireContext(), SyncWeightHeader)
        c.addSwitchRow(requireContext(), SendWeightSwitch)
        // Receiving weight defaults to on; the toggle handler gets the fragment.
        c.addSwitchView(requireContext()) {
            setSwitchTitle(R.string.receive_weight)
            setSwitchState(
                preference = Preference.GOOGLE_FIT_RECEIVE_WEIGHT,
                default = true,
                listener = RefreshOnToggle(this@SettingsFragment),
            )
        }
    }

    private fun buildFitbit(c: LinearLayout) {
        // Same install-or-open button pattern as Google Fit, for the Fitbit package.
        val isInstalled = BindingUtils.isPackageInstalled(requireContext(), "com.fitbit.FitbitMobile")
        val button: Button = MaterialButton(requireContext())
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        params.setMargins(dpToPx(24), dpToPx(12), dpToPx(24), dpToPx(12))
        button.layoutParams = params
        button.text = getString(if (isInstalled) R.string.open_fitbit else R.string.install_fitbit)
        button.setOnClickListener {
            if (isInstalled) {
                BindingUtils.launchApp(requireContext(), "com.fitbit.FitbitMobile")
            } else {
                BindingUtils.openStoreListing(requireContext(), "com.fitbit.FitbitMobile")
            }
        }
        c.addView(button)
        c.addDividerRow(requireContext(), FitbitGeneralHeader)
        // Unlike Google Fit, no access-state observer is registered here.
        c.addSwitchView(requireContext(), FitbitSwitchSetup(SettingsPage.INTEGRATIONS_FITBIT, this))
        c.addDividerRow(requireContext(), FitbitSyncHydrationHeader)
        c.addSwitchRow(requireContext(), SendDrinksSwitchSetup)
        c.addDividerRow(requireContext(), FitbitSyncWeightHeader)
        c.addSwitchRow(requireContext(), SendWeightSwitchSetup)
        // Receiving weight defaults to on, as on the other integration pages.
        c.addSwitchView(requireContext()) {
            setSwitchTitle(R.string.receive_weight)
            setSwitchState(
                preference = Preference.FITBIT_RECEIVE_WEIGHT,
                default = true,
                listener = ToggleRefresh(this@SettingsFragment),
            )
        }
    }

    private fun buildIntegrations(c: LinearLayout) {
        // The upper section holds the Awake group; the lower section links to the three health
        // integrations.
        c.addHeaderView(requireContext(), SyncHydrationHeader)
        c.addGroupView(requireContext(), ComingLaterGroup(SettingsPage.INTEGRATIONS_AWAKE, this))

        c.addHeaderView(requireContext(), OthersHeader)
        c.addGroupView(requireContext(), GoogleFitPageGroup(SettingsPage.INTEGRATIONS_GOOGLE_FIT, this))
        c.addGroupView(requireContext(), FitbitPageGroup(SettingsPage.INTEGRATIONS_FITBIT, this))
        c.addGroupView(requireContext(), SamsungHealthPageGroup(SettingsPage.INTEGRATIONS_SAMSUNG_HEALTH, this))
    }

    private fun buildReminders(c: LinearLayout) {
        // The permanent notification defaults to on.
        c.addHeaderView(requireContext(), PermanentReminderHeader)
        c.addSwitchView(requireContext()) {
            setSwitchTitle(R.string.show_permanent_notification)
            setSubtitle(R.string.show_permanent_notification_content)
            setSwitchState(
                preference = Preference.PERMANENT_NOTIFICATION,
                default = true,
                listener = PermanentNotificationToggleListener(this@SettingsFragment),
            )
        }

        c.addHeaderView(requireContext(), RecurringRemindersHeader)
        c.addThumbnailRowAlt(requireContext()) {
            setTitle(R.string.reminder_strategy)
            // Shows the title of the stored strategy; the click action gets this row and can pass
            // a new type to setReminderType.
            setTitleOrHide(stringId = getReminderType().titleRes)
            setDrawableIcon(R.drawable.ic_reminders)
            onClick(ReminderClickAction(this@SettingsFragment, this))
        }

        // With no stored value, the capacity is 250 ml. It is wrapped in a Drink so DrinkHelper
        // formats it like any drink amount.
        val capacity = PreferenceHelper.getLong(Preference.REMINDER_DRINK_CAPACITY, 250L)
        val capacityText = DrinkHelper.amountText(requireContext(), Drink(capacityInMl = capacity))
        c.addValueView(requireContext(), DrinkCapacityValueSetup(capacityText, this))

        val intervalTime = PreferenceHelper.getLong(Preference.REMINDER_TIME_INTERVAL, defaultReminderInterval)
        // The AtomicReference is a mutable holder given to IntervalValueView, so the interval text
        // can be replaced after building.
        val intervalText = AtomicReference<String?>(getFormattedTimeCountdown(intervalTime).toString())
        c.addValueView(requireContext(), IntervalValueView(intervalText, this, intervalTime))

        // Both fall back to the app-wide default start and end times when nothing is stored.
        val start = PreferenceHelper.getLong(Preference.REMINDER_TIME_START, defaultReminderStart)
        val end = PreferenceHelper.getLong(Preference.REMINDER_TIME_END, defaultReminderEnd)
        c.addDividerRow(requireContext(), RemindingTimeHeader)
        c.addValueView(requireContext()) {
            setValueTitle(R.string.reminders_start_time)
            setDrawableIcon(R.drawable.ic_clock_start)
            // Formatted as a time of day from a midnight offset, like the night-mode rows.
            setValue(text = formatTime(start))
            // The opener gets the value read at build time and this row, besides the fragment.
            setOnTextClick(ReminderStartOpener(this@SettingsFragment, start, this))
        }
        c.addValueView(requireContext()) {
            setValueTitle(R.string.reminders_end_time)
            setDrawableIcon(R.drawable.ic_clock_end)
            setValue(text = formatTime(end))
            setOnTextClick(ReminderEndOpener(this@SettingsFragment, end, this))
        }
    }

    private fun buildSamsungHealth(c: LinearLayout) {
        // Same install-or-open button pattern, for the Samsung Health package.
        val isInstalled = BindingUtils.isPackageInstalled(requireContext(), "com.sec.android.app.shealth")
        val button: Button = MaterialButton(requireContext())
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        params.setMargins(dpToPx(24), dpToPx(12), dpToPx(24), dpToPx(12))
        button.layoutParams = params
        button.text = getString(
            if (isInstalled) R.string.open_samsung_health else R.string.install_samsung_health
        )
        button.setOnClickListener {
            if (isInstalled) {
                BindingUtils.launchApp(requireContext(), "com.sec.android.app.shealth")
            } else {
                BindingUtils.openStoreListing(requireContext(), "com.sec.android.app.shealth")
            }
        }
        c.addView(button)
        c.addDividerRow(requireContext(), SamsungHealthGeneralHeader)
        c.addSwitchView(requireContext(), SamsungHealthSwitch(SettingsPage.INTEGRATIONS_SAMSUNG_HEALTH, this))
        c.addDividerRow(requireContext(), SamsungHealthSyncHydrationHeader)
        c.addSwitchRow(requireContext(), SendDrinksSwitch)
        c.addDividerRow(requireContext(), SamsungHealthSyncWeightHeader)
        c.addSwitchRow(requireContext(), SamsungHealthSendWeightSwitch)
        // Receiving weight defaults to on here too.
        c.addSwitchView(requireContext()) {
            setSwitchTitle(R.string.receive_weight)
            setSwitchState(
                preference = Preference.SAMSUNG_HEALTH_RECEIVE_WEIGHT,
                default = true,
                listener = SyncToggleAction(this@SettingsFragment),
            )
        }
    }

    private fun buildAwake(c: LinearLayout) {
        // Same install-or-open button pattern, for the Awake package.
        val isInstalled = BindingUtils.isPackageInstalled(requireContext(), "com.mk.awake")
        val button: Button = MaterialButton(requireContext())
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        params.setMargins(dpToPx(24), dpToPx(12), dpToPx(24), dpToPx(12))
        button.layoutParams = params
        button.text = getString(if (isInstalled) R.string.open_awake else R.string.install_awake)
        button.setOnClickListener {
            if (isInstalled) {
                BindingUtils.launchApp(requireContext(), "com.mk.awake")
            } else {
                BindingUtils.openStoreListing(requireContext(), "com.mk.awake")
            }
        }
        c.addView(button)
        c.addDividerRow(requireContext(), GeneralSection)
        // This switch setup receives only the page, not the fragment.
        c.addSwitchView(requireContext(), AwakeSwitch(SettingsPage.INTEGRATIONS_AWAKE))
        c.addHeaderView(requireContext(), WakeUpTimesHeader)
        c.addSwitchRow(requireContext(), AwakeWakeUpSwitch)

        c.addHeaderView(requireContext(), BedTimesHeader)
        c.addSwitchView(requireContext(), BedTimesSwitch)
    }

    // ─── Sheet dispatch ─────────────────────────────────────────

    internal fun showThemeInfoSheet() {
        val benefit = Benefit.THEMES
        // The sheet takes 80% of the screen width; on a 1080 px wide screen that is 864 px.
        val screenWidth = resources.displayMetrics.widthPixels
        val sheetWidth = (screenWidth * 0.80).toInt()
        InfoSheet().show(requireActivity(), sheetWidth, BenefitInfoSheetConfig(benefit))
    }

    internal fun showDeleteDataSheet() {
        // A dialog-style confirmation; only the positive button runs DeleteDataAction, which gets
        // both the fragment and this sheet.
        InfoSheet().show(requireActivity()) {
            style(SheetStyle.DIALOG)
            title(R.string.dialog_delete_all_data)
            content(R.string.dialog_delete_all_data_content)
            onPositive(R.string.delete, DeleteDataAction(this@SettingsFragment, this))
            onNegative(R.string.cancel)
        }
    }

    internal fun showPayActivity() {
        // The cast requires MainActivity as host and throws ClassCastException under any other
        // activity. The app is restarted only while a premium purchase is pending; otherwise
        // nothing happens.
        if ((requireActivity() as MainActivity).isPremiumPending()) {
            SplashActivity.launchSplashFromActivity(requireActivity())
        }
    }

    internal fun showOptionsSheet() {
        // observeOnce takes one emission of the drink list, so later changes to the drinks do not
        // rebuild an open sheet.
        viewModel.drinks.observeOnce { templates ->
            val drinkList = DrinkHelper.toTemplates(templates)
            OptionsSheet().show(requireActivity()) {
                title(R.string.dialog_select_drink_capacity)
                displayMode(DisplayMode.GRID_VERTICAL)
                for (drink in drinkList) {
                    val icon = drink.icon
                    val item = Option(
                        if (icon != null) icon.getDrawableId(requireContext()) else R.drawable.ic_drink_cup,
                        drink.title,
                        DrinkHelper.amountText(requireContext(), drink),
                    )
                    val amount = DrinkHelper.amount(requireContext(), drink)
                    with(item)
                }
                // The handler gets the same list the options were built from, in the same order,
                // together with the fragment and the sheet.
                onPositive(DrinkCapacityPicked(drinkList, this@SettingsFragment, this))
            }
        }
    }

    internal fun setReminderType(type: ReminderType) {
        // The type is persisted first; both checks below then read it back through
        // getReminderType.
        PreferenceHelper.putString(Preference.REMINDER_TYPE, type.name)
        // For CAPACITY the capacity row shows and the interval row hides, for TIME the reverse;
        // any other type hides both. Rows that were never bound are skipped.
        drinkCapacityRow?.setVisible(getReminderType() == ReminderType.CAPACITY)
        intervalRow?.setVisible(getReminderType() == ReminderType.TIME)
    }

    internal fun setUnitSystem(system: UnitSystem) {
        // Only persists the choice; rows already showing unit text are not refreshed here.
        PreferenceHelper.putString(Preference.UNIT_SYSTEM, system.name)
    }
}
