/*
 * Each test starts MainActivity, taps the guest button and waits until the day page shows its six
 * board tiles; it then works the page through its views and the app's sheets. Polling helpers
 * advance the main looper in 50 ms steps so that LiveData, dialogs and delayed work can land.
 * Repository reads use runBlocking to check stored state directly. Sheets are found by type among
 * the fragment manager's fragments, and their buttons and lists are found by walking the view
 * tree. Premium status and unit system are set through PreferenceHelper where a test needs them.
 */
package com.mk.aquafy.day

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Looper
import android.os.PowerManager
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Button
import android.widget.EditText
import android.widget.GridLayout
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.data.drinks.DrinkScheduleDao
import app.drink.schedule.DrinkSchedule
import app.drink.schedule.DrinkScheduler
import app.hydration.DrinkHelper
import app.ui.DateFormatter
import app.ui.PreferenceHelper
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputLayout
import com.maxkeppeler.sheets.color.ColorSheet
import com.maxkeppeler.sheets.core.Sheet
import com.maxkeppeler.sheets.core.views.SheetsIcon
import com.maxkeppeler.sheets.info.InfoSheet
import com.maxkeppeler.sheets.input.InputSheet
import com.maxkeppeler.sheets.options.OptionsSheet
import com.maxkeppeler.sheets.time_clock.ClockTimeSheet
import com.mk.aquafy.R
import com.mk.aquafy.bases.BaseApp
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.main.MainActivity
import com.mk.base.utils.BasePreference
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.utilities.DrinkDefaults
import com.mk.aquafy.utilities.DrinkTemperature
import com.mk.aquafy.utilities.UnitSystem
import com.mk.base.pay.PayActivity
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The day page of the main screen, driven as a guest user taps it: board, calendar, drinks, templates, reminders, share. */
@RunWith(RobolectricTestRunner::class)
class DayScreenTest {
    /**
     * Cast to BaseApp to reach its repository and scheduler.
     */
    private val app = RuntimeEnvironment.getApplication() as BaseApp
    private val repo get() = app.repository
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * activity and day are getters, so each read follows the current controller and page.
     */
    private val activity get() = controller.get()
    private lateinit var page: DayFragment
    private val day get() = page.binding

    /**
     * Up to 200 rounds of 50 ms looper time, about ten seconds, each with 10 ms of real sleep for
     * background work; it returns false on timeout, so callers wrap it in assertTrue.
     */
    private fun until(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    @Before
    fun signInAsGuest() {
        // setup() runs the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity.findViewById<View>(R.id.btnGuest).performClick()
        // Waits until a DayFragment has a view, keeps it in page, and its tile list holds six
        // children.
        assertTrue(until {
            activity.supportFragmentManager.fragments.filterIsInstance<DayFragment>().firstOrNull()
                ?.takeIf { it.view != null }?.also { page = it }?.binding?.tilesRecyclerView?.childCount == 6
        })
    }

    /**
     * Undoes preference writes such as premium status and unit system.
     */
    @After
    fun resetPreferences() = PreferenceHelper.reset()

    /**
     * A depth-first walk that collects every view of the type, the root included, in tree order.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> = mutableListOf<T>().also { found ->
        fun walk(v: View) {
            if (type.isInstance(v)) found += type.cast(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(this)
    }

    /**
     * Reads the TextView with this id from each child; a child without one throws.
     */
    private fun texts(list: ViewGroup, id: Int) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(id).text.toString()
    }

    /**
     * Takes the last sheet of type S whose dialog shows and whose view is laid out, skipping older
     * sheets the fragment manager still holds; the test fails if none appears.
     */
    private inline fun <reified S : Sheet> sheet(): View {
        var shown: S? = null
        assertTrue(until {
            shown = activity.supportFragmentManager.fragments.filterIsInstance<S>()
                .lastOrNull { it.dialog?.isShowing == true && it.view?.isLaidOut == true }
            shown != null
        })
        return shown!!.requireView()
    }

