package billingmodels

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A plan offered by the store: a row of the AugmentedSkuDetails table. */
@Entity(tableName = "AugmentedSkuDetails")
data class PlanItem(
    @PrimaryKey val sku: String,
    val canPurchase: Boolean,
    val type: String?,
    val price: String?,
    val title: String?,
    val description: String?,
    val originalJson: String?,
)
