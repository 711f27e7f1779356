/*
 * Checks the main screen a guest reaches. mainScreen builds MainActivity, taps the guest button
 * and waits until the NavController shows mainFragment. The tests then drive the bottom bar menu,
 * the ViewPager2, the toolbar menu and the FAB. They find views with a recursive search over view
 * groups, and find Sheet fragments through the activity's fragment manager. The profile test first
 * stores a drink, fills the InputSheet's fields, and reads the stored DrinkProfile and today's day
 * back from the app repository with runBlocking. tearDown signs out and resets preferences, so
 * each test starts as a new guest.
 */
package com.mk.aquafy.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Spinner
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.hydration.StatsCalculator
import app.ui.PreferenceHelper
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.appbar.MaterialToolbar
import com.maxkeppeler.sheets.core.Sheet
import com.maxkeppeler.sheets.input.InputSheet
import com.maxkeppeler.sheets.options.OptionsSheet
import com.google.firebase.auth.FirebaseAuth
import com.mk.aquafy.R
import com.mk.aquafy.bases.BaseApp
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.history.HistoryFragment
import com.mk.aquafy.utilities.Functionality
import com.mk.aquafy.utilities.Lifestyle
import com.mk.base.pay.PayActivity
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The main screen as a guest reaches it from the login screen: pager, menu, bar, button and the drink profile.
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * The application is the app's BaseApp, whose repository the profile test reads and writes
     * directly.
     */
    private val app = RuntimeEnvironment.getApplication() as BaseApp

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        PreferenceHelper.reset()
    }

    // Runs only what is due, a bounded number of times: with the profile sheet open the looper never runs dry
    private fun idle(done: () -> Boolean = { true }) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(100) {
            // takeUnless yields null when the looper has nothing due, so the safe call skips
            // runOneTask. That gives at most 50 tasks per round and 100 rounds in all.
            repeat(50) { looper.takeUnless { it.isIdle }?.runOneTask() }
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun MainActivity.destination() = findNavController(R.id.fragment).currentDestination?.id
    private val MainActivity.pager get() = findViewById<ViewPager2>(R.id.viewPager)
    private val MainActivity.bottomBar get() = findViewById<BottomAppBar>(R.id.bottomAppBar)
    private val MainActivity.toolbar get() = findViewById<MaterialToolbar>(R.id.toolbar)
    /**
     * reified T lets filterIsInstance filter by the sheet class at run time. single() fails when
     * zero or several sheets of that type are attached.
     */
    private inline fun <reified T : Sheet> MainActivity.sheet() =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    private fun mainScreen(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<View>(R.id.btnGuest).performClick()
        idle { activity.destination() == R.id.mainFragment }
        assertEquals(R.id.mainFragment, activity.destination())
        return activity
    }

    /**
     * Depth-first, each view before its descendants, so results come in layout order. The profile
     * test relies on this when it destructures the first two EditTexts and takes the last Button.
     */
    private fun <T : View> ViewGroup.find(type: Class<T>): List<T> = (0 until childCount).flatMap {
        val v = getChildAt(it)
        (if (type.isInstance(v)) listOf(type.cast(v)) else emptyList()) + ((v as? ViewGroup)?.find(type) ?: emptyList())
    }

    @Test
    fun bottomBarPagesAndButton() {
        val activity = mainScreen()
        assertEquals(activity.getString(R.string.board), activity.supportActionBar!!.title)
        // The bottom bar's item ids are Functionality ordinals; STATISTICS's item selects pager
        // page 1, and the title follows the page.
        activity.bottomBar.menu.performIdentifierAction(Functionality.STATISTICS.ordinal, 0)
        idle()
        assertEquals(1, activity.pager.currentItem)
        assertEquals(activity.getString(R.string.statistics), activity.supportActionBar!!.title)

        // Swiping back to the day page; its button offers the drink templates
        activity.pager.currentItem = 0
        idle()
        assertEquals(activity.getString(R.string.board), activity.supportActionBar!!.title)
        activity.findViewById<FloatingActionButton>(R.id.fab).performClick()
        idle()
        // The FAB opens an OptionsSheet, and it must be the only one attached.
        assertTrue(activity.sheet<OptionsSheet>().isAdded)
    }

    @Test
    fun menuOpensProfileSheetAndPayScreen() {
        val activity = mainScreen()
        activity.toolbar.menu.performIdentifierAction(R.id.profile, 0)
        idle()
        // The profile InputSheet has to be dismissed before the next menu item is tried.
        activity.sheet<InputSheet>().dismiss()
        idle()
        activity.toolbar.menu.performIdentifierAction(R.id.premium, 0)
        idle()
        // component!! requires that the premium item starts an explicit intent naming PayActivity.
        assertEquals(PayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun settingsAndFavouriteDrinks() {
        val activity = mainScreen()
        // The first ImageButton found in the bottom bar opens settings.
        activity.bottomBar.find(ImageButton::class.java).first().performClick()
        idle()
        assertEquals(R.id.settingsFragment, activity.destination())
        assertEquals(View.GONE, activity.bottomBar.visibility)
        // On the settings screen both the bottom bar and the FAB are hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fab).visibility)
        // The toolbar's first ImageButton navigates back to mainFragment.
        activity.toolbar.find(ImageButton::class.java).first().performClick()
        idle()
        assertEquals(R.id.mainFragment, activity.destination())

        activity.bottomBar.menu.performIdentifierAction(Functionality.STATISTICS.ordinal, 0)
        idle()
        val history = activity.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
        (history.requireView() as ViewGroup).find(View::class.java).first { it.id == R.id.buttonFavoriteDrinks }.performClick()
        idle()
        assertEquals(R.id.favoriteDrinksFragment, activity.destination())
    }

    @Test
    fun savingTheProfileStoresItAndTheDaysGoal() {
        val activity = mainScreen()
        var saved = false
        // A drink is stored for today first; the last check reads today's goal from that same day.
        app.repository.addDrink(Drink(title = "Water", capacityInMl = 250), LocalDate.now()).observeForever { saved = true }
        idle { saved }

        activity.toolbar.menu.performIdentifierAction(R.id.profile, 0)
        idle()
        val form = activity.sheet<InputSheet>().requireView() as ViewGroup
        // In layout order, the first two EditTexts are weight and bonus.
        val (weight, bonus) = form.find(EditText::class.java)
        weight.setText("80")
        bonus.setText("abc")
        // The last Button in the form is the one that saves.
        val save = form.find(Button::class.java).last()
        save.performClick()
        idle()
        // The bonus is refused: the sheet stays open and nothing is stored
        assertTrue(activity.sheet<InputSheet>().isAdded)
        // Weight still reads 50.0, so the 80 typed alongside the bad bonus was not stored either.
        assertEquals(50.0, runBlocking { app.repository.getDrinkProfileRaw() }.weightKg, 0.0)

        bonus.setText("300")
        // Spinner positions follow Lifestyle's ordinal order.
        form.find(Spinner::class.java).first().setSelection(Lifestyle.LIFESTYLE_ACTIVE.ordinal)
        form.find(CheckBox::class.java).single().isChecked = true
        // Lets the field changes settle before save is pressed again.
        idle()
        save.performClick()
        idle()
        val profile = runBlocking { app.repository.getDrinkProfileRaw() }
        assertEquals(80.0, profile.weightKg, 0.001)
        assertEquals(300L, profile.bonusInMl)
        assertEquals(Lifestyle.LIFESTYLE_ACTIVE, profile.lifestyle)
        assertTrue(profile.breastFeeding)
        val day = runBlocking { app.repository.getFullHistoryDayRaw(LocalDate.now()) }
        // Saving also recomputes today's goal, which must equal StatsCalculator.calculateGoal for
        // the saved profile.
        assertEquals(StatsCalculator.calculateGoal(profile), day.goal, 0.001)
    }
}
