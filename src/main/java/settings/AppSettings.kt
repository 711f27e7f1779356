package settings

import app.drinks.isPremium

/** Reads the one stored premium status (app.drinks.isPremium). */
object AppSettings {
    fun canUseCharts() = isPremium()

    fun unitSystem() = app.drinks.unitSystem
}
