/*
 * Configures a text form field for a bonus drink amount and writes each accepted entry into the
 * drink profile as millilitres. Metric input is read as a whole number of millilitres; imperial
 * input is read as fluid ounces, converted through DrinkHelper and truncated to a whole number.
 * Empty or unparsable text yields a failed ValidationResult carrying the given message.
 */
package com.mk.aquafy.main

import android.text.InputType
import com.mk.aquafy.R
import com.mk.aquafy.data.models.DrinkProfile
import com.mk.aquafy.utilities.UnitSystem
import com.mk.aquafy.utilities.UnitType
import form.TextField
import app.hydration.DrinkHelper
import app.sheets.input.ValidationResult

class BonusItemBuilder(
    private val hint: String,
    private val defaultText: String,
    private val unitSystem: UnitSystem,
    private val profile: DrinkProfile,
    private val invalidMessage: String
) : (TextField) -> Unit {

    override fun invoke(field: TextField) = field.run {
        endIcons = 1
        enabled()
        iconRes = R.drawable.ic_adjustment
        hint = this@BonusItemBuilder.hint
        defaultText = this@BonusItemBuilder.defaultText
        setValidator {
            try {
                // In metric mode a decimal such as "250.5" makes toLong throw, and the catch below
                // turns that into a failed result.
                if (it.isNotEmpty()) {
                    when (unitSystem) {
                        UnitSystem.METRIC -> profile.bonusInMl = it.toLong()
                        UnitSystem.IMPERIAL -> profile.bonusInMl =
                            DrinkHelper.convertUnit(it.toDouble(), UnitType.FLUID_OUNCE, UnitType.ML)
                                .toLong()
                    }
                    ValidationResult(true)
                } else {
                    ValidationResult(false, invalidMessage)
                }
            } catch (ex: Exception) {
                ValidationResult(false, invalidMessage)
            }
        }
        // The signed flag lets a minus sign be typed, so "-50" parses and is accepted as a bonus.
        inputType = InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER
    }

}