    /**
     * single() fails unless the sheet holds exactly one list.
     */
    private fun options(): AbsListView = sheet<OptionsSheet>().all(AbsListView::class.java).single()
    /**
     * getChildAt takes a visible child index, so this assumes the list starts at position 0.
     */
    private fun pick(pos: Int) = options().let { it.performItemClick(it.getChildAt(pos), pos, pos.toLong()) }
    // The grid shows the cells that fit on screen: scroll a cell into view before pressing it
    private fun longPress(pos: Int) = options().let { list ->
        list.setSelection(pos)
        // pos minus the first visible position is the child index; the wait lasts until it falls
        // among the shown children.
        assertTrue(until { pos - list.firstVisiblePosition in 0 until list.childCount })
        list.getChildAt(pos - list.firstVisiblePosition).performLongClick()
    }
    /**
     * Clicks the one Button with exactly this text; single() fails on none or several.
     */
    private fun View.press(text: String) = all(Button::class.java).single { it.text == text }.performClick()
    private val ok get() = app.getString(android.R.string.ok)

    /**
     * Saves through the repository for the date and waits for the returned LiveData's first value.
     */
    private fun add(drink: Drink, date: LocalDate = LocalDate.now()) {
        var saved = false
        repo.addDrink(drink, date).observeForever { saved = true }
        assertTrue(until { saved })
    }

