/*
 * Drink amount maths and display helpers. Units convert through a table of factors per base unit,
 * ml for liquids and kg for weights. The UNIT_SYSTEM preference picks the liquid unit that
 * capacities are shown in. Totals, remaining amounts and percentages work in ml, and several alias
 * names forward to one implementation.
 */
package app.hydration

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.ui.ContextUtils
import app.ui.PreferenceHelper
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.utilities.UnitSystem
import com.mk.aquafy.utilities.UnitType
import com.mk.aquafy.utilities.DrinkDefaults.cupPerMl
import com.mk.aquafy.utilities.DrinkDefaults.kgToPounds
import com.mk.aquafy.utilities.DrinkDefaults.mlPerLiter
import com.mk.aquafy.utilities.DrinkDefaults.ouncePerMl
import com.mk.aquafy.utilities.createNumberFormat
import com.mk.aquafy.utilities.getDrawableByName

object DrinkHelper {

    /**
     * Falls back to the name of app.drinks.unitSystem when the preference is unset; a stored name
     * that matches no UnitSystem constant makes valueOf throw.
     */
    fun unitSystem(): UnitSystem =
        UnitSystem.valueOf(PreferenceHelper.getString(Preference.UNIT_SYSTEM, app.drinks.unitSystem.name)!!)

    // No setting chooses the large liquid unit, so amounts show in the system's small unit.
    fun useLargeUnit(): Boolean = false

    // Liquids convert through ml, weights through kg.
    private fun perBaseUnit(unit: UnitType): Double = when (unit) {
        // Each factor is how many of that unit make one base unit, so L uses 1/mlPerLiter.
        UnitType.ML, UnitType.KG -> 1.0
        UnitType.L -> 1.0 / mlPerLiter.toDouble()
        UnitType.FLUID_OUNCE -> ouncePerMl.toDouble()
        UnitType.CUP -> cupPerMl.toDouble()
        UnitType.LBS -> kgToPounds.toDouble()
    }

    /**
     * Divides into the base unit, then multiplies into the target, so 500 ml to L is 500 / 1.0 *
     * (1/mlPerLiter). from and to must both be liquid units or both weight units, because both
     * kinds share the 1.0 base.
     */
    fun convertUnit(value: Double, from: UnitType, to: UnitType): Double =
        if (from == to) value else value / perBaseUnit(from) * perBaseUnit(to)

    fun convert(value: Double, from: UnitType, to: UnitType): Double = convertUnit(value, from, to)

    // Into the user's unit system, its large liquid unit when `large` is set.
    fun convert(value: Double, from: UnitType, large: Boolean): Double =
        unitSystem().let { convertUnit(value, from, if (large) it.liquidUnitLarge else it.liquidUnit) }

    fun toMetric(value: Double, from: UnitType, weight: Boolean): Double =
        convertUnit(value, from, if (weight) UnitType.KG else UnitType.ML)

    /**
     * Sums capacityInMlRaw, so the total is in ml, and an empty list gives 0.
     */
    fun totalIntake(drinks: List<Drink>): Double = drinks.sumOf { it.capacityInMlRaw }

    fun totalCapacity(drinks: List<Drink>): Double = totalIntake(drinks)

    /**
     * Never negative: a 2000 ml goal with 2500 ml drunk gives 0, not -500.
     */
    fun remainingAmount(goal: Double, drinks: List<Drink>): Double = (goal - totalIntake(drinks)).coerceAtLeast(0.0)

    /**
     * A goal of zero or less gives 0 rather than a division by it. The result is not capped, so
     * 2500 of 2000 gives 125.0.
     */
    fun percentage(status: Double, goal: Double): Double = if (goal <= 0.0) 0.0 else status / goal * 100.0

    // Capacity in the user's small liquid unit; `plain` leaves the unit out (editor input).
    fun formatCapacity(drink: Drink, plain: Boolean): String {
        val unit = unitSystem().liquidUnit
        val amount = convertUnit(drink.capacityInMl.toDouble(), UnitType.ML, unit)
        // Plain text is rounded half-up to at most two decimals, with trailing zeros dropped and
        // no exponent. So 250.0 gives "250" and 8.4535 gives "8.45".
        return if (plain) amount.toBigDecimal().setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
        else createNumberFormat(2).format(amount)
    }

    /**
     * Joins the number and the unit's title with a space, in the user's small liquid unit.
     */
    fun getDrinkCapacityText(ctx: Context, drink: Drink): String =
        formatCapacity(drink, false) + " " + ctx.getString(unitSystem().liquidUnit.titleRes)

    /**
     * formatValue, amountText, label and getSubtitle all return exactly this text.
     */
    fun formatValue(ctx: Context, drink: Drink): String = getDrinkCapacityText(ctx, drink)

    fun amountText(ctx: Context, drink: Drink): String = getDrinkCapacityText(ctx, drink)

    fun label(ctx: Context, drink: Drink): String = getDrinkCapacityText(ctx, drink)

    fun getSubtitle(ctx: Context, drink: Drink): String = getDrinkCapacityText(ctx, drink)

    fun amount(ctx: Context, drink: Drink): Double =
        convertUnit(drink.capacityInMl.toDouble(), UnitType.ML, unitSystem().liquidUnit)

    /**
     * A null desc is dropped, leaving only the capacity text with no " - " separator.
     */
    fun getDescription(context: Context, drink: Drink): String =
        listOfNotNull(getDrinkCapacityText(context, drink), drink.desc).joinToString(" - ")

    fun getName(ctx: Context, drink: Drink): String = drink.title

    // The drink's own colour, else the theme's primary colour.
    @ColorInt
    fun getDrinkColor(ctx: Context, drink: Drink): Int =
        drink.color ?: ContextUtils.getThemeColor(ctx, R.attr.colorPrimary)

    @ColorInt
    fun getColor(ctx: Context, drink: Drink): Int = getDrinkColor(ctx, drink)

    /**
     * A null icon name falls back to the default cup drawable, and so does a name that fails to
     * resolve or throws.
     */
    fun getDrinkIcon(ctx: Context, drink: Drink): Drawable =
        drink.icon?.let { runCatching { it.getDrawableByName(ctx) }.getOrNull() }
            ?: ContextCompat.getDrawable(ctx, R.drawable.ic_drink_cup)!!

    fun getIcon(ctx: Context, drink: Drink): Drawable = getDrinkIcon(ctx, drink)

    // One entry per template, the most used first.
    fun distinctTemplates(drinks: List<Drink>): List<Drink> = drinks.distinctBy { it.id }
        .sortedByDescending { PreferenceHelper.getInt(Preference.DRINK_COUNT, it.id, 0) }

    // Templates keep no day data.
    fun toTemplates(drinks: List<Drink>): List<Drink> = drinks.map { it.copy(fitbitId = null) }
}
