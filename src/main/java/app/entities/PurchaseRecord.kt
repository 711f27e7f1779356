/*
 * Row in the purchases table that holds one Purchase, serialized through PurchaseConverter; an id
 * of 0 lets Room generate it.
 */
package app.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.android.billingclient.api.Purchase

@Entity(tableName = "purchases")
@TypeConverters(PurchaseConverter::class)
class PurchaseRecord(val data: Purchase) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
