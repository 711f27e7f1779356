/*
 * Room DAO that sets canPurchase on the AugmentedSkuDetails row with a given sku.
 */
package app.billing2

import androidx.room.Dao
import androidx.room.Query

@Dao
interface DrinkDao {

    @Query("UPDATE AugmentedSkuDetails SET canPurchase = :canPurchase WHERE sku = :sku")
    fun setPurchasable(sku: String, canPurchase: Boolean)
}
