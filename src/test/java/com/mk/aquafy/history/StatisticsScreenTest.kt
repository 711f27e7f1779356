/*
 * Opens the statistics page through the bottom bar after saving drinks through the app's
 * repository, then reads the cards straight from the RecyclerView. openStatistics creates a new
 * GuestApp and must run before any helper that uses ui. The card helpers find a card's view holder
 * by its History type in the adapter's current list, and read chart data from the private options
 * of AAChartView by reflection. Premium status is a global preference, so resetPreferences clears
 * it after each test. A stub content provider stands in for the media store when the share test
 * saves a picture.
 */
package com.mk.aquafy.history

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.HistoryTypeItemBinding
import app.ui.PreferenceHelper
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAOptions
import com.google.android.material.bottomappbar.BottomAppBar
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.favorite_drinks.FavoriteDrinksFragment
import com.mk.aquafy.history.models.History
import com.mk.aquafy.utilities.Functionality
import com.mk.aquafy.utilities.getNumberFormat
import com.mk.base.pay.PayActivity
import com.mk.base.utils.BasePreference
import history.adapter.HistoryAdapter
import java.io.ByteArrayOutputStream
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The statistics page of the main screen, on days the app's own repository stored. */
private val picture = Uri.parse("content://media/external/images/media/1")