    /**
     * Reads today's stored drinks from the repository, not what the list shows.
     */
    private fun drinksOf() = runBlocking { repo.getFullHistoryDayRaw(LocalDate.now()) }.drinks
    private fun templates() = runBlocking { repo.getDrinkTemplatesRaw() }
    /**
     * Clears earlier started intents so the returned one comes from action; peek waits without
     * consuming, then nextStartedActivity takes it.
     */
    private fun startedAfter(action: () -> Unit): Intent {
        shadowOf(app).clearNextStartedActivities()
        action()
        assertTrue(until { shadowOf(app).peekNextStartedActivity() != null })
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun boardShowsTheDaysTilesRingAndAPreviewTileThatCyclesOnTap() {
        add(Drink("Water", capacityInMl = 500))
        assertTrue(until { day.drinksRecyclerView.childCount == 1 })
        // One saved drink gives one row titled with its name.
        assertEquals(listOf("Water"), texts(day.drinksRecyclerView, R.id.title))

        val names = texts(day.tilesRecyclerView, R.id.name)
        val values = texts(day.tilesRecyclerView, R.id.value)
        val expected = listOf(R.string.average, R.string.drink, R.string.status, R.string.balance, R.string.goal, R.string.remain)
        assertEquals(expected.map(app::getString), names)
        // values[1] is the drink count tile, which reads 1 after one add.
        assertEquals("1", values[1])
        // The ring shows the balance tile's percentage
        assertTrue(day.progress.progress > 0)
        // The balance tile's text begins with the ring's integer progress.
        assertTrue(values[3].startsWith(day.progress.progress.toString()))
        // The header names today rather than a date.
        assertEquals(app.getString(R.string.today), day.date.text.toString())

        // The preview starts on the last tile and steps round on each tap, remembering the choice
        assertEquals(names[5] to values[5], day.name.text.toString() to day.value.text.toString())
        day.previewInfo.performClick()
        // One tap from the last tile, index 5, wraps round to index 0.
        assertEquals(names[0] to values[0], day.name.text.toString() to day.value.text.toString())
        day.previewInfo.performClick()
        assertEquals(names[1], day.name.text.toString())
        // Two taps from 5 land on index 1, the value stored under SHORTCUT_INFO; 5 is only
        // getInt's default.
        assertEquals(1, PreferenceHelper.getInt(Preference.SHORTCUT_INFO, 5))
    }

    @Test
    fun calendarCellsShowTheirDaysAndOnlyPremiumUsersTravelInTime() {
        val today = LocalDate.now()
        val yesterday = today.minusDays(1)
        add(Drink("Tea", capacityInMl = 100), yesterday)
        // Finds a cell by its day-of-month text among the cells laid out now.
        fun cell(date: LocalDate) = (0 until day.calendarView.childCount).map(day.calendarView::getChildAt)
            .firstOrNull { it.findViewById<TextView>(R.id.dayOfMonth).text == date.dayOfMonth.toString() }
        // Waits until yesterday's cell shows its goal bar, which happens once that day's drink has
        // loaded.
        assertTrue(until { cell(yesterday)?.findViewById<View>(R.id.goalProgress)?.isVisible == true })

        // The today button stays hidden while today is shown.
        assertFalse(day.todayButton.isVisible)
        val todayCell = cell(today)!!
        // The weekday abbreviation with dots removed, matching the cell's text.
        assertEquals(today.format(DateTimeFormatter.ofPattern("EEE")).replace(".", ""),
            todayCell.findViewById<TextView>(R.id.day).text.toString())
        assertEquals(today.format(DateTimeFormatter.ofPattern("MMM")), todayCell.findViewById<TextView>(R.id.month).text.toString())
        // Alpha 1 marks the selected day's shape; unselected days have 0.
        assertEquals(1f, todayCell.findViewById<View>(R.id.shape).alpha)
        assertEquals(0f, cell(yesterday)!!.findViewById<View>(R.id.shape).alpha)
        // A past day short of its goal shows its progress
        val progress = cell(yesterday)!!.findViewById<LinearProgressIndicator>(R.id.goalProgress)
        assertEquals(100, progress.progress)

        // A free user gets the time-travel benefit instead of the date; its button leads to premium
        cell(yesterday)!!.performClick()
        val benefit = sheet<InfoSheet>()
        assertTrue(benefit.all(TextView::class.java).any { it.text == app.getString(R.string.benefit_time_travel) })
        // While the sheet shows, the page stays on today.
        assertEquals(app.getString(R.string.today), day.date.text.toString())
        val pay = startedAfter { benefit.press(app.getString(R.string.premium)) }
        assertEquals(PayActivity::class.java.name, pay.component!!.className)

        // Premium status is read from preferences, so the same click now opens the day.
        PreferenceHelper.putBoolean(BasePreference.PREMIUM_STATUS, true)
        cell(yesterday)!!.performClick()
        // The header shows yesterday as a medium localized date.
        assertTrue(until { day.date.text == yesterday.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)) })
        assertTrue(until { texts(day.drinksRecyclerView, R.id.title) == listOf("Tea") })
        assertTrue(day.todayButton.isVisible)
        // The selected cell is now yesterday's, at full alpha.
        assertEquals(1f, cell(yesterday)!!.findViewById<View>(R.id.shape).alpha)

