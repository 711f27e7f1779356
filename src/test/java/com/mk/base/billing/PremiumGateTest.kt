/*
 * Robolectric tests for BillingViewModel and five premium checks from different packages, on a
 * BillingRepository backed by a Room database. Before each test, unpaid resets PreferenceHelper,
 * so the checks start from the stored defaults. The first test launches two purchase attempts and
 * expects an error, no entitlement and every check closed. The second feeds one purchase with an
 * OK result straight into onPurchasesUpdated and expects all five checks open.
 */
package com.mk.base.billing

import android.app.Activity
import android.os.Looper
import androidx.room.Room
import app.billing.BillingRepository
import app.entities.PremiumStatus
import app.ui.PreferenceHelper
import billingmodels.PlanItem
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.mk.base.data.room.LocalBillingDb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PremiumGateTest {

    @Before
    fun unpaid() = PreferenceHelper.reset()

    private fun repository(): BillingRepository {
        // Query and transaction executors that run tasks inline, together with main-thread
        // queries, make Room work synchronous. One idle of the main looper then settles the
        // results.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), LocalBillingDb::class.java, "billing")
            .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()
        return BillingRepository(RuntimeEnvironment.getApplication(), db.getSkuDetailsDao(), db.getPremiumDao(), db.getPurchaseDao())
    }

    /**
     * Builds a new list on every call, so each read reflects the current state. Both tests compare
     * all five entries, so adding a check means updating both tests.
     */
    private fun gates() = listOf(app.drinks.isPremium(), config.Settings.isPremium, config.AppConfig.isPremium(),
        billing.Subscription.isPremium(), settings.AppSettings.canUseCharts())

    @Test
    fun purchaseAttemptEndsUnpaidAndGatesStayClosed() {
        val model = BillingViewModel(repository())
        var error: Exception? = null
        var status: PremiumStatus? = null
        model.billingErrors().observeForever { error = it }
        model.entitlement().observeForever { status = it }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The first plan carries no product details and the second carries a subscription JSON.
        // Both must end in an error rather than an entitlement.
        model.launchPurchase(activity, PlanItem("premium_sub_12", true, "subs", "1 €", "Year", "", null))
        model.purchase(activity, PlanItem("premium_sub_1", true, "subs", "1 €", "Month", "",
            """{"productId":"premium_sub_1","type":"subs","subscriptionPeriod":"P1M"}"""))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(error)
        // A status that never arrived counts as not entitled.
        assertFalse(status?.entitled ?: false)
        assertTrue(gates().none { it })
    }

    @Test
    fun aPurchaseOpensEveryGate() {
        val model = BillingViewModel(repository())
        val json = """{"orderId":"1","productId":"premium_sub_12","purchaseState":0,"purchaseToken":"t"}"""
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // An OK result carrying one purchase reaches the view model's listener, just as the
        // billing client would deliver it.
        model.onPurchasesUpdated(ok, mutableListOf(Purchase(json, "sig")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, true, true, true, true), gates())
    }
}
