/*
 * Builds the six statistic tiles for one day, in this order: average drink size, drink count,
 * total intake, percentage of goal, goal and remaining amount. Amounts are worked in millilitres
 * and converted to the unit system stored in preferences, then formatted with two decimals.
 * Intake, goal and remaining switch to the large unit when DrinkHelper.useLargeUnit says so.
 * calculateGoal supplies today's goal from the drink profile.
 */
package app.hydration

import android.content.Context
import app.tile.Tile
import app.ui.PreferenceHelper
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Day
import com.mk.aquafy.data.models.DrinkProfile
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.utilities.Sex
import com.mk.aquafy.utilities.UnitSystem
import com.mk.aquafy.utilities.UnitType
import com.mk.aquafy.utilities.createNumberFormat
import java.time.LocalDate

object StatsCalculator {
    fun buildStats(
        ctx: Context,
        date: LocalDate,
        day: Day?,
        profile: DrinkProfile
    ): List<Tile> {
        // Defaults to the unit system of app.drinks when no preference is stored. valueOf throws
        // IllegalArgumentException for a stored name that matches no constant.
        val unitSystemName = PreferenceHelper.getString(Preference.UNIT_SYSTEM, app.drinks.unitSystem.name)
        val unitSystem = UnitSystem.valueOf(unitSystemName!!)
        val list = mutableListOf<Tile>()
        val isToday = date == LocalDate.now()
        val drinks = day?.drinks ?: emptyList()
        val drinkCount = drinks.size
        // Today's goal always follows the current profile, so profile edits show at once. Past
        // days keep the goal saved with them, and a date with no day record uses 200 ml.
        val goal =
            when {
                isToday -> calculateGoal(profile)
                day != null -> day.goal
                else -> 200.0
            }
        val remaining = DrinkHelper.remainingAmount(goal, drinks)
        val status = DrinkHelper.totalIntake(drinks)
        val percentage = DrinkHelper.percentage(status, goal)
        val formatter = createNumberFormat(2)
        val liquidUnit = unitSystem.liquidUnit
        val liquidUnitLarge = unitSystem.liquidUnitLarge
        val unitSuffix = " " + ctx.getString(unitSystem.liquidUnit.titleRes)
        val unitSuffixLarge = " " + ctx.getString(unitSystem.liquidUnitLarge.titleRes)
        // The average is taken in whole millilitres: 750.5 ml over 2 drinks gives 750 / 2 = 375
        // ml. A zero total or no drinks gives 0 instead of dividing by zero.
        var amount =
            if (status == 0.0 ||
                drinkCount == 0
            ) {
                0.0
            } else {
                // Average in whole units (integer division)
                (status.toInt() / drinkCount).toDouble()
            }
        amount =
            DrinkHelper.convert(
                amount,
                UnitType.ML,
                liquidUnit
            )
        list.add(
            Tile(
                formatter.format(amount) + unitSuffix,
                amount,
                ctx.getString(R.string.average)
            )
        )
        // The singular label is used only for exactly one drink; zero drinks uses the plural.
        list.add(
            Tile(
                drinkCount.toString(),
                drinkCount.toDouble(),
                ctx.getString(
                    if (drinkCount == 1) {
                        R.string.drink
                    } else {
                        R.string.drinks
                    }
                )
            )
        )
        amount =
            DrinkHelper.convert(
                status,
                UnitType.ML,
                liquidUnit
            )
        // The text shows the large unit, but the tile's numeric value stays in the small liquid
        // unit. The goal and remaining tiles below work the same way.
        if (DrinkHelper.useLargeUnit()) {
            list.add(
                Tile(
                    formatter.format(
                        DrinkHelper.convert(
                            amount,
                            liquidUnit,
                            liquidUnitLarge
                        )
                    ) + unitSuffixLarge,
                    amount,
                    ctx.getString(R.string.status)
                )
            )
        } else {
            list.add(
                Tile(
                    formatter.format(amount) + unitSuffix,
                    amount,
                    ctx.getString(R.string.status)
                )
            )
        }
        // toInt truncates toward zero, so 99.9 becomes 99 and the tile never shows 100 before the
        // goal is fully met.
        val roundedPercentage =
            percentage.toInt()
        list.add(
            Tile(
                roundedPercentage.toString() + " " + ctx.getString(R.string.percentage),
                roundedPercentage.toDouble(),
                ctx.getString(R.string.balance)
            )
        )
        // The goal is still in millilitres here, whichever of the three sources supplied it.
        amount = DrinkHelper.convert(goal, UnitType.ML, liquidUnit)
        if (DrinkHelper.useLargeUnit()) {
            list.add(
                Tile(
                    formatter.format(
                        DrinkHelper.convert(
                            amount,
                            liquidUnit,
                            liquidUnitLarge
                        )
                    ) + unitSuffixLarge,
                    amount,
                    ctx.getString(R.string.goal)
                )
            )
        } else {
            list.add(
                Tile(
                    formatter.format(amount) + unitSuffix,
                    amount,
                    ctx.getString(R.string.goal)
                )
            )
        }
        // The remaining amount comes from DrinkHelper in millilitres and goes through the same
        // conversion and unit choice as the goal.
        amount = DrinkHelper.convert(remaining, UnitType.ML, liquidUnit)
        if (DrinkHelper.useLargeUnit()) {
            list.add(
                Tile(
                    formatter.format(
                        DrinkHelper.convert(
                            amount,
                            liquidUnit,
                            liquidUnitLarge
                        )
                    ) + unitSuffixLarge,
                    amount,
                    ctx.getString(R.string.remain)
                )
            )
        } else {
            list.add(
                Tile(
                    formatter.format(amount) + unitSuffix,
                    amount,
                    ctx.getString(R.string.remain)
                )
            )
        }
        return list
    }

    /**
     * Sums the goal in millilitres, the unit buildStats converts from. It adds the sex value times
     * body weight, the weather value, the lifestyle value for the sex, the profile bonus, and 70
     * each for pregnancy and breastfeeding. For OTHER, the lifestyle value is the mean of the male
     * and female values. Worked example: sex value 35, weight 70 kg, weather 0, lifestyle 500, no
     * bonus, pregnant gives 2450 + 500 + 70 = 3020.
     */
    fun calculateGoal(profile: DrinkProfile): Double {
        val bonusAmount = profile.bonusInMl
        val weatherValue = profile.weather.value.toDouble()
        val activityValue =
            when (profile.sex) {
                Sex.MALE ->
                    profile.lifestyle.maleValue
                Sex.FEMALE ->
                    profile.lifestyle.femaleValue
                Sex.OTHER ->
                    (profile.lifestyle.femaleValue + profile.lifestyle.maleValue) / 2
            }
        val pregnantBonus = (if (profile.pregnant) 70 else 0).toDouble()
        val breastfeedingBonus = (if (profile.breastFeeding) 70 else 0).toDouble()
        val sexValue = (profile.sex.value * profile.weightKg).toDouble()
        return bonusAmount + weatherValue + activityValue + pregnantBonus +
            breastfeedingBonus + sexValue
    }
}
