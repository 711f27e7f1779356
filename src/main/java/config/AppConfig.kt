package config

/** Reads the one stored premium status (app.drinks.isPremium). */
object AppConfig {
    fun isPremium() = app.drinks.isPremium()
}
