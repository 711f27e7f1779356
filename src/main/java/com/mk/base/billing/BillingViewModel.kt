/*
 * Opens a BillingClient when created and, once setup succeeds, queries store details for
 * subscription and one-time SKUs, merging the results into planList, which plans, premiumPlans and
 * skuDetails expose. launchPurchase rebuilds SkuDetails from a plan's stored JSON to start the
 * purchase flow, and onPurchasesUpdated hands completed purchases to BillingRepository for saving.
 * Failures other than user cancellations land in errors, and onCleared ends the connection.
 */
package com.mk.base.billing

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.billing.BillingRepository
import app.billing.SkuLists
import app.entities.PremiumStatus
import billingmodels.PlanItem
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.mk.aquafy.bases.BaseApp
import kotlinx.coroutines.launch

/** Plans, purchases and the premium status over the Play billing client. */
class BillingViewModel(private val repository: BillingRepository) : ViewModel(), PurchasesUpdatedListener {

    private val planList = MutableLiveData<List<PlanItem>>(emptyList())
    private val errors = MutableLiveData<Exception>()
    /**
     * This view model is the purchases listener, so results of flows started through client arrive
     * in onPurchasesUpdated.
     */
    private val client = BillingClient.newBuilder(BaseApp.ctx).setListener(this).enablePendingPurchases().build()

    val plans: LiveData<List<PlanItem>> get() = planList
    /**
     * Recomputed on every planList change; keeps only plans whose sku is in SkuLists.premiumSkus.
     */
    val premiumPlans: LiveData<List<PlanItem>> = planList.map { list -> list.filter { it.sku in SkuLists.premiumSkus } }

    init {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // A SKU in both lists is queried only as in-app: premium [a, b] and one-time
                    // [b] query a as a subscription and b as in-app.
                    querySkuDetails(BillingClient.SkuType.SUBS, SkuLists.premiumSkus - SkuLists.oneTimeSkus)
                    querySkuDetails(BillingClient.SkuType.INAPP, SkuLists.oneTimeSkus)
                } else {
                    errors.postValue(Exception(result.debugMessage))
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun querySkuDetails(type: String, skus: List<String>) {
        val params = SkuDetailsParams.newBuilder().setType(type).setSkusList(skus).build()
        // A null details list counts as empty.
        client.querySkuDetailsAsync(params) { _, details ->
            val items = details.orEmpty().map {
                PlanItem(it.sku, true, it.type, it.price, it.title, it.description, it.originalJson)
            }
            // Existing plans with a SKU in this batch are replaced and the others kept: [a, b]
            // plus a new b gives [a, new b], so the two queries can finish in either order.
            planList.postValue(planList.value.orEmpty().filter { p -> items.none { it.sku == p.sku } } + items)
        }
    }

    fun entitlement(): LiveData<PremiumStatus> = repository.billingState

    fun skuDetails(): LiveData<List<PlanItem>> = planList

    fun billingErrors(): LiveData<Exception> = errors

    fun purchase(activity: Activity, plan: PlanItem) = launchPurchase(activity, plan)

    fun launchPurchase(activity: Activity, plan: PlanItem) {
        val json = plan.originalJson
        if (json.isNullOrEmpty()) {
            // This uses setValue, unlike the postValue calls in billing callbacks, so
            // launchPurchase must be called on the main thread.
            errors.value = Exception("No store details for ${plan.sku}")
            return
        }
        val params = BillingFlowParams.newBuilder().setSkuDetails(SkuDetails(json)).build()
        val result = client.launchBillingFlow(activity, params)
        // This reports only whether the flow opened; the purchase outcome comes later through
        // onPurchasesUpdated.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            errors.value = Exception(result.debugMessage)
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            viewModelScope.launch {
                BillingRepository.SaveToLocalDatabaseCoroutine(purchases.toSet(), repository, emptySet())(this)
            }
        } else if (result.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
            errors.postValue(Exception(result.debugMessage))
        }
    }

    override fun onCleared() = client.endConnection()
}
