/*
 * Unit-checks the profile form's item builders outside any sheet. Each builder is wrapped in a
 * form field with null as the first argument, and setting the field's text, choice or flag writes
 * straight into the DrinkProfile given to the builder. A choice or list field must report a value
 * only after something is selected.
 */
package com.mk.aquafy.main

import com.mk.aquafy.data.models.DrinkProfile
import com.mk.aquafy.utilities.Lifestyle
import com.mk.aquafy.utilities.UnitSystem
import form.ChoiceField
import form.FlagField
import form.ListField
import form.TextField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileFieldsTest {

    @Test
    fun bonusRejectsEmptyAndNonNumbers() {
        val profile = DrinkProfile()
        val field = TextField(null, BonusItemBuilder("bonus", "", UnitSystem.METRIC, profile, "bad"))
        // Empty text has no value, and neither has "abc"; only "250" parses.
        assertFalse(field.hasValue())
        field.text = "abc"
        assertFalse(field.hasValue())
        field.text = "250"
        assertTrue(field.hasValue())
        // A valid text is written into the profile as a Long as soon as it is set.
        assertEquals(250L, profile.bonusInMl)
    }

    @Test
    fun weightAndChoicesFillTheProfile() {
        val profile = DrinkProfile()
        TextField(null, WeightItemBuilder("weight", "50", UnitSystem.METRIC, profile)).text = "80"
        assertEquals(80.0, profile.weightKg, 0.001)
        // choose(2) picks the third Lifestyle name, which the assertion expects to be
        // LIFESTYLE_ACTIVE.
        ChoiceField(null, LifestyleItemBuilder(profile, Lifestyle.values().map { it.name })).choose(2)
        assertEquals(Lifestyle.LIFESTYLE_ACTIVE, profile.lifestyle)
        FlagField(null, BreastfeedingItemBuilder(profile)).isChecked = true
        assertTrue(profile.breastFeeding)
    }

    @Test
    fun aChoiceHasAValueOnlyOnceAnItemIsSelected() {
        // Options are set through a lambda here instead of an item builder.
        val choice = ChoiceField(null) { options(listOf("a", "b")) }
        assertFalse(choice.hasValue())
        choice.choose(1)
        assertTrue(choice.hasValue())
        val list = ListField()
        assertFalse(list.hasValue())
        // Index 0 counts as a selection; only an unset list has no value.
        list.selected = 0
        assertTrue(list.hasValue())
    }
}
