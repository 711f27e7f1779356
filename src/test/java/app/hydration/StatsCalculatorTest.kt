/*
 * Checks StatsCalculator's goal formula for two profiles, and the six board tiles of a past day.
 */
package app.hydration

import com.mk.aquafy.data.models.Day
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.data.models.DrinkProfile
import com.mk.aquafy.utilities.Lifestyle
import com.mk.aquafy.utilities.Sex
import com.mk.aquafy.utilities.Weather
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class StatsCalculatorTest {

    @Test
    fun goalAddsWeightLifestyleWeatherBonusAndBreastfeeding() {
        val male = DrinkProfile(sex = Sex.MALE, weightKg = 80.0, lifestyle = Lifestyle.LIFESTYLE_ACTIVE,
            weather = Weather.HOT, bonusInMl = 200)
        // 25 ml per kg makes 2000, plus 650 and 820 for lifestyle and weather and the 200 ml
        // bonus: 3670 in all.
        assertEquals(25 * 80 + 650 + 820 + 200.0, StatsCalculator.calculateGoal(male), 1e-9)
        // OTHER takes the mean of the male and female lifestyle values; breast-feeding adds 70 ml.
        val other = DrinkProfile(sex = Sex.OTHER, weightKg = 60.0, lifestyle = Lifestyle.LIFESTYLE_NORMAL,
            breastFeeding = true)
        // 24 ml per kg makes 1440; (340 + 315) / 2 is integer division and gives 327; adding 70
        // makes 1837.
        assertEquals(24 * 60 + (340 + 315) / 2 + 70.0, StatsCalculator.calculateGoal(other), 1e-9)
    }

    @Test
    fun boardTilesOfAPastDayUseItsStoredGoal() {
        val ctx = RuntimeEnvironment.getApplication()
        val date = LocalDate.now().minusDays(1)
        val day = Day(goal = 2000.0, drinks = arrayListOf(Drink(capacityInMl = 250), Drink(capacityInMl = 500, factor = 50)))
        // The 500 ml drink counts half at factor 50: status is 250 + 250 = 500, average is 500 / 2
        // = 250, balance is 500 of 2000 = 25 %, and 1500 remains.
        val tiles = StatsCalculator.buildStats(ctx, date, day, DrinkProfile())
        // average (integer ml per drink), count, status, balance in %, goal, remaining
        assertEquals(listOf(250.0, 2.0, 500.0, 25.0, 2000.0, 1500.0), tiles.map { it.value })
    }
}
