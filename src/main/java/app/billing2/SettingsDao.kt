/*
 * Room DAO over the purchases table. insertPurchases wraps each billing Purchase in a new
 * PurchaseRecord and inserts them all in one transaction, so a failure part way leaves none of
 * them stored.
 */
package app.billing2

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import app.entities.PurchaseRecord
import com.android.billingclient.api.Purchase

@Dao
interface SettingsDao {

    @Query("SELECT * FROM purchases")
    fun getAllPurchases(): List<PurchaseRecord>

    @Transaction
    fun insertPurchases(vararg purchases: Purchase) {
        purchases.forEach { insertPurchase(PurchaseRecord(it)) }
    }

    @Delete
    fun deletePurchases(vararg records: PurchaseRecord)

    @Insert
    fun insertPurchase(record: PurchaseRecord)
}
