/*
 * Row in the donations table that always allows purchase; equality and hash use only the id.
 */
package app.entities

import androidx.room.Entity

@Entity(tableName = "donations")
class Donation : PremiumRecord() {
    override fun mayPurchase(): Boolean = true

    override fun equals(other: Any?): Boolean = other is Donation && other.id == id

    override fun hashCode(): Int = id
}
