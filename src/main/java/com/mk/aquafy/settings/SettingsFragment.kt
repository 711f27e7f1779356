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
import config.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentSettingsBinding
import app.hydration.DrinkHelper
import navigation.NavGraphDirections
import options.OptionItem
import app.ui.binding.DividerRowBinding
import app.ui.binding.SwitchRowBinding
import app.ui.binding.ThumbnailRowBinding
import themes.ThemeAdapter
import utils.AppUtils
import app.ui.PreferenceHelper
import utils.ThemeUtils
import utils.ViewUtils
import app.ui.DateFormatter.getFormattedTimeCountdown
import views.addGroupView
import views.addHeaderView
import views.addProfileView
import views.addSwitchView
import views.addValueLargeView
import views.addValueView
import views.loadPhoto
import views.setDrawableIcon
import views.setHeaderTitle
import views.setIconBitmap
import views.setOnDefaultClick
import views.setOnTextClick
import views.setOnValueLargeClick
import views.setProfileSubtitle
import views.setSubtitle
import views.setSwitchState
import views.setSwitchSubtitle
import views.setSwitchTitle
import views.setTitle
import views.setTitleOrDefault
import views.setValue
import views.setValueLargeIcon
import views.setValueLargeTitle
import views.setValueLargeValue
import views.setValueTitle
import views.setVisible
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * All settings pages are built from one fragment, driven by the [SettingsPage]
 * nav argument. Each page populates the shared root container.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    // ─── Row handles kept for state/visibility toggles ──────────
    internal var onlyDayThemeSwitch: SwitchRowBinding? = null
    internal var onlyNightThemeSwitch: SwitchRowBinding? = null
    internal var nightTimeHeader: DividerRowBinding? = null
    internal var nightModeStartRow: ThumbnailRowBinding? = null
    internal var nightModeEndRow: ThumbnailRowBinding? = null
    internal var intervalRow: ThumbnailRowBinding? = null
    internal var drinkCapacityRow: ThumbnailRowBinding? = null
    internal var googleFitSwitch: SwitchRowBinding? = null
    internal var accountStatusRow: ThumbnailRowBinding? = null

    private lateinit var binding: FragmentSettingsBinding

    internal val viewModel: SettingsViewModel by activityViewModels()
    internal val args: SettingsFragmentArgs by navArgs()
    private val page: SettingsPage by lazy { args.page }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)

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
        val b = binding
        val c = b.container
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
        onlyDayThemeSwitch?.setVisible(!visible)
        onlyNightThemeSwitch?.setVisible(!visible)
        nightTimeHeader?.setVisible(!visible)
        nightModeStartRow?.setVisible(!visible)
        nightModeEndRow?.setVisible(!visible)
    }

    internal fun getReminderType(): ReminderType {
        val type = PreferenceHelper.getString(Preference.REMINDER_TYPE, AppConfig.defaultReminderType().name)
        return ReminderType.valueOf(type!!)
    }

    internal fun formatTime(millis: Long): String {
        val time = Instant.ofEpochMilli(millis).atOffset(ZoneOffset.UTC).toLocalTime()
        return time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    }

    internal fun getUnitSystem(): UnitSystem {
        val system = PreferenceHelper.getString(Preference.UNIT_SYSTEM, AppConfig.defaultUnitSystem().name)
        return UnitSystem.valueOf(system!!)
    }

    internal fun navigateToLogin() {
        val action = NavGraphDirections.actionLoginFragment()
        action.setFromSettings(true)
        findNavController().navigate(action)
    }

    internal fun subtractHour(millis: Long): Long {
        return millis - TimeUnit.HOURS.toMillis(1L)
    }

    // ─── Pages ──────────────────────────────────────────────────

    /** Top-level hub linking to each settings section. */
    private fun buildHome(c: LinearLayout) {
        c.addGroupView(requireContext(), SettingsPageGroup(SettingsPage.GENERAL, this))
        c.addHeaderView(requireContext(), AppearanceSectionHeader)
        c.addGroupView(requireContext(), PageGroupK(SettingsPage.GENERAL_APPEARANCE_APP, this))
        c.addHeaderView(requireContext(), RemindersSectionHeader)
        c.addGroupView(requireContext(), PageGroupM(SettingsPage.REMINDERS, this))
        c.addGroupView(requireContext(), PageGroupN(SettingsPage.INTEGRATIONS, this))
        c.addHeaderView(requireContext(), AccountSectionHeader)
        c.addGroupView(requireContext(), GroupWithNavigation(SettingsPage.ACCOUNT, this))
        c.addGroupView(requireContext(), NavigateGroup(SettingsPage.ACCESS, this))
        c.addGroupView(requireContext(), SettingsPageGroupWithDesc(SettingsPage.ABOUT, this))
    }

    private fun buildAccount(c: LinearLayout) {
        viewModel.billingState.observe(viewLifecycleOwner) { entitlement ->
            accountStatusRow?.let { row ->
                val statusRes = if (entitlement?.entitled == true) R.string.premium else R.string.free
                row.setValue(textRes = statusRes)
            }
        }

        c.addProfileView(requireContext()) {
            setTitleOrDefault(viewModel.userDisplayName(), R.string.account_username_unknown)
            viewModel.userEmail()?.let { email -> setProfileSubtitle(text = email) }
            loadPhoto(viewModel.userPhotoUrl())
        }
        c.addValueView(requireContext()) {
            setValueTitle(R.string.account_status)
            setIconBitmap(R.drawable.ic_payment_status)
            setValue(textRes = R.string.free)
            setOnTextClick(PayClickAction(this@SettingsFragment))
            accountStatusRow = this
        }
        if (viewModel.isUserSignedIn()) {
            c.addGroupView(requireContext()) {
                setTitle(R.string.login_now)
                setDrawableIcon(R.drawable.ic_login)
                setOnDefaultClick(RunAction(this@SettingsFragment))
            }
        } else {
            c.addGroupView(requireContext()) {
                setTitle(R.string.sign_out)
                setDrawableIcon(R.drawable.ic_logout)
                setOnDefaultClick(OpenSettingsModelAction(this@SettingsFragment))
            }
        }

        c.addHeaderView(requireContext(), DataHeader)
        c.addGroupView(requireContext()) {
            setTitle(R.string.delete_all_data)
            setSubtitle(R.string.delete_all_data_content)
            setDrawableIcon(R.drawable.ic_data)
            setOnDefaultClick(ModelAction(this@SettingsFragment))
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
        c.addHeaderView(requireContext(), NecessaryAccessHeader)
        c.addGroupView(requireContext()) {
            setTitle(R.string.ignore_battery_optimizations)
            setSubtitle(R.string.ignore_battery_optimizations_content)
            setDrawableIcon(R.drawable.ic_system)
            setOnDefaultClick(ContextActionK(this@SettingsFragment))
        }
        c.addGroupView(requireContext()) {
            setTitle(R.string.enable_auto_start)
            setSubtitle(R.string.enable_auto_start_content)
            setDrawableIcon(R.drawable.ic_system)
            setOnDefaultClick(ContextActionL(this@SettingsFragment))
        }
        c.addHeaderView(requireContext(), OptionalAccessHeader)
        c.addGroupView(requireContext()) {
            setTitle(R.string.do_not_disturb_access)
            setSubtitle(R.string.do_not_disturb_access_content)
            setDrawableIcon(R.drawable.ic_system)
            setOnDefaultClick(ContextActionN(this@SettingsFragment))
        }
    }

    private fun buildAbout(c: LinearLayout) {
        c.addGroupView(requireContext()) {
            setTitle(R.string.rate)
            setSubtitle(R.string.rate_description)
            setDrawableIcon(R.drawable.ic_rate, customTint = true)
            setOnDefaultClick(RateAppAction(this@SettingsFragment))
        }

        c.addHeaderView(requireContext(), ContactHeader)
        c.addGroupView(requireContext()) {
            setTitle(R.string.instagram)
            setDrawableIcon(R.drawable.ic_instagram, customTint = true)
            setOnDefaultClick(InstagramOpenAction(this@SettingsFragment))
        }
        c.addGroupView(requireContext()) {
            setTitle(R.string.reddit)
            setDrawableIcon(R.drawable.ic_reddit, customTint = true)
            setOnDefaultClick(RedditOpenAction(this@SettingsFragment))
        }
        c.addGroupView(requireContext()) {
            setTitle(R.string.website)
            setDrawableIcon(R.drawable.ic_social_profiles, customTint = true)
            setOnDefaultClick(OpenWebsiteAction(this@SettingsFragment))
        }
        val appName = getString(R.string.app_name)
        val mailRes = getString(R.string.mail_url)
        c.addGroupView(requireContext()) {
            setTitle(R.string.mail)
            setSubtitle(R.string.feedback_slow)
            setDrawableIcon(R.drawable.ic_mail, customTint = true)
            setOnDefaultClick(ShowFeedbackSheetAction(this@SettingsFragment, appName, mailRes))
        }

        c.addHeaderView(requireContext(), AboutMeHeader)
        c.addGroupView(requireContext()) {
            setTitle(R.string.social_profiles)
            setSubtitle(R.string.social_profiles_content)
            setDrawableIcon(R.drawable.ic_social_profiles, customTint = true)
            setOnDefaultClick(OpenSocialProfilesAction(this@SettingsFragment))
        }
    }

    private fun buildAppearance(c: LinearLayout) {
        c.addHeaderView(requireContext(), AppearanceHeader)
        c.addSwitchView(requireContext(), AppearanceSwitch)
        c.addSwitchView(requireContext()) {
            setSwitchTitle(R.string.follow_system_theme)
            setSwitchState(
                preference = BasePreference.APP_THEME_FOLLOW_SYSTEM,
                default = true,
                listener = NotificationToggleHandler(this@SettingsFragment),
            )
        }

        c.addHeaderView(requireContext(), DayThemeHeader)
        c.addValueView(requireContext()) {
            setValueTitle(R.string.day_theme)
            setIconBitmap(R.drawable.ic_day)
            setValue(textRes = ThemeUtils.getDayTheme().textRes)
            setOnTextClick(OpenAppDaySettingsClick(this@SettingsFragment))
        }
        c.addSwitchView(requireContext()) {
            setSwitchTitle(R.string.use_only_day_theme)
            setSwitchState(
                preference = BasePreference.USE_ONLY_DAY_THEME,
                listener = OnlyNightThemeSwitch(this@SettingsFragment),
            )
            onlyDayThemeSwitch = this
        }

        c.addHeaderView(requireContext(), NightModeHeader)
        c.addValueView(requireContext()) {
            setValueTitle(R.string.night_theme)
            setIconBitmap(R.drawable.ic_night)
            setValue(textRes = ThemeUtils.getNightTheme().textRes)
            setOnTextClick(OpenNightSettingsClick(this@SettingsFragment))
        }
        c.addSwitchView(requireContext()) {
            setSwitchTitle(R.string.use_only_night_theme)
            setSwitchState(
                preference = BasePreference.USE_ONLY_NIGHT_THEME,
                listener = OnlyDayThemeSwitch(this@SettingsFragment),
            )
            onlyNightThemeSwitch = this
        }

        c.addHeaderView(requireContext()) {
            setHeaderTitle(R.string.night_time)
            nightTimeHeader = this
        }
        val nightStart = PreferenceHelper.getLong(BasePreference.NIGHT_MODE_AUTOMATIC_TIME_START, TimeUnit.HOURS.toMillis(20))
        c.addValueView(requireContext()) {
            setValueTitle(R.string.dark_mode_start)
            setIconBitmap(R.drawable.ic_clock_start)
            setValue(text = formatTime(nightStart))
            setOnTextClick(NightModeStartClickAction(this@SettingsFragment, nightStart, this))
            nightModeStartRow = this
        }
        val nightEnd = PreferenceHelper.getLong(BasePreference.NIGHT_MODE_AUTOMATIC_TIME_END, TimeUnit.HOURS.toMillis(8))
        c.addValueView(requireContext()) {
            setValueTitle(R.string.dark_mode_end)
            setIconBitmap(R.drawable.ic_clock_end)
            setValue(text = formatTime(nightEnd))
            setOnTextClick(NightModeEndClickAction(this@SettingsFragment, nightEnd, this))
            nightModeEndRow = this
        }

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
        b.recyclerView.visibility = View.VISIBLE

        val recyclerView = b.recyclerView
        recyclerView.clipToPadding = false
        recyclerView.clipChildren = false
        recyclerView.layoutManager = CustomStaggeredGridLayoutManager(3, reverseLayout = false)
        recyclerView.setHasFixedSize(true)

        recyclerView.adapter = ThemeAdapter(requireContext(), type) { theme ->
            if (AppConfig.isPremium()) {
                if (type == ThemeMode.DAY) {
                    ThemeUtils.setDayTheme(theme)
                } else {
                    ThemeUtils.setNightTheme(theme)
                }
                SplashActivity.restart(requireActivity())
            } else {
                showThemeInfoSheet()
            }
        }
    }

    private fun buildGeneral(c: LinearLayout) {
        c.addHeaderView(requireContext(), GeneralSectionHeader)
        c.addValueView(requireContext()) {
            setValueTitle(R.string.unit_system)
            setValue(textRes = getUnitSystem().textRes)
            setOnTextClick(UnitSystemClickListener(this@SettingsFragment, this))
        }
    }

    private fun buildGoogleFit(c: LinearLayout) {
        val isInstalled = AppUtils.isAppInstalled(requireContext(), "com.google.android.apps.fitness")
        val button: Button = MaterialButton(requireContext())
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        params.setMargins(ViewUtils.dpToPx(24), ViewUtils.dpToPx(12), ViewUtils.dpToPx(24), ViewUtils.dpToPx(12))
        button.layoutParams = params
        button.text = getString(if (isInstalled) R.string.open_google_fit else R.string.install_google_fit)
        button.setOnClickListener {
            if (isInstalled) {
                AppUtils.openApp(requireContext(), "com.google.android.apps.fitness")
            } else {
                AppUtils.openPlayStore(requireContext(), "com.google.android.apps.fitness")
            }
        }
        c.addView(button)
        c.addHeaderView(requireContext(), GoogleFitSyncHeader)
        c.addSwitchView(requireContext(), GoogleFitSwitch(SettingsPage.INTEGRATIONS_GOOGLE_FIT, this))
        viewModel.syncRepository().googleFit().enabled().observe(viewLifecycleOwner) { isChecked ->
            googleFitSwitch?.switchView?.isChecked = isChecked
        }
        c.addHeaderView(requireContext(), GoogleFitHydrationHeader)
        c.addSwitchView(requireContext(), GoogleFitHydrationSwitch)
        c.addHeaderView(requireContext(), GoogleFitWeightHeader)
        c.addSwitchView(requireContext(), GoogleFitWeightSwitch)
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
        val isInstalled = AppUtils.isAppInstalled(requireContext(), "com.fitbit.FitbitMobile")
        val button: Button = MaterialButton(requireContext())
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        params.setMargins(ViewUtils.dpToPx(24), ViewUtils.dpToPx(12), ViewUtils.dpToPx(24), ViewUtils.dpToPx(12))
        button.layoutParams = params
        button.text = getString(if (isInstalled) R.string.open_fitbit else R.string.install_fitbit)
        button.setOnClickListener {
            if (isInstalled) {
                AppUtils.openApp(requireContext(), "com.fitbit.FitbitMobile")
            } else {
                AppUtils.openPlayStore(requireContext(), "com.fitbit.FitbitMobile")
            }
        }
        c.addView(button)
        c.addHeaderView(requireContext(), FitbitSyncHeader)
        c.addSwitchView(requireContext(), FitbitSwitchSetup(SettingsPage.INTEGRATIONS_FITBIT, this))
        c.addHeaderView(requireContext(), FitbitHydrationHeader)
        c.addSwitchView(requireContext(), FitbitHydrationSwitch)
        c.addHeaderView(requireContext(), FitbitWeightHeader)
        c.addSwitchView(requireContext(), FitbitWeightSwitch)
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
        c.addHeaderView(requireContext(), SyncHydrationHeader)
        c.addGroupView(requireContext(), ComingLaterGroup(SettingsPage.INTEGRATIONS_AWAKE, this))

        c.addHeaderView(requireContext(), OthersHeader)
        c.addGroupView(requireContext(), BedTimesGroup(SettingsPage.INTEGRATIONS_GOOGLE_FIT, this))
        c.addGroupView(requireContext(), DataGroup(SettingsPage.INTEGRATIONS_FITBIT, this))
        c.addGroupView(requireContext(), GeneralGroup(SettingsPage.INTEGRATIONS_SAMSUNG_HEALTH, this))
    }

    private fun buildReminders(c: LinearLayout) {
        c.addHeaderView(requireContext(), PermanentReminderHeader)
        c.addSwitchView(requireContext()) {
            setSwitchTitle(R.string.show_permanent_notification)
            setSwitchSubtitle(R.string.show_permanent_notification_content)
            setSwitchState(
                preference = Preference.PERMANENT_NOTIFICATION,
                default = true,
                listener = SyncToggleListener(this@SettingsFragment),
            )
        }

        c.addHeaderView(requireContext(), RecurringRemindersHeader)
        c.addValueLargeView(requireContext()) {
            setValueLargeTitle(R.string.reminder_strategy)
            setValueLargeValue(textRes = getReminderType().titleRes)
            setValueLargeIcon(R.drawable.ic_reminders)
            setOnValueLargeClick(ReminderClickAction(this@SettingsFragment, this))
        }

        val capacity = PreferenceHelper.getLong(Preference.REMINDER_DRINK_CAPACITY, 250L)
        val capacityText = DrinkHelper.amountText(requireContext(), Drink(capacity = capacity))
        c.addValueView(requireContext(), DrinkCapacityValueSetup(capacityText, this))

        val intervalTime = PreferenceHelper.getLong(Preference.REMINDER_TIME_INTERVAL, AppConfig.defaultInterval())
        val intervalText = AtomicReference<String?>(getFormattedTimeCountdown(intervalTime).toString())
        c.addValueView(requireContext(), IntervalValueView(intervalText, this, intervalTime))

        val start = PreferenceHelper.getLong(Preference.REMINDER_TIME_START, AppConfig.defaultStart())
        val end = PreferenceHelper.getLong(Preference.REMINDER_TIME_END, AppConfig.defaultEnd())
        c.addHeaderView(requireContext(), ReminderTimesHeader)
        c.addValueView(requireContext()) {
            setValueTitle(R.string.reminders_start_time)
            setIconBitmap(R.drawable.ic_clock_start)
            setValue(text = formatTime(start))
            setOnTextClick(ReminderStartOpener(this@SettingsFragment, start, this))
        }
        c.addValueView(requireContext()) {
            setValueTitle(R.string.reminders_end_time)
            setIconBitmap(R.drawable.ic_clock_end)
            setValue(text = formatTime(end))
            setOnTextClick(ReminderEndOpener(this@SettingsFragment, end, this))
        }
    }

    private fun buildSamsungHealth(c: LinearLayout) {
        val isInstalled = AppUtils.isAppInstalled(requireContext(), "com.sec.android.app.shealth")
        val button: Button = MaterialButton(requireContext())
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        params.setMargins(ViewUtils.dpToPx(24), ViewUtils.dpToPx(12), ViewUtils.dpToPx(24), ViewUtils.dpToPx(12))
        button.layoutParams = params
        button.text = getString(
            if (isInstalled) R.string.open_samsung_health else R.string.install_samsung_health
        )
        button.setOnClickListener {
            if (isInstalled) {
                AppUtils.openApp(requireContext(), "com.sec.android.app.shealth")
            } else {
                AppUtils.openPlayStore(requireContext(), "com.sec.android.app.shealth")
            }
        }
        c.addView(button)
        c.addHeaderView(requireContext(), SamsungHealthSyncHeader)
        c.addSwitchView(requireContext(), SamsungHealthSwitch(SettingsPage.INTEGRATIONS_SAMSUNG_HEALTH, this))
        c.addHeaderView(requireContext(), SamsungHealthHydrationHeader)
        c.addSwitchView(requireContext(), SamsungHealthHydrationSwitch)
        c.addHeaderView(requireContext(), SamsungHealthWeightHeader)
        c.addSwitchView(requireContext(), SamsungHealthWeightSwitch)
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
        val isInstalled = AppUtils.isAppInstalled(requireContext(), "com.mk.awake")
        val button: Button = MaterialButton(requireContext())
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        params.setMargins(ViewUtils.dpToPx(24), ViewUtils.dpToPx(12), ViewUtils.dpToPx(24), ViewUtils.dpToPx(12))
        button.layoutParams = params
        button.text = getString(if (isInstalled) R.string.open_awake else R.string.install_awake)
        button.setOnClickListener {
            if (isInstalled) {
                AppUtils.openApp(requireContext(), "com.mk.awake")
            } else {
                AppUtils.openPlayStore(requireContext(), "com.mk.awake")
            }
        }
        c.addView(button)
        c.addHeaderView(requireContext(), AwakeSyncHeader)
        c.addSwitchView(requireContext(), AwakeSwitch(SettingsPage.INTEGRATIONS_AWAKE))
        c.addHeaderView(requireContext(), WakeUpTimesHeader)
        c.addSwitchView(requireContext(), WakeUpTimesSwitch)

        c.addHeaderView(requireContext(), BedTimesHeader)
        c.addSwitchView(requireContext(), BedTimesSwitch)
    }

    // ─── Sheet dispatch ─────────────────────────────────────────

    internal fun showThemeInfoSheet() {
        val benefit = Benefit.THEMES
        val screenWidth = resources.displayMetrics.widthPixels
        val sheetWidth = (screenWidth * 0.80).toInt()
        InfoSheet().show(requireActivity(), sheetWidth, BenefitInfoSheetConfig(benefit))
    }

    internal fun showDeleteDataSheet() {
        InfoSheet().show(requireActivity()) {
            style(SheetStyle.DIALOG)
            title(R.string.dialog_delete_all_data)
            content(R.string.dialog_delete_all_data_content)
            onPositive(R.string.delete, InfoSheetSaveAction(this@SettingsFragment, this))
            onNegative(R.string.cancel)
        }
    }

    internal fun showPayActivity() {
        if ((requireActivity() as MainActivity).isPremiumPending()) {
            SplashActivity.restart(requireActivity())
        }
    }

    internal fun showOptionsSheet() {
        ViewUtils.observe(viewModel.templates()) { templates ->
            val drinkList = DrinkHelper.toTemplates(templates)
            OptionsSheet().show(requireActivity()) {
                title(R.string.dialog_select_drink_capacity)
                displayMode(DisplayMode.GRID_VERTICAL)
                for (drink in drinkList) {
                    val icon = drink.icon
                    val item = OptionItem(
                        if (icon != null) AppUtils.getDrawableId(icon, D2()) else R.drawable.ic_drink_cup,
                        drink.title,
                        DrinkHelper.amountText(D2(), drink),
                    )
                    val amount = DrinkHelper.amount(D2(), drink)
                    item.setValue(amount)
                    item.setTag(amount)
                    W3(item)
                }
                O3(DrinkCapacityPicked(drinkList, this@SettingsFragment, this))
            }
        }
    }

    internal fun setReminderType(type: ReminderType) {
        PreferenceHelper.putString(Preference.REMINDER_TYPE, type.name)
        drinkCapacityRow?.setVisible(getReminderType() == ReminderType.CAPACITY)
        intervalRow?.setVisible(getReminderType() == ReminderType.TIME)
    }

    internal fun setUnitSystem(system: UnitSystem) {
        PreferenceHelper.putString(Preference.UNIT_SYSTEM, system.name)
    }
}
