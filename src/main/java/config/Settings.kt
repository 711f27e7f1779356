package config

/** Reads the one stored premium status (app.drinks.isPremium). */
object Settings {
    val isPremium: Boolean get() = app.drinks.isPremium()
}
