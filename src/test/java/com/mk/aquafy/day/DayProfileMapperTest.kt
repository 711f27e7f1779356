/*
 * Checks the predicate and the mapper that join a profile with a day.
 */
package com.mk.aquafy.day

import com.mk.aquafy.data.models.Day
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.data.models.DrinkProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DayProfileMapperTest {

    @Test
    fun boardWaitsForTheProfileAndSortsTheDaysDrinks() {
        val late = Drink("Late", date = "2024-05-01T18:00:00Z")
        val early = Drink("Early", date = "2024-05-01T07:00:00Z")
        val day = Day(drinks = arrayListOf(late, early))
        assertFalse(NonNullFirstPredicate(listOf(null, day)))
        // The predicate rejects a list whose first element is null and accepts one whose second
        // element is null.
        assertTrue(NonNullFirstPredicate(listOf(DrinkProfile(), null)))

        val (_, mapped) = DayProfileMapper(listOf(DrinkProfile(), day))
        // Drinks stored late then early come back sorted by date.
        assertEquals(listOf(early, late), mapped!!.drinks)
    }
}
