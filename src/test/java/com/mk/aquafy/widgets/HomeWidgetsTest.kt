/*
 * Robolectric tests for the add-drink, status and today home-screen widgets, driven through their
 * providers, their RemoteViews services and the shadow AppWidgetManager. The repository and the
 * drink processor come from the application's generated Hilt component through entry-point casts,
 * not from injection into the test. Before each test, signIn signs in anonymously, waits until
 * drink templates exist and keeps them for the assertions. After each test, resetPreferences
 * clears PreferenceHelper. Widget updates finish asynchronously, so the tests poll with until,
 * which pumps the main looper, rather than asserting straight away.
 */
package com.mk.aquafy.widgets

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.hydration.DrinkProcessor
import app.repo.FirebaseRepository
import app.ui.PreferenceHelper
import com.mk.aquafy.R
import com.mk.aquafy.bases.BaseApp
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.splash.SplashActivity
import dagger.hilt.internal.GeneratedComponentManagerHolder
import di.provider.AddDrinkProcessorEntryPoint
import di.service.RepositoryEntryPoint
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The three home-screen widgets driven as the launcher drives them, on a signed-in user with the default templates. */
@RunWith(RobolectricTestRunner::class)
class HomeWidgetsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The application's generated Hilt component. Casting it to each entry-point interface reaches
     * that binding without injecting the test class.
     */
    private val component = (app as GeneratedComponentManagerHolder).generatedComponent()
    private val repo: FirebaseRepository = (component as RepositoryEntryPoint).repository()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))
    private lateinit var templates: List<Drink>

    /**
     * Pumps the main looper and checks done up to 150 times, sleeping 20 ms between tries, so
     * about 3 s. It returns whether done ever held, so callers wrap it in assertTrue.
     */
    private fun until(done: () -> Boolean): Boolean {
        repeat(150) {
            try {
                shadowOf(Looper.getMainLooper()).idle()
            } catch (e: IllegalStateException) {
                // Robolectric can finish twice the result of a widget update broadcast sent from a worker
                // thread; the receiver has run by then, and the checks below still decide.
                if (e.message != "Broadcast already finished") throw e
            }
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Blocks on the repository's raw history for today, so it can run inside an until check.
     */
    private fun today() = runBlocking { repo.getFullHistoryDayRaw(LocalDate.now()) }

    @Before
    fun signIn() {
        repo.signInAnonymously()
        // Templates may appear only after sign-in completes, so this waits for a non-empty list
        // and then reads it once more to keep it.
        assertTrue(until { runBlocking { repo.getDrinkTemplatesRaw() }.isNotEmpty() })
        templates = runBlocking { repo.getDrinkTemplatesRaw() }
    }

    @After
    fun resetPreferences() = PreferenceHelper.reset()

    @Test
    fun addDrinkGridListsTheTemplates() {
        // The service is built directly, and its factory is taken through onCreate and then
        // onDataSetChanged, the order a launcher uses, before counts or views are read.
        val service = Robolectric.buildService(AddDrinkWidgetService::class.java).create().get()
        val factory = service.onGetViewFactory(Intent(app, AddDrinkWidgetService::class.java))
        factory.onCreate()
        factory.onDataSetChanged()
        assertEquals(templates.size, factory.getCount())
        // Each item comes back as RemoteViews. It is applied to a FrameLayout so its real
        // TextViews can be read.
        val item = factory.getViewAt(0)!!.apply(app, FrameLayout(app))
        assertEquals(templates[0].title, item.findViewById<TextView>(R.id.drinkTitle).text.toString())
        assertTrue(item.findViewById<TextView>(R.id.drinkCapacity).text.isNotBlank())
    }

    @Test
    fun tappingATemplateAddsItToToday() {
        // createWidget runs the provider's update for a new widget id with this layout. The grid
        // view must exist in the result.
        val id = widgets.createWidget(AddDrinkWidgetProvider::class.java, R.layout.layout_widget_add_drink)
        assertTrue(widgets.getViewFor(id).findViewById<View>(R.id.gridView) != null)
        val drink = templates[0]
        // The grid's click template filled in with the item's fill-in intent, as the launcher sends it.
        AddDrinkWidgetProvider().onReceive(
            app, Intent(app, AddDrinkWidgetProvider::class.java).setAction("click_drink").putExtra("click_drink_id", drink.id)
        )
        assertTrue(until { today().drinks.any { it.title == drink.title } })
        // The full list of capacities must equal the single template capacity. That means the tap
        // added exactly one drink, not one per update.
        assertEquals(listOf(drink.capacityInMl), today().drinks.map { it.capacityInMl })
    }

    @Test
    fun tappingTheAddDrinkWidgetOpensTheApp() {
        val id = widgets.createWidget(AddDrinkWidgetProvider::class.java, R.layout.layout_widget_add_drink)
        // Clicking the root fires the widget's pending intent, and the started activity must be
        // the splash screen.
        widgets.getViewFor(id).findViewById<View>(R.id.root).performClick()
        assertTrue(until { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun statusListsTodaysTiles() {
        val service = Robolectric.buildService(StatusWidgetService::class.java).create().get()
        val factory = service.onGetViewFactory(Intent(app, StatusWidgetService::class.java))
        factory.onCreate()
        factory.onDataSetChanged()
        // Each tile is applied in factory order and its name read. The list is compared element by
        // element below, so order matters as much as content.
        val names = (0 until factory.getCount()).map {
            factory.getViewAt(it).apply(app, FrameLayout(app)).findViewById<TextView>(R.id.name).text.toString()
        }
        val expected = listOf(R.string.average, R.string.drinks, R.string.status, R.string.balance, R.string.goal, R.string.remain)
        assertEquals(expected.map(app::getString), names)
    }

    @Test
    fun tappingTheStatusWidgetOpensTheApp() {
        val id = widgets.createWidget(StatusWidgetProvider::class.java, R.layout.layout_widget_status)
        widgets.getViewFor(id).findViewById<View>(R.id.root).performClick()
        assertTrue(until { shadowOf(app).peekNextStartedActivity() != null })
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun todayShowsProgressAndTheChosenTile() {
        // With this shortcut setting, the preview tile is expected to be named goal once the
        // widget is prepared.
        PreferenceHelper.putInt(Preference.SHORTCUT_INFO, 4)
        val id = widgets.createWidget(TodayWidgetProvider::class.java, R.layout.layout_widget_today)
        // A newly created widget shows its empty state until the prepare-update action has run.
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById<View>(R.id.widgetEmpty).visibility)
        // Sending the prepare-update action straight to a provider instance starts the data load.
        // The poll that follows waits for the preview to turn visible.
        TodayWidgetProvider().onReceive(app, Intent(app, TodayWidgetProvider::class.java).setAction("com.mk.aquafy.APPWIDGET_PREPARE_UPDATE"))
        assertTrue(until { widgets.getViewFor(id).findViewById<View>(R.id.previewInfo).visibility == View.VISIBLE })
        val view = widgets.getViewFor(id)
        assertEquals(app.getString(R.string.goal), view.findViewById<TextView>(R.id.previewInfoName).text.toString())
        assertTrue(view.findViewById<ProgressBar>(R.id.progressBar).max > 0)
        assertEquals(View.GONE, view.findViewById<View>(R.id.widgetEmpty).visibility)
    }

    @Test
    fun addingADrinkRefreshesTheTodayWidget() {
        val id = widgets.createWidget(TodayWidgetProvider::class.java, R.layout.layout_widget_today)
        (component as AddDrinkProcessorEntryPoint).drinkProcessor().process(templates[0].id)
        // The repository's RemoteComponent asks WidgetUpdater to prepare the today widget again.
        assertTrue(until {
            // Requires a prepare-update broadcast whose widget-id array contains this widget's id.
            // The null-safe contains makes a broadcast without the array count as no match.
            shadowOf(app).broadcastIntents.any {
                it.action == "com.mk.aquafy.APPWIDGET_PREPARE_UPDATE" &&
                    it.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)?.contains(id) == true
            }
        })
        // Progress above zero shows the widget redrew with the processed drink included.
        assertTrue(until { widgets.getViewFor(id).findViewById<ProgressBar>(R.id.progressBar).progress > 0 })
    }
}
