/*
 * Row in the premium_status table; purchase is allowed only while the user is not entitled.
 */
package app.entities

import androidx.room.Entity

@Entity(tableName = "premium_status")
data class PremiumStatus(val entitled: Boolean) : PremiumRecord() {
    override fun mayPurchase(): Boolean = !entitled
}
