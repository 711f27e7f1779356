/*
 * Wraps three injected DAOs to track premium entitlement, donation records and per-product
 * purchasable flags. Entitlement and donation state are exposed as LiveData taken once from the
 * schedule DAO at construction. UpdateDonationCoroutine stores a donation and sets the coffee
 * product's flag from it. SaveToLocalDatabaseCoroutine turns completed subscription purchases into
 * an entitlement, sets flags across the premium products and then stores the purchases. Both
 * nested classes reach the DAOs only through the repository's accessor methods.
 */
package app.billing

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import app.billing2.DrinkDao
import app.billing2.ScheduleDao
import app.billing2.SettingsDao
import app.entities.Donation
import app.entities.PremiumStatus
import app.ui.PreferenceHelper
import com.mk.base.utils.BasePreference
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope

class BillingRepository(
    ctx: Context,
    private val skuDao: DrinkDao,
    private val premiumDao: ScheduleDao,
    private val purchaseDao: SettingsDao,
) {
    /**
     * billingStateLive returns this same instance, so observers of either property share one
     * stream.
     */
    val billingState: LiveData<PremiumStatus> = premiumDao.getPremiumStatus()
    val billingStateLive: LiveData<PremiumStatus> get() = billingState

    private val donations: LiveData<Donation> = premiumDao.getDonations()

    fun donationLiveData(): LiveData<Donation> = donations
    fun donationDao(): ScheduleDao = premiumDao
    fun drinkDao(): DrinkDao = skuDao
    fun settingsDao(): SettingsDao = purchaseDao
    /**
     * Writes the status to the DAO and copies its entitled flag into preferences, so the two
     * copies match only when entitlement changes pass through here.
     */
    fun setEntitlement(status: PremiumStatus) {
        premiumDao.insertPremiumStatus(status)
        PreferenceHelper.putBoolean(BasePreference.PREMIUM_STATUS, status.entitled)
    }
    fun updateDrink(purchases: Set<Purchase>) {}

    companion object {
        private const val LOG_TAG = "BillingRepository"
    }

    class UpdateDonationCoroutine(
        private val donation: Donation,
        private val repository: BillingRepository,
    ) {
        suspend operator fun invoke(scope: CoroutineScope): Int {
            Log.d(LOG_TAG, "updateCoffee()")
            var givenGas = donation
            // A LiveData value is null until one has been set, so a stream that has not loaded yet
            // takes the null path below.
            val existingGas = repository.donationLiveData().value
            when {
                existingGas != null -> {
                    // a stored donation that differs is replaced by a fresh one
                    synchronized(existingGas) {
                        if (existingGas != donation) {
                            givenGas = Donation()
                        }
                        repository.donationDao().insertDonation(givenGas)
                    }
                }
            }
            // Covers the case where no stored donation was seen, so the given donation is inserted
            // unchanged.
            if (repository.donationLiveData().value == null) {
                repository.donationDao().insertDonation(givenGas)
                Log.d(LOG_TAG, "No we just added from null gas with level: $donation")
            }
            val coffee = givenGas.mayPurchase()
            repository.drinkDao().setPurchasable("donation_coffee", coffee) //Coffee Drink
            // Log.d returns an Int, which becomes this method's result.
            return Log.d(LOG_TAG, "updated AugmentedSkuDetails as well")
        }
    }

    class SaveToLocalDatabaseCoroutine(
        private val purchases: Set<Purchase>,
        private val repository: BillingRepository,
        private val oldPurchases: Set<Purchase>,
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // Only PURCHASED entries can grant entitlement, and a premium_lifetime purchase
            // matches no branch below, but all purchases are stored afterwards whatever their
            // state.
            purchases.filter { purchase ->
                purchase.purchaseState == Purchase.PurchaseState.PURCHASED
            }.forEach { purchase ->
                purchase.skus.forEach { sku ->
                    when (sku) {
                        "premium_sub_1", "premium_sub_3",
                        "premium_sub_6", "premium_sub_12" -> {
                            val premiumStatus = PremiumStatus(true)
                            repository.setEntitlement(premiumStatus)
                            // For example, a purchase of premium_sub_3 gives that SKU the flag
                            // mayPurchase() returns, and premium_sub_1, premium_sub_6,
                            // premium_sub_12 and premium_lifetime the opposite flag.
                            repository.drinkDao().setPurchasable(sku, premiumStatus.mayPurchase())
                            SkuLists.allPremiumSkus.forEach { premiumSub ->
                                if (premiumSub != sku) {
                                    repository.drinkDao()
                                        .setPurchasable(premiumSub, !premiumStatus.mayPurchase())
                                }
                            }
                        }
                    }
                }

            }
            // The set is spread into the DAO's vararg parameter.
            repository.settingsDao().insertPurchases(*purchases.toTypedArray())
            repository.updateDrink(oldPurchases)
        }
    }
}
