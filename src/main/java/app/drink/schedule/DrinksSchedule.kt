/*
 * Wraps the DrinkSchedule list that one scheduling pass generates.
 */
package app.drink.schedule

data class DrinksSchedule constructor(var drinkSchedules: List<DrinkSchedule> = mutableListOf<DrinkSchedule>())
