/*
 * Stores a Purchase as its JSON and signature joined by '|'. Reading splits at the last '|', so a
 * '|' inside the JSON survives.
 */
package app.entities

import androidx.room.TypeConverter
import com.android.billingclient.api.Purchase

object PurchaseConverter {
    @JvmStatic
    @TypeConverter
    fun toString(purchase: Purchase): String? = purchase.originalJson + '|' + purchase.signature

    @JvmStatic
    @TypeConverter
    fun toPurchase(data: String?): Purchase =
        Purchase(data!!.substringBeforeLast('|'), data.substringAfterLast('|'))
}
