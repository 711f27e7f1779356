/*
 * Hosts the premium purchase screen. It shows PayFragment and observes BillingViewModel for
 * entitlement, plan details and errors. It binds the plan with sku "premium_sub_12" to two views
 * that start the purchase and report the chosen plan to PayViewModel. When entitlement turns from
 * unentitled to entitled, a confirmation sheet appears. Closing it opens an input sheet whose
 * "public" checkbox value goes to recordPayment, and that sheet's close finishes the activity.
 */
package com.mk.base.pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import app.ui.replaceFragment
import app.ui.setupToolbar
import app.ui.ContextUtils
import app.ui.PriceFormatter

import com.android.billingclient.api.SkuDetails
import com.maxkeppeler.sheets.info.InfoSheet
import com.maxkeppeler.sheets.input.InputSheet
import com.mk.base.billing.BillingViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.time.Period

import form.ActionField
import form.CheckField

import qa.ColorRes
import qa.DrawableRes
import qa.PluralRes
import qa.StringRes
import qa.ViewIds

import billingmodels.PlanItem
import app.entities.PremiumStatus

import app.ui.binding.MainScreenBinding

@AndroidEntryPoint
class PayActivity : HiltPayActivity() {
    private val payViewModel by viewModels<PayViewModel>()
    private val billingViewModel by viewModels<BillingViewModel>()

    lateinit var binding: MainScreenBinding
    /**
     * Last observed unentitled state. It starts false, so a first emission that is already
     * entitled shows no sheet.
     */
    private var wasUnentitled: Boolean = false

    companion object {
        fun start(ctx: Context) = ctx.startActivity(
                Intent(ctx, PayActivity::class.java)
        )

        fun openPayment(context: Context) = start(context)
    }

    /**
     * The fragment is placed before the observers attach. LiveData then delivers the latest values
     * once the activity starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainScreenBinding.inflate(layoutInflater).also { setContentView(it.root) }
        window.statusBarColor = ContextUtils.getThemeColor(this, ColorRes.statusBarColor)
        setupToolbar(binding.toolbar) {
            setHomeAsUpIndicator(ContextUtils.getTintedDrawable(this@PayActivity, DrawableRes.navigationIcon, ContextUtils.getThemeColor(this@PayActivity, ColorRes.toolbarIconColor)))
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        showPayFragment()

        billingViewModel.entitlement().observe(this) { onEntitlementChanged(it) }
        billingViewModel.skuDetails().observe(this) { onSkuDetailsLoaded(it) }
        billingViewModel.billingErrors().observe(this) { onBillingError(it) }
    }

    /**
     * A null status counts as unentitled. Example: null sets wasUnentitled to true, and a
     * following entitled status then shows the subscribed sheet.
     */
    private fun onEntitlementChanged(e: PremiumStatus?) {
        val unentitled = e?.let { !it.entitled } ?: true
        binding.toolbar.setTitle(if (unentitled) StringRes.titleUpgrade else StringRes.titleSubscribed)
        if (wasUnentitled && !unentitled) {
            showSubscribedSheet()
        } else {
            wasUnentitled = unentitled
        }
    }

    private fun onSkuDetailsLoaded(list: List<PlanItem>) {
        // Only this exact sku is bound. If it is missing, no click listeners are set.
        list.firstOrNull { it.sku == "premium_sub_12" }?.let { bindSubscription(it) }
    }

    private fun bindSubscription(r: PlanItem) {
        if (!r.originalJson.isNullOrEmpty()) {
            val details = SkuDetails(r.originalJson)
            // subscriptionPeriod is an ISO-8601 period that Period.parse does not normalise. "P6M"
            // gives months 6, "P1Y" gives months 0 and years 1, and "P12M" stays months 12.
            try {
                val period = Period.parse(details.subscriptionPeriod)
                val months = when {
                    period.months != 0 -> resources.getQuantityString(PluralRes.months, period.months, period.months)
                    period.years != 0 -> resources.getQuantityString(PluralRes.years, period.years, period.years)
                    else -> "NaN"
                }
                // A null price sets the title text to null.
                binding.titleText.text = r.price?.let { PriceFormatter.format(this, it, months, false) }
                binding.contentLayout.visibility = View.VISIBLE
            } catch (e: Exception) {
                // A period that fails to parse hides the plan view.
                binding.contentLayout.visibility = View.GONE
            }
        } else binding.contentLayout.visibility = View.GONE
        // Listeners are attached even when contentLayout is hidden. In that case the button alone
        // can still start the purchase.
        val buy = {
            billingViewModel.purchase(this, r)
            payViewModel.selectSku(r)
        }
        binding.contentLayout.setOnClickListener { onFirstBuyClick(buy, it) }
        binding.button.setOnClickListener { onSecondBuyClick(buy, it) }
    }

    private fun onFirstBuyClick(buy: () -> Unit, view: View) {
        buy()
    }

    private fun onSecondBuyClick(buy: () -> Unit, view: View) {
        buy()
    }

    private fun showPayFragment() {
        // Skips adding the fragment when the container already holds one, such as a fragment
        // restored after recreation, so copies do not stack.
        val last = supportFragmentManager.findFragmentById(ViewIds.fragmentContainer) as PayFragment?
        if (last == null) {
            replaceFragment(PayFragment.newInstance(), ViewIds.fragmentContainer)
        }
    }

    /**
     * Every billing error shows the same sheet, and the exception is not inspected.
     */
    private fun onBillingError(e: Exception) {
        showInfoSheet()
    }

    /**
     * The checkbox defaults to true and is optional. Positive records the payment with that value
     * and negative skips recording.
     */
    private fun showInputSheet() {
        InputSheet().show(this) {
            title(StringRes.inputSheetTitle)
            with(ActionField {
                label(StringRes.inputSheetMessage)
            })
            with(CheckField("public") {
                defaultValue(true)
                required(false)
                text(StringRes.inputSheetPublicOption)
            })
            onPositive {
                val z = it.getBoolean("public")
                payViewModel.recordPayment(z)
            }
            onNegative { payViewModel.skipRecording() }
            onClose { finish() }
        }
    }

    private fun showInfoSheet() {
        InfoSheet().show(this) {
            title(StringRes.billingErrorTitle)
            content(StringRes.billingErrorMessage)
        }
    }

    /**
     * Closing this sheet chains into the input sheet.
     */
    private fun showSubscribedSheet() {
        InfoSheet().show(this) {
            content(StringRes.subscribedMessage)
            onClose { showInputSheet() }
        }
    }
}