        day.todayButton.performClick()
        // Back on today, yesterday's drink has left the list.
        assertTrue(until { day.date.text == app.getString(R.string.today) && day.drinksRecyclerView.childCount == 0 })
        assertFalse(day.todayButton.isVisible)
    }

    @Test
    fun theButtonAddsADrinkFromTheTemplateGridUpToTheFreeLimit() {
        // The floating button opens the template grid as an options sheet.
        activity.findViewById<View>(R.id.fab).performClick()
        // Grid position 0 holds the first of the distinct templates.
        val first = DrinkHelper.distinctTemplates(templates())[0]
        pick(0)
        assertTrue(until { drinksOf().size == 1 })
        // The saved drink copies the template's title and amount.
        assertEquals(first.title to first.capacityInMl, drinksOf()[0].let { it.title to it.capacityInMl })

        // Eleven more drinks bring today to twelve, where the free limit stops adding.
        repeat(11) { add(Drink("Water", capacityInMl = 100)) }
        assertTrue(until { day.drinksRecyclerView.childCount == 12 })
        activity.findViewById<View>(R.id.fab).performClick()
        // At twelve drinks the button shows the unlimited-drinks benefit instead of the grid.
        val benefit = sheet<InfoSheet>()
        assertTrue(benefit.all(TextView::class.java).any { it.text == app.getString(R.string.benefit_unlimited_drinks) })
        val pay = startedAfter { benefit.press(app.getString(R.string.premium)) }
        assertEquals(PayActivity::class.java.name, pay.component!!.className)
        // The blocked tap added nothing.
        assertEquals(12, drinksOf().size)
    }

    @Test
    fun aDrinkOfTheDayIsEditedRetimedDuplicatedAndDeleted() {
        // One 250 ml drink at 8:00 today.
        add(Drink("Water", date = DateFormatter.format(LocalDate.now().atTime(8, 0)), capacityInMl = 250))
        assertTrue(until { day.drinksRecyclerView.childCount == 1 })
        // The template count before editing, compared again after the delete.
        val templateCount = templates().size
        // Set before the editor opens, so the amount hint names the imperial liquid unit.
        PreferenceHelper.putString(Preference.UNIT_SYSTEM, UnitSystem.IMPERIAL.name)
        fun row() = day.drinksRecyclerView.getChildAt(0)

        // Edit: icon and colour pickers first, each returns to the editor
        row().performLongClick()
        // In the drink's long-press menu, option 0 edits, 1 sets the time, 2 duplicates and 3
        // deletes.
        pick(0)
        (sheet<InputSheet>().all(SheetsIcon::class.java).single().parent as View).performClick()
        // The third icon, checked below against DrinkDefaults.drinkIcons[2].
        pick(2)
        (sheet<InputSheet>().findViewById<View>(R.id.colorView).parent as View).performClick()
        // The second colour cell, checked below against DrinkDefaults.drinkColors[1].
        sheet<ColorSheet>().all(GridLayout::class.java).single().getChildAt(1).performClick()
        val editor = sheet<InputSheet>()
        // The first four EditTexts in tree order: title, description, amount and factor.
        val (title, desc, amount, factor) = editor.all(EditText::class.java)
        val amountLayout = editor.all(TextInputLayout::class.java)[2]
        assertTrue(amountLayout.hint!!.contains(app.getString(UnitSystem.IMPERIAL.liquidUnit.titleRes)))
        title.setText("Juice")
        desc.setText("fresh")
        amount.setText("10")
        factor.setText("80")
        editor.all(Spinner::class.java).single().setSelection(DrinkTemperature.COLD.ordinal)
        // Lets the spinner's posted selection callback run before OK is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        editor.press(ok)
        assertTrue(until { drinksOf().singleOrNull()?.title == "Juice" })
        val edited = drinksOf().single()
        assertEquals("fresh", edited.desc)
        // 10 in the imperial unit is saved as 295 ml, so the amount is converted before it is
        // stored.
        assertEquals(295L, edited.capacityInMl)
        assertEquals(80, edited.factor)
        assertEquals(DrinkTemperature.COLD, edited.temperature)
        // The icon is stored by its resource entry name and the colour as a resolved int.
        assertEquals(app.resources.getResourceEntryName(DrinkDefaults.drinkIcons[2].first), edited.icon)
        assertEquals(ContextCompat.getColor(app, DrinkDefaults.drinkColors[1]), edited.color)

        // Time
        assertTrue(until { texts(day.drinksRecyclerView, R.id.title) == listOf("Juice") })
        row().performLongClick()
        pick(1)
        val clock = sheet<ClockTimeSheet>()
        // Hour and minute are set on the TimePicker; OK then saves 9:30.
        clock.all(TimePicker::class.java).single().apply { hour = 9; minute = 30 }
        clock.press(ok)
        // Only hour and minute are checked; single() on today's drinks shows the drink is still
        // dated today.
        assertTrue(until { DateFormatter.toLocalDateTime(drinksOf().single().date).let { it.hour == 9 && it.minute == 30 } })

        // Duplicate: a second drink with its own id
        assertTrue(until { day.drinksRecyclerView.childCount == 1 && row().findViewById<TextView>(R.id.time).text.contains("30") })
        row().performLongClick()
        pick(2)
        assertTrue(until { drinksOf().size == 2 })
        // The copy gets a different id from the original.
        assertNotEquals(drinksOf()[0].id, drinksOf()[1].id)

        // Delete: one drink leaves the day, the templates stay as they were
        assertTrue(until { day.drinksRecyclerView.childCount == 2 })
        row().performLongClick()
        pick(3)
        assertTrue(until { drinksOf().size == 1 })
        assertEquals(templateCount, templates().size)
    }

    @Test
    fun templatesAreCreatedEditedDuplicatedAndDeletedFromTheGrid() {
        fun grid() = activity.findViewById<View>(R.id.fab).performClick()
        // A grid position is the index among the distinct templates, the order the grid uses.
        fun position(title: String) = DrinkHelper.distinctTemplates(templates()).indexOfFirst { it.title == title }
        val count = templates().size

        // New: the "+" of the grid opens an empty editor
        grid()
        sheet<OptionsSheet>().all(ImageButton::class.java).single().performClick()
        // Title and amount are the first and third EditTexts; the description is skipped.
        val (title, _, amount) = sheet<InputSheet>().all(EditText::class.java)
        title.setText("Lemonade")
        amount.setText("300")
        sheet<InputSheet>().press(ok)
        assertTrue(until { templates().any { it.title == "Lemonade" } })
        val created = templates().single { it.title == "Lemonade" }
        assertEquals(300L, created.capacityInMl)
        // Exactly one template more than at the start.
        assertEquals(count + 1, templates().size)

        // Edit keeps the template's id
        grid()
        // On a template, option 0 edits, 2 duplicates and 3 deletes.
        longPress(position("Lemonade"))
        pick(0)
        sheet<InputSheet>().all(EditText::class.java)[0].setText("Lime")
        sheet<InputSheet>().press(ok)
        assertTrue(until { templates().any { it.title == "Lime" } })
        assertEquals(created.id, templates().single { it.title == "Lime" }.id)

        // Duplicate
        grid()
        longPress(position("Lime"))
        pick(2)
        // Duplicating leaves two templates titled Lime.
        assertTrue(until { templates().count { it.title == "Lime" } == 2 })

        // Closing the options returns to the grid; delete removes one template
        grid()
        longPress(position("Lime"))
        // options() waits until the long-press menu is up before it is cancelled.
        options()
        activity.supportFragmentManager.fragments.filterIsInstance<OptionsSheet>().last().dialog!!.cancel()
        assertTrue(until { activity.supportFragmentManager.fragments.filterIsInstance<OptionsSheet>().any { it.dialog?.isShowing == true } })
        longPress(position("Lime"))
        pick(3)
        assertTrue(until { templates().count { it.title == "Lime" } == 1 })
        // Removing one Lime leaves one template more than at the start.
        assertEquals(count + 1, templates().size)
    }

    @Test
    fun aPinnedShortcutAddsItsDrinkToTodayAndCloses() {
        // The template at grid position 1, which is long-pressed below.
        val template = DrinkHelper.distinctTemplates(templates())[1]
        activity.findViewById<View>(R.id.fab).performClick()
        longPress(1)
        // On a template, option 1 pins a launcher shortcut.
        pick(1)
        val shortcuts = app.getSystemService(ShortcutManager::class.java)
        assertTrue(until { shortcuts.pinnedShortcuts.isNotEmpty() })
        val intent = shortcuts.pinnedShortcuts.single().intent!!
        // The shortcut is labelled with the template's title.
        assertEquals(template.title, shortcuts.pinnedShortcuts.single().shortLabel)

        val shortcut = Robolectric.buildActivity(DrinkShortcutActivity::class.java, intent).setup().get()
        // The shortcut activity is already finishing once setup returns.
        assertTrue(shortcut.isFinishing)
        assertTrue(until { drinksOf().isNotEmpty() })
        // Today gains one drink with the template's title and amount.
        assertEquals(template.title to template.capacityInMl, drinksOf().single().let { it.title to it.capacityInMl })
    }

    @Test
    fun nextReminderLineListsUpcomingTimesAndHintCardsOpenSettings() {
        // The private DAO, taken by reflection to plant schedules straight into the cache.
        val dao = DrinkScheduler::class.java.getDeclaredField("drinksScheduleDao")
            .apply { isAccessible = true }.get(app.drinkScheduler) as DrinkScheduleDao
        // The cache keeps wall times as UTC millis
        fun schedule(at: LocalDateTime) = DrinkSchedule(0, at.toLocalDate(), at.toEpochSecond(ZoneOffset.UTC) * 1000)
        val soon = LocalDateTime.now().plusMinutes(10).withSecond(0)
        val tomorrow = LocalDate.now().plusDays(1).atTime(9, 0)
        // The reminders armed as the main screen was reached settle first, then the cache holds these
        var cached: List<DrinkSchedule>? = null
        dao.getDrinks().observeForever { cached = it }
        var last: Int? = -1
        // Settled when two reads 100 ms apart see the same non-null size.
        until { (cached != null && cached?.size == last).also { last = cached?.size; Thread.sleep(100) } }
        // Replaces the cache with three entries: one an hour ago, one ten minutes ahead and one
        // tomorrow at 9:00.
        runBlocking { dao.deleteAll(); dao.insertList(listOf(schedule(LocalDateTime.now().minusHours(1)), schedule(soon), schedule(tomorrow))) }

        val time = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        val dateTime = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
        // A short time if the reminder is still today, a short date-time otherwise; ten minutes
        // ahead can pass midnight.
        val soonLabel = if (soon.toLocalDate() == LocalDate.now()) soon.format(time) else soon.format(dateTime)
        // The line shows the nearest upcoming entry, not the one an hour ago.
        assertTrue(until { day.reminderInfoTime.text == soonLabel })
        assertTrue(day.reminderInfo.isVisible)
        day.reminderInfoTime.performClick()
        val list = options()
        // Tapping the line lists only the two upcoming entries, in time order.
        assertEquals(listOf(soonLabel, tomorrow.format(dateTime)),
            (0 until list.childCount).map { list.getChildAt(it).all(TextView::class.java).first().text.toString() })

        // Battery optimisation and do-not-disturb access are asked for; each card opens its settings page
        val cards = day.infoRecyclerView
        assertEquals(listOf(R.string.ignore_battery_optimizations, R.string.do_not_disturb_access).map(app::getString),
            texts(cards, R.id.title))
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, startedAfter { cards.getChildAt(0).performClick() }.action)
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, startedAfter { cards.getChildAt(1).performClick() }.action)

        // Back from settings with both granted, the cards are gone
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        // Pausing and resuming makes the page check both permissions again.
        controller.pause().resume()
        assertTrue(until { cards.childCount == 0 })
    }

    @Test
    fun sharingSendsTheBoardAsAnImage() {
        val image = ByteArrayOutputStream()
        val uri = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")
        // Captures in memory whatever the app writes to that image uri.
        shadowOf(app.contentResolver).registerOutputStream(uri, image)
        // The date, Today and Share row shows on the screen and is left out of the picture
        assertTrue(day.shareProgressView.isVisible && day.shareButton.parent == day.shareProgressView)
        val chooser = startedAfter {
            day.shareButton.performClick()
            // The calendar, the buttons and the drinks are left out of the picture
            assertFalse(day.calendarView.isVisible || day.shareProgressView.isVisible || day.drinksCardView.isVisible)
        }
        // The share goes through a chooser wrapping an ACTION_SEND of a PNG stream.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        assertEquals(uri, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(app.getString(R.string.share_progress_title)))
        // Some bytes reached the captured stream.
        assertTrue(image.size() > 0)
        // After sharing, the hidden views are shown again.
        assertTrue(day.calendarView.isVisible && day.shareProgressView.isVisible && day.drinksCardView.isVisible)
    }
}
