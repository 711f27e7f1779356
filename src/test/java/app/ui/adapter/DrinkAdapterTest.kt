package app.ui.adapter

import android.view.ContextThemeWrapper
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
import org.robolectric.RobolectricTestRunner
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class DrinkAdapterTest {

    @Test
    fun listsTheDaysDrinksNewestFirstWithAmount() {
        val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_Day)
        val edited = mutableListOf<Drink>()
        val adapter = DrinkAdapter(ctx, object : DrinkActionListener {
            override fun onEditDrink(drink: Drink) { edited.add(drink) }
            override fun onDeleteDrink(drink: Drink) {}
        })
        val morning = Drink("Tea", date = DateFormatter.format(LocalDateTime.of(2024, 5, 1, 8, 0)), capacityInMl = 250)
        val noon = Drink("Water", date = DateFormatter.format(LocalDateTime.of(2024, 5, 1, 12, 0)), capacityInMl = 500)
        adapter.submitDrinks(DrinkProfile(), listOf(morning, noon), weight = 0.0)
        assertEquals(listOf(noon, morning), adapter.currentList)

        val parent = FrameLayout(ctx)
        val holder = adapter.onCreateViewHolder(parent, 0)
        parent.addView(holder.itemView)
        adapter.onBindViewHolder(holder, 1)
        assertEquals("Tea", holder.binding.title.text.toString())
        assertEquals("250 " + ctx.getString(R.string.unit_ml), holder.binding.value.text.toString())
        holder.binding.container.performLongClick()
        assertEquals(listOf(morning), edited)
    }
}
