package com.mk.base.pay.view

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import bb.PlanListener
import app.ui.CatalogData
import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.Carousel
import com.mk.base.data.firebase.models.Info
import qa.Strings
import ta.PlanItem

class PayController(
    val ctx: Context,
    val listener: PlanListener
) : AsyncEpoxyController() {

    private lateinit var recyclerView: RecyclerView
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
        HeaderModel(ctx).apply {
            id(ID_HEADER_TRUST)
            title(Strings.trustHeaderTitle)
            subtitle(Strings.trustHeaderSubtitle)
            add(this)
        }
        TrustCarouselModel().apply {
            id(ID_CAROUSEL_TRUST)
            numViewsToShowOnScreen(1.3f)
            padding(Carousel.Padding.a(offset, 0, offset, 0, 0))
            models(trustItems.map {
                TrustItemModel(ctx)
                    .id(it.title)
                    .trust(it)
            })
            onBind { _, view, _ ->
                applyLayoutManager(view)
                val snapHelper = m2.a_2(Gravity.CENTER)
                snapHelper.b(recyclerView)
            }
            addTo(this@PayController)
        }
        HeaderModel(ctx).apply {
            id(ID_HEADER_BENEFIT)
            title(Strings.benefitHeaderTitle)
            subtitle(Strings.benefitHeaderSubtitle)
            add(this)
        }
        benefitItems.forEach {
            BenefitModel(ctx).apply {
                id(it.title)
                benefit(it)
                add(this)
            }
        }
        infoItem?.let {
            HeaderModel(ctx).apply {
                id(ID_HEADER_CUSTOMERS)
                title(Strings.customersHeaderTitle)
                subtitle(Strings.customersHeaderSubtitle)
                add(this)
            }
            CustomerModel(ctx).apply {
                id(it.hashCode())
                info(it)
                add(this)
            }
        }
        HeaderModel(ctx).apply {
            id(ID_HEADER_PLANS)
            title(Strings.plansHeaderTitle)
            subtitle(Strings.plansHeaderSubtitle)
            add(this)
        }
        planItems.values.sortedWith(PriceTieBreakComparator(TypeComparator())).forEach {
            PlanModel(ctx).apply {
                id(it.sku)
                plan(it)
                onPlanClick {
                    listener.onPlanSelected(it)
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
