/*
 * Builds the paywall list as an async Epoxy controller. The list holds a trust header and
 * carousel, a benefit header with one card per benefit, an optional customers section, and a plans
 * section. Two inputs trigger rebuilds: setting infoItem and calling setPlanItems both rewrite the
 * payments' skus to plan titles and then request a model build. Plans are shown by type, highest
 * type first, with price breaking ties, and tapping one reports it to listener.
 */
package com.mk.base.pay.view

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import listeners.PlanListener
import app.ui.CatalogData
import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.Carousel
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.mk.base.data.firebase.models.Info
import qa.Strings
import billingmodels.PlanItem

class PayController(
    val ctx: Context,
    val listener: PlanListener
) : AsyncEpoxyController() {

    private lateinit var recyclerView: RecyclerView
    /**
     * Left and right padding of the trust carousel, in dp.
     */
    private var offset = 80
    val trustItems = CatalogData.trustItems()
    val benefitItems = CatalogData.benefitItems()
    val planItems = mutableMapOf<String, PlanItem>()

    var infoItem: Info? = null
        set(value) {
            field = value
            assignPaymentDetailsToUsers()
            requestModelBuild()
        }

    private fun applyLayoutManager(view: AutoScrollCarousel) {
        val lp = view.layoutParams
        // Gives the carousel full-span layout params so it stretches across every column of the
        // staggered grid instead of taking one cell.
        if (lp == null || lp !is StaggeredGridLayoutManager.LayoutParams) {
            view.layoutParams = StaggeredGridLayoutManager.LayoutParams(
                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT
            ).apply {
                isFullSpan = true
            }
        } else {
            lp.isFullSpan = true
        }
    }

    // Replaces each payment's sku with the matching plan's title (or its sku when untitled)
    private fun assignPaymentDetailsToUsers() {
        infoItem?.payments?.forEach { payment ->
            val plan = planItems.values.find { it.sku == payment.sku }
            plan?.let {
                payment.sku = it.title ?: it.sku
            }
        }
    }

    override fun buildModels() {
        PayHeaderItemModel(ctx).apply {
            id(ID_HEADER_TRUST)
            titleRes(Strings.trustHeaderTitle)
            subtitleRes(Strings.trustHeaderSubtitle)
            add(this)
        }
        CustomCarouselModel().apply {
            id(ID_CAROUSEL_TRUST)
            // A value of 1.3 shows one full item and a slice of the next, with no spacing between
            // items.
            numViewsToShowOnScreen(1.3f)
            padding(Carousel.Padding.dp(offset, 0, offset, 0, 0))
            models(trustItems.map {
                TrustItemModel_(ctx)
                    .ids(it.title)
                    .trust(it)
            })
            onModelBoundListener { _, view, _ ->
                applyLayoutManager(view)
                val snapHelper = GravitySnapHelper(Gravity.CENTER)
                // RecyclerView refuses a second fling listener, so the snap helper is attached
                // only when none is set yet, and binding the same view again does not attach
                // another.
                if (view.onFlingListener == null) snapHelper.attachToRecyclerView(view)
            }
            addTo(this@PayController)
        }
        PayHeaderItemModel(ctx).apply {
            id(ID_HEADER_BENEFIT)
            titleRes(Strings.benefitHeaderTitle)
            subtitleRes(Strings.benefitHeaderSubtitle)
            add(this)
        }
        benefitItems.forEach {
            PayBenefitItemModel(ctx).apply {
                ids(it.title)
                benefit(it)
                add(this)
            }
        }
        infoItem?.let {
            PayHeaderItemModel(ctx).apply {
                id(ID_HEADER_CUSTOMERS)
                titleRes(Strings.customersHeaderTitle)
                subtitleRes(Strings.customersHeaderSubtitle)
                add(this)
            }
            CustomerItemModel_(ctx).apply {
                // The id comes from the Info's hash code, so a different info gets a different id.
                ids(it.hashCode())
                info(it)
                add(this)
            }
        }
        PayHeaderItemModel(ctx).apply {
            id(ID_HEADER_PLANS)
            titleRes(Strings.plansHeaderTitle)
            subtitleRes(Strings.plansHeaderSubtitle)
            add(this)
        }
        // Example: plans of type 2 and type 1 put type 2 first, and two plans of the same type
        // priced 5 and 9 put the 5 first.
        planItems.values.sortedWith(PriceTieBreakComparator(TypeComparator())).forEach {
            PayPlanItemModel(ctx).apply {
                id(it.sku)
                sku(it)
                clickListener {
                    this@PayController.listener.onPlanSelected(it)
                }
                add(this)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    class TypeComparator : Comparator<PlanItem> {
        /**
         * The arguments are swapped so that higher types sort first.
         */
        override fun compare(p1: PlanItem, p2: PlanItem) = compareValues(p2.type, p1.type)
    }

    class PriceTieBreakComparator(private val primary: Comparator<PlanItem>) : Comparator<PlanItem> {
        override fun compare(a: PlanItem, b: PlanItem): Int {
            val items = primary.compare(a, b)
            if (items == 0) {
                return compareValues(a.price, b.price)
            }
            return items
        }
    }

    fun setPlanItems(value: Map<String, PlanItem>) {
        // Entries are merged: plans with matching keys are replaced, and no existing plan is ever
        // removed.
        planItems.putAll(value)
        assignPaymentDetailsToUsers()
        requestModelBuild()
    }

    companion object {
        private const val ID_HEADER_TRUST = "id_header_trust"
        private const val ID_CAROUSEL_TRUST = "id_carousel_trust"
        private const val ID_HEADER_BENEFIT = "id_header_benefit"
        private const val ID_HEADER_PLANS = "id_header_plans"
        private const val ID_HEADER_CUSTOMERS = "id_header_customers"
    }
}
