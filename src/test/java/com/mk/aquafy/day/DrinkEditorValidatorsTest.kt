/*
 * Tests the two validators of the drink editor, each called with the typed text and returning a
 * result with a valid flag and an error text. When the input is accepted, the validator writes the
 * parsed value into the Drink it was given. The asserts between calls check that rejected input
 * leaves the drink's earlier value unchanged.
 */
package com.mk.aquafy.day

import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.utilities.UnitSystem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrinkEditorValidatorsTest {

    @Test
    fun capacityRejectsBadInputAndStoresMl() {
        val drink = Drink(capacityInMl = 200)
        val metric = DayFragmentCapacityValidator(UnitSystem.METRIC, drink, "error")
        assertEquals("error", metric("0").errorText)
        assertFalse(metric("abc").valid)
        assertFalse(metric("").valid)
        // The three rejected inputs, zero, letters and empty text, left the 200 ml from
        // construction in place.
        assertEquals(200L, drink.capacityInMl)
        assertTrue(metric("330").valid)
        assertEquals(330L, drink.capacityInMl)
        // Imperial amounts are fluid ounces and may have decimals
        assertTrue(DayFragmentCapacityValidator(UnitSystem.IMPERIAL, drink, "error")("8.5").valid)
        // 8.5 US fluid ounces is about 251.4 ml, and the drink keeps it as whole millilitres, 251.
        assertEquals(251L, drink.capacityInMl)
    }

    @Test
    fun factorMustBeAPercentage() {
        val drink = Drink()
        val validator = DayFragmentFactorValidator(drink, "error")
        assertEquals("error", validator("101").errorText)
        assertFalse(validator("").valid)
        // Twenty digits is more than a Long can hold, so this checks that the input is rejected
        // rather than overflowing into some other number.
        assertFalse(validator("12345678901234567890").valid)
        // 100 is the value of a new Drink(), untouched by the three rejected inputs.
        assertEquals(100, drink.factor)
        assertTrue(validator("80").valid)
        assertEquals(80, drink.factor)
    }
}
