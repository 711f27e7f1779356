/*
 * Hosts the navigation graph and wires the toolbar, the bottom bar and the floating button to
 * MainViewModel. Bottom-bar items are built from Functionality, with each ordinal as the item id,
 * and clicks are posted to selectPageEvent. The view model's selectedFunctionality then sets the
 * title, the icons and the fab image. Destination changes hide the bars outside the main screen
 * and trigger a refresh after login. The activity also records the premium state first seen, shows
 * the drink-profile input sheet, and forwards intents and activity results to the router and the
 * login view model.
 */
package com.mk.aquafy.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import app.binding.ActivityMainBinding
import app.hydration.DrinkHelper
import app.ui.observeOnce
import com.maxkeppeler.sheets.input.InputSheet
import com.mk.aquafy.R
import com.mk.aquafy.data.models.DrinkProfile
import com.mk.aquafy.day.DayFragment
import com.mk.aquafy.login.LoginViewModel
import com.mk.aquafy.utilities.Functionality
import com.mk.aquafy.utilities.Lifestyle
import com.mk.aquafy.utilities.SettingsPage
import com.mk.aquafy.utilities.UnitType
import com.mk.aquafy.utilities.Weather
import com.mk.base.pay.PayActivity
import dagger.hilt.android.AndroidEntryPoint
import form.ChoiceField
import form.FlagField
import form.TextField
import routing.ActivityRouter
import java.text.NumberFormat
import javax.inject.Inject
import kotlin.math.roundToLong

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var healthServices: ActivityRouter

    private val viewModel: MainViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()
    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    /**
     * Login and main are top-level destinations, so the toolbar shows no up arrow on either.
     */
    private val appBarConfiguration = AppBarConfiguration(setOf(R.id.loginFragment, R.id.mainFragment))
    /**
     * Entitlement seen on the first billing update, and null until then; later updates never
     * overwrite it.
     */
    private var premiumAtStart: Boolean? = null
    /**
     * Destination id before the current one, used to spot arrival at main from login.
     */
    private var previousDestination: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        navController = (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController
        setupActionBarWithNavController(navController, appBarConfiguration)
        navController.addOnDestinationChangedListener { _, destination, _ -> onDestinationChanged(destination.id) }

        // Each Functionality becomes a menu item whose id and order are its ordinal, so
        // findItem(ordinal) in onFunctionalitySelected finds it again; e.g. the third constant
        // gets id 2.
        Functionality.values().forEach {
            binding.bottomAppBar.menu.add(0, it.ordinal, it.ordinal, it.title)
                .setIcon(it.drawableRes).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        binding.bottomAppBar.setOnMenuItemClickListener {
            // The click only posts the item id to the view model; this activity reacts later
            // through its observers.
            viewModel.selectPageEvent.value = it.itemId
            true
        }
        binding.bottomAppBar.setNavigationIcon(R.drawable.ic_system)
        binding.bottomAppBar.setNavigationOnClickListener {
            // The navigation icon opens the settings home page.
            navController.navigate(NavDirectionsFactory.settingsDirection(SettingsPage.HOME))
        }
        binding.fab.setOnClickListener { onFabClick() }

        viewModel.apply {
            selectedFunctionality.observe(this@MainActivity) { onFunctionalitySelected(it) }
            profileEvent.observe(this@MainActivity) { showProfile() }
            // payEvent and premiumEvent both open the same PayActivity.
            payEvent.observe(this@MainActivity) { PayActivity.start(this@MainActivity) }
            premiumEvent.observe(this@MainActivity) { PayActivity.start(this@MainActivity) }
            // Only the first emission is recorded, so premiumAtStart holds the entitlement at
            // screen start; a null state counts as not entitled.
            getBillingState().observe(this@MainActivity) {
                if (premiumAtStart == null) premiumAtStart = it?.entitled == true
            }
        }
        // The router is attached first and then handles the launch intent; onNewIntent passes
        // later intents to it the same way.
        healthServices.attach(this)
        healthServices.handleRedirect(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        healthServices.handleRedirect(intent)
    }

    /** Premium was bought after this screen started, so the app must restart to apply it. */
    fun isPremiumPending(): Boolean =
        premiumAtStart == false && viewModel.getBillingState().value?.entitled == true

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Profile and premium menu entries go through selectPageEvent like bottom-bar clicks, so
        // one observer path handles both.
        R.id.profile, R.id.premium -> {
            viewModel.selectPageEvent.value = item.itemId
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * The nav graph tries to go up first; the activity's default runs only if the graph cannot.
     */
    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to both the login view model and the router, each with its request
        // code.
        loginViewModel.handleActivityResult(this, requestCode, data)
        healthServices.onActivityResult(requestCode, resultCode, data)
    }

    private fun onDestinationChanged(id: Int) {
        val main = id == R.id.mainFragment
        // The app bar is hidden only on login; the bottom bar and the fab show only on main.
        binding.appBar.isVisible = id != R.id.loginFragment
        binding.bottomAppBar.visibility = if (main) View.VISIBLE else View.GONE
        binding.fab.visibility = if (main) View.VISIBLE else View.GONE
        // onFunctionalitySelected sets the title only while main is current, so a selection made
        // elsewhere is applied here on return.
        if (main) viewModel.selectedFunctionality.value?.let { onFunctionalitySelected(it) }
        // The user who signed in on the login screen gets the reminders armed as the main screen is reached
        if (main && previousDestination == R.id.loginFragment) viewModel.refresh()
        // Stored after the checks above, so during them it still holds the previous destination.
        previousDestination = id
    }

    private fun onFunctionalitySelected(functionality: Functionality) {
        if (navController.currentDestination?.id == R.id.mainFragment) {
            // The title changes only while main is shown, so other screens keep their own titles.
            supportActionBar?.title = getString(functionality.title)
        }
        // A Functionality without a fab image leaves the current image in place.
        functionality.fabDrawableRes?.let { binding.fab.setImageResource(it) }
        // The selected item gets its animated icon; every other item gets its static one.
        Functionality.values().forEach {
            binding.bottomAppBar.menu.findItem(it.ordinal)
                ?.setIcon(if (it == functionality) it.drawableAnimRes else it.drawableRes)
        }
    }

    private fun onFabClick() {
        // The fab acts only on the DAY page. It fires the refresh trigger of the first DayFragment
        // held directly by this activity's fragment manager, and does nothing if there is none.
        if (viewModel.selectedFunctionality.value == Functionality.DAY) {
            supportFragmentManager.fragments.filterIsInstance<DayFragment>().firstOrNull()
                ?.model?.refreshTrigger?.call()
        }
    }

    private fun showProfile() {
        // Reads the profile once, so later profile changes do not reopen the sheet; a null profile
        // shows nothing.
        viewModel.getProfile().observeOnce { profile -> profile?.let { showProfileSheet(it) } }
    }

    private fun showProfileSheet(profile: DrinkProfile) {
        // The profile stores kilograms and millilitres; both are converted to the chosen unit
        // system for display.
        val unitSystem = DrinkHelper.unitSystem()
        val weight = DrinkHelper.convertUnit(profile.weightKg, UnitType.KG, unitSystem.weightUnit)
        val bonus = DrinkHelper.convertUnit(profile.bonusInMl.toDouble(), UnitType.ML, unitSystem.liquidUnit)
        val weightHint = getString(R.string.weight_in, getString(unitSystem.weightUnit.titleRes))
        val bonusHint = getString(R.string.bonus_in, getString(unitSystem.liquidUnit.titleRes))
        val bonusInvalid = getString(R.string.bonus_invalid)
        val lifestyles = Lifestyle.values().map { getString(it.textRes) }
        val weathers = Weather.values().map { getString(it.textRes) }
        InputSheet().show(this) {
            title(R.string.drink_profile)
            // Weight is formatted with the device locale's NumberFormat, which keeps up to three
            // fraction digits; e.g. 70.5 shows as 70.5 or 70,5 depending on locale.
            with(TextField(null, WeightItemBuilder(weightHint, NumberFormat.getInstance().format(weight), unitSystem, profile)))
            // The converted bonus is rounded to a whole number for the field; e.g. 250 ml in a
            // millilitre system shows as 250.
            with(TextField(null, BonusItemBuilder(bonusHint, bonus.roundToLong().toString(), unitSystem, profile, bonusInvalid)))
            with(ChoiceField(null, LifestyleItemBuilder(profile, lifestyles)))
            with(ChoiceField(null, WeatherItemBuilder(profile, weathers)))
            // Every builder receives the same profile object that onPositive saves, so whatever
            // the builders set on it is what gets saved.
            with(FlagField(null, BreastfeedingItemBuilder(profile)))
            // Saving is called only from the positive button.
            onPositive { viewModel.saveProfile(profile) }
        }
    }

    companion object {
        /**
         * Launches with a plain explicit intent that carries no extras or flags.
         */
        fun start(ctx: Context) = ctx.startActivity(Intent(ctx, MainActivity::class.java))
    }
}
