package app.billing

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import app.billing2.SkuDetailsDao
import app.billing2.PremiumStatusDao
import app.billing2.PurchaseDao
import app.entities.Donation
import app.entities.PremiumStatus
import app.ui.PreferenceHelper
import com.mk.base.utils.BasePreference
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope

class BillingRepository(
    ctx: Context,
    private val skuDao: SkuDetailsDao,
    private val premiumDao: PremiumStatusDao,
    private val purchaseDao: PurchaseDao,
) {
    val billingState: LiveData<PremiumStatus> = premiumDao.getPremiumStatus()
    val billingStateLive: LiveData<PremiumStatus> get() = billingState

    private val donations: LiveData<Donation> = premiumDao.getDonations()

    fun donationLiveData(): LiveData<Donation> = donations
    fun premiumStatusDao(): PremiumStatusDao = premiumDao
    fun skuDetailsDao(): SkuDetailsDao = skuDao
    fun purchaseDao(): PurchaseDao = purchaseDao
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
            val existingGas = repository.donationLiveData().value
            when {
                existingGas != null -> {
                    // a stored donation that differs is replaced by a fresh one
                    synchronized(existingGas) {
                        if (existingGas != donation) {
                            givenGas = Donation()
                        }
                        repository.premiumStatusDao().insertDonation(givenGas)
                    }
                }
            }
            if (repository.donationLiveData().value == null) {
                repository.premiumStatusDao().insertDonation(givenGas)
                Log.d(LOG_TAG, "No we just added from null gas with level: $donation")
            }
            val coffee = givenGas.mayPurchase()
            repository.skuDetailsDao().setPurchasable("donation_coffee", coffee) //Coffee Drink
            return Log.d(LOG_TAG, "updated AugmentedSkuDetails as well")
        }
    }

    class SaveToLocalDatabaseCoroutine(
        private val purchases: Set<Purchase>,
        private val repository: BillingRepository,
        private val oldPurchases: Set<Purchase>,
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            purchases.filter { purchase ->
                purchase.purchaseState == Purchase.PurchaseState.PURCHASED
            }.forEach { purchase ->
                purchase.skus.forEach { sku ->
                    when (sku) {
                        "premium_sub_1", "premium_sub_3",
                        "premium_sub_6", "premium_sub_12" -> {
                            val premiumStatus = PremiumStatus(true)
                            repository.setEntitlement(premiumStatus)
                            repository.skuDetailsDao().setPurchasable(sku, premiumStatus.mayPurchase())
                            SkuLists.allPremiumSkus.forEach { premiumSub ->
                                if (premiumSub != sku) {
                                    repository.skuDetailsDao()
                                        .setPurchasable(premiumSub, !premiumStatus.mayPurchase())
                                }
                            }
                        }
                    }
                }

            }
            repository.purchaseDao().insertPurchases(*purchases.toTypedArray())
            repository.updateDrink(oldPurchases)
        }
    }
}
