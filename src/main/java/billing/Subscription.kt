package billing

/** Reads the one stored premium status (app.drinks.isPremium). */
object Subscription {
    fun isPremium() = app.drinks.isPremium()
}
