/*
 * Keeps the plan sku chosen on screen, saves a Payment record for the current user, and on
 * construction loads Info that it publishes only when enough payments exist.
 */
package com.mk.base.pay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mk.base.data.firebase.models.Info
import com.mk.base.data.firebase.models.Payment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import billingmodels.PlanItem
import billingapi.BillingManager

class PayViewModel @Inject constructor(
    private val repo: BillingManager,
) : ViewModel() {

    /**
     * Used by recordPayment until selectSku is called.
     */
    private var selectedSku: String = "premium_sub_1"

    fun recordPayment(isSubscribed: Boolean = false){
        val user = repo.currentUser()
        // With no current user, both fields are null.
        val photoUrl = user?.photoUrl?.toString()
        val displayName = user?.displayName
        val payment = Payment(photoUrl, displayName, selectedSku,  timeStamp = isSubscribed)
        repo.savePayment(payment)
    }

    fun skipRecording() {}

    fun selectSku(skuDetails: PlanItem){
        this.selectedSku = skuDetails.sku
    }

    private fun loadCustomers() {
        viewModelScope.launch(Dispatchers.Main) {
            val info = withContext(SupervisorJob() + Dispatchers.IO) {
                repo.fetchInfo()
            }
            val threshold: Long = 20
            // A missing Info or total counts as 0; for example, a total of 25 with one payment is
            // published, while a total of 20 publishes null.
            if (info?.paymentsTotal ?: 0L > threshold && info?.payments?.isNotEmpty() == true)  {
                infoLiveData.value = info
            }else{
                infoLiveData.value = null
            }
        }
    }

    /**
     * Declared before init so it is already set when loadCustomers writes to it.
     */
    val infoLiveData = MutableLiveData<Info?>()
    init {
        loadCustomers()
    }

    companion object {

    }
}
