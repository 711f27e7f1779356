/*
 * Base of the premium rows: an id primary key that defaults to 1, plus a purchase check.
 */
package app.entities

import androidx.room.PrimaryKey

abstract class PremiumRecord {
    @PrimaryKey
    var id: Int = 1

    abstract fun mayPurchase(): Boolean
}