/**
 * The very tall screen lets the list lay out every card at once. card() needs this, because a view
 * holder is only found for a position that has been laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class StatisticsScreenTest {
    private val today = LocalDate.now()
    // Today, yesterday and two days ago; days.last() is the oldest.
    private val days = (0..2L).map(today::minusDays)
    private lateinit var ui: GuestApp

    @After
    fun resetPreferences() = PreferenceHelper.reset()

    /** Three days that reach their goal, a tea on the first and two coffees today; opened from the bottom bar. */
    private fun openStatistics(): RecyclerView {
        ui = GuestApp()
        // 5000 ml of water on each of the three days. The 15.7 l that the summary test expects
        // means the tea and the coffee without a capacity add 400 ml between them.
        val drinks = days.map { Drink(title = "Water", capacityInMl = 5000) to it } + listOf(
            Drink(title = "Tea") to days.last(), Drink(title = "Coffee") to today,
            Drink(title = "Coffee", capacityInMl = 300) to today
        )
        drinks.forEach { (drink, date) ->
            val saved = ui.repo.addDrink(drink, date)
            // Each save is awaited before the next one starts.
            assertTrue(ui.until { saved.value != null })
        }
        // The menu item's id is the ordinal of Functionality.STATISTICS.
        ui.main.findViewById<BottomAppBar>(R.id.bottomAppBar).menu.performIdentifierAction(Functionality.STATISTICS.ordinal, 0)
        // single() fails unless exactly one HistoryFragment is present; its root view is the list.
        val list = ui.main.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
            .requireView() as RecyclerView
        assertTrue(ui.until { card(list, History.TOTAL) != null })
        return list
    }

    // If the type is not in the list, the index is -1 and no view holder is found, so the result
    // is null.
    private fun card(list: RecyclerView, type: History): RecyclerView.ViewHolder? =
        list.findViewHolderForAdapterPosition((list.adapter as HistoryAdapter).currentList.indexOfFirst { it.type == type })

    private fun chartCard(list: RecyclerView, type: History) = (card(list, type) as HistoryAdapter.ChartViewHolder).binding

    private fun chips(card: HistoryTypeItemBinding) =
        (0 until card.chipGroup.childCount).map { (card.chipGroup.getChildAt(it) as TextView).text.toString() }

    // Reads the model of the chart as last drawn.
    private fun chart(card: HistoryTypeItemBinding): AAChartModel =
        (AAChartView::class.java.getDeclaredField("options").apply { isAccessible = true }.get(card.chart) as AAOptions).model

    @Test
    fun cardsShowTheStreakAndEachPeriodsDrinks() {
        val list = openStatistics()
        val res = ui.app.resources
        val streak = (card(list, History.DAY_STREAK) as HistoryAdapter.StreakViewHolder).binding
        // The streak starts on the oldest day and spans all three saved days.
        val since = days.last().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        assertEquals(ui.app.getString(R.string.since_x, since), streak.titleValue.text.toString())
        assertEquals(res.getQuantityString(R.plurals.amount_days, 3, 3), streak.value.text.toString())

        mapOf<History, (LocalDate) -> Boolean>(
            History.WEEK to { !it.isBefore(today.with(DayOfWeek.MONDAY)) },
            History.MONTH to { it.month == today.month && it.year == today.year },
            History.YEAR to { it.year == today.year },
            History.TOTAL to { true }
        ).forEach { (type, inPeriod) ->
            val count = days.count(inPeriod) + 2 + (if (inPeriod(days.last())) 1 else 0)
            // Number of drinks, variety, active average, average and total; the premium-only chips stay hidden
            assertEquals(type.name, res.getQuantityString(R.plurals.amount_drinks, count, count), chips(chartCard(list, type))[0])
            assertEquals(type.name, 5, chips(chartCard(list, type)).size)
        }
        // The month card shows the full month name.
        assertEquals(today.format(DateTimeFormatter.ofPattern("MMMM")), chartCard(list, History.MONTH).value.text.toString())
    }

    @Test
    fun summaryChipsShowTheAveragesAndTheTotal() {
        // The last three chips are the active average, the average and the total. Every one of the
        // three days has drinks, so both averages are 15.7 / 3.
        val chips = chips(chartCard(openStatistics(), History.TOTAL)).takeLast(3)
        // 15.7 l over three days, each with drinks
        val litres = listOf(15.7 / 3, 15.7 / 3, 15.7).map { getNumberFormat().format(it) + " " + ui.app.getString(R.string.unit_l) }
        chips.zip(litres).forEach { (chip, amount) -> assertTrue(chip, chip.contains(amount)) }
    }

    @Test
    fun otherChartsAskFreeUsersForPremiumAndSwitchForPaidOnes() {
        val list = openStatistics()
        val week = chartCard(list, History.WEEK)
        val weekdays = chart(week).categories.toList()
        assertEquals(7, weekdays.size)

        // A free user's tap on the drinks chart opens the premium sheet, and the chart stays on
        // hydration with the same weekdays.
        week.drinks.performClick()
        ui.idle()
        val sheet = ui.sheet()!!.requireView()
        assertNotNull(ui.find(sheet, ui.app.getString(R.string.benefit_detailed_insights)))
        assertEquals(R.id.hydration, week.chartGroup.checkedButtonId)
        assertEquals(weekdays, chart(week).categories.toList())
        ui.tap(sheet, ui.app.getString(R.string.premium))
        // The premium button in the sheet starts PayActivity.
        assertEquals(PayActivity::class.java.name, shadowOf(ui.app).nextStartedActivity.component!!.className)

        PreferenceHelper.putBoolean(BasePreference.PREMIUM_STATUS, true)
        week.drinks.performClick()
        ui.idle()
        assertEquals(R.id.drinks, week.chartGroup.checkedButtonId)
        // Drink titles become the categories, in the order Water, Tea, Coffee, limited to those
        // that appear in the week.
        assertEquals(listOf("Water", "Tea", "Coffee").filter { it in chart(week).categories }, chart(week).categories.toList())
        week.timeline.performClick()
        ui.idle()
        assertTrue(chart(week).categories.all { it.endsWith(" h") })
        assertNull(ui.sheet())

        // The total card's view, reused for the week, shows the week's chart switcher
        val adapter = list.adapter as HistoryAdapter
        val total = card(list, History.TOTAL) as HistoryAdapter.ChartViewHolder
        // Binding the total card's holder at the week's position.
        adapter.onBindViewHolder(total, adapter.currentList.indexOfFirst { it.type == History.WEEK })
        assertEquals(View.VISIBLE, total.binding.chartGroup.visibility)
    }

    /** Stands in for the media store, which gives a new picture this address. */
    class Pictures : ContentProvider() {
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri = picture
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri) = "image/png"
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun shareSendsTheCardAsAnImage() {
        val week = chartCard(openStatistics(), History.WEEK)
        // Registered under the media store's authority, so the image insert made on share reaches
        // this provider.
        Robolectric.setupContentProvider(Pictures::class.java, MediaStore.AUTHORITY)
        val png = ByteArrayOutputStream()
        // Bytes written to picture land in png.
        shadowOf(ui.app.contentResolver).registerOutputStream(picture, png)
        week.buttonShare.performClick()
        // The share button hides once clicked and shows again after the main looper runs for 300
        // ms.
        assertEquals(View.GONE, week.buttonShare.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(View.VISIBLE, week.buttonShare.visibility)
        // The chooser wraps an ACTION_SEND for a PNG whose stream is the inserted picture.
        val chooser = shadowOf(ui.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        @Suppress("DEPRECATION")
        val image = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(picture, image)
        assertTrue(png.size() > 0)
    }

    @Test
    fun favouriteDrinksListTheMostFrequentFirst() {
        chartCard(openStatistics(), History.TOTAL).buttonFavoriteDrinks.performClick()
        ui.idle()
        val rows = (ui.screen as FavoriteDrinksFragment).requireView() as RecyclerView
        // Waits for the three distinct titles to be laid out as rows.
        assertTrue(ui.until { rows.childCount == 3 })
        val shown = (0 until 3).map { rows.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.title).text.toString() to it.findViewById<TextView>(R.id.amount).text.toString()
        }
        val res = ui.app.resources
        // The two coffees share a title and are counted together despite different sizes, so the
        // order by count is Water 3, Coffee 2, Tea 1.
        assertEquals(
            listOf("Water" to 3, "Coffee" to 2, "Tea" to 1).map { (title, n) -> title to res.getQuantityString(R.plurals.amount_drinks, n, n) },
            shown
        )
    }
}
