/*
 * Builds a DrinkAdapter under the day theme and submits two drinks of one day. It then checks the
 * list order, the texts of one bound row, and that a long press reaches onEditDrink but not
 * onDrinkClick.
 */
package app.ui.adapter

import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import app.ui.DateFormatter
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.data.models.DrinkProfile
import com.mk.aquafy.day.DrinkActionListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class DrinkAdapterTest {

    @Test
    fun listsTheDaysDrinksNewestFirstWithAmount() {
        // Wrapped in AppTheme_Day so the rows inflate under the app's day theme.
        val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Day)
        val edited = mutableListOf<Drink>()
        val tapped = mutableListOf<Drink>()
        val adapter = DrinkAdapter(ctx, object : DrinkActionListener {
            override fun onEditDrink(drink: Drink) { edited.add(drink) }
            override fun onDrinkClick(drink: Drink) { tapped.add(drink) }
        })
        val morning = Drink("Tea", date = DateFormatter.format(LocalDateTime.of(2024, 5, 1, 8, 0)), capacityInMl = 250)
        val noon = Drink("Water", date = DateFormatter.format(LocalDateTime.of(2024, 5, 1, 12, 0)), capacityInMl = 500)
        adapter.submitDrinks(DrinkProfile(), listOf(morning, noon), goal = 0.0)
        // Submitted oldest first, the drinks are listed noon then morning: newest first.
        assertEquals(listOf(noon, morning), adapter.currentList)

        val parent = FrameLayout(ctx)
        val holder = adapter.onCreateViewHolder(parent, 0)
        parent.addView(holder.itemView)
        // Setting parent as a started activity's content attaches the row to a window before the
        // touch events are sent.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(parent)
        // Position 1 is the morning drink after sorting, hence Tea and 250.
        adapter.onBindViewHolder(holder, 1)
        assertEquals("Tea", holder.binding.title.text.toString())
        assertEquals("250 " + ctx.getString(R.string.unit_ml), holder.binding.value.text.toString())
        // A long press on the row edits the drink and is not taken as a tap as well
        val row = holder.binding.container
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // One second of looper time passes the system long-press timeout, so the long press fires
        // before ACTION_UP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(morning), edited)
        // The ACTION_UP after the long press must not count as a tap.
        assertEquals(emptyList<Drink>(), tapped)
    }
}
