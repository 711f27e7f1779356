/*
 * Configures the body weight text field and writes every text change straight into the profile as
 * kilograms. Text is parsed with the default locale's number format; imperial values are treated
 * as pounds and converted through DrinkHelper.toMetric before storing.
 */
package com.mk.aquafy.main

import android.text.InputType
import com.mk.aquafy.R
import com.mk.aquafy.data.models.DrinkProfile
import com.mk.aquafy.utilities.UnitSystem
import com.mk.aquafy.utilities.UnitType
import form.TextField
import app.hydration.DrinkHelper
import java.text.NumberFormat
import java.util.Locale

class WeightItemBuilder(
    private val hint: String,
    private val currentWeight: String,
    private val unitSystem: UnitSystem,
    private val profile: DrinkProfile
) : (TextField) -> Unit {

    override fun invoke(field: TextField) = field.run {
        enabled()
        endIcons = 1
        iconRes = R.drawable.ic_weight
        this.hint = this@WeightItemBuilder.hint
        inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
        defaultText = currentWeight
        setTextChangeListener {
            try {
                val weight =
                    NumberFormat.getInstance(Locale.getDefault()).parse(it ?: "")?.toDouble() ?: 0.0

                when (unitSystem) {
                    UnitSystem.METRIC -> profile.weightKg = weight
                    UnitSystem.IMPERIAL -> profile.weightKg =
                        DrinkHelper.toMetric(weight, UnitType.LBS, true)
                }
            } catch (ex: Exception) {
            }
        }
    }
}
