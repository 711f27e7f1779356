package app.hydration

import app.ui.PreferenceHelper
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.utilities.UnitSystem
import com.mk.aquafy.utilities.UnitType
import com.mk.aquafy.utilities.DrinkDefaults.cupPerMl
import com.mk.aquafy.utilities.DrinkDefaults.kgToPounds
import com.mk.aquafy.utilities.DrinkDefaults.mlPerLiter
import com.mk.aquafy.utilities.DrinkDefaults.ouncePerMl

object DrinkHelper {

    fun unitSystem(): UnitSystem =
        UnitSystem.valueOf(PreferenceHelper.getString(Preference.UNIT_SYSTEM, app.drinks.unitSystem.name)!!)

    // No setting chooses the large liquid unit, so amounts show in the system's small unit.
    fun useLargeUnit(): Boolean = false

    // Liquids convert through ml, weights through kg.
    private fun perBaseUnit(unit: UnitType): Double = when (unit) {
        UnitType.ML, UnitType.KG -> 1.0
        UnitType.L -> 1.0 / mlPerLiter.toDouble()
        UnitType.FLUID_OUNCE -> ouncePerMl.toDouble()
        UnitType.CUP -> cupPerMl.toDouble()
        UnitType.LBS -> kgToPounds.toDouble()
    }

    fun convertUnit(value: Double, from: UnitType, to: UnitType): Double =
        if (from == to) value else value / perBaseUnit(from) * perBaseUnit(to)

    fun convert(value: Double, from: UnitType, to: UnitType): Double = convertUnit(value, from, to)

    // Into the user's unit system, its large liquid unit when `large` is set.
    fun convert(value: Double, from: UnitType, large: Boolean): Double =
        unitSystem().let { convertUnit(value, from, if (large) it.liquidUnitLarge else it.liquidUnit) }

    fun toMetric(value: Double, from: UnitType, weight: Boolean): Double =
        convertUnit(value, from, if (weight) UnitType.KG else UnitType.ML)

    fun totalIntake(drinks: List<Drink>): Double = drinks.sumOf { it.capacityInMlRaw }

    fun totalCapacity(drinks: List<Drink>): Double = totalIntake(drinks)

    fun remainingAmount(goal: Double, drinks: List<Drink>): Double = (goal - totalIntake(drinks)).coerceAtLeast(0.0)

    fun percentage(status: Double, goal: Double): Double = if (goal <= 0.0) 0.0 else status / goal * 100.0
}
