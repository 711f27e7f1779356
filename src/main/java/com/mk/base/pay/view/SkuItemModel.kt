/*
 * Renders one purchasable plan as a card in an Epoxy list. The holder binds the card views once,
 * and bind fills in the title, the description and a price line. That price line is labeled with a
 * billing period read from the plan's stored billing JSON. Both listener and sku are lateinit, so
 * both must be set before bind runs. A tap on the card hands that same sku back to the listener.
 */
package com.mk.base.pay.view

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.android.billingclient.api.SkuDetails
import app.ui.PriceFormatter
import app.ui.BindingUtils
import app.ui.binding.CardDividerBinding
import java.time.Period
import billingmodels.PlanItem
import com.mk.aquafy.R

@EpoxyModelClass
abstract class SkuItemModel(val ctx: Context) : EpoxyModelWithHolder<SkuItemModel.SkuItemHolder>() {
    @EpoxyAttribute
    lateinit var listener: (PlanItem) -> Unit

    @EpoxyAttribute
    lateinit var sku: PlanItem

    override fun bind(holder: SkuItemHolder) {
        super.bind(holder)
        val binding = holder.binding
        BindingUtils.styleCard(binding, false)

        // Titles with a "(...)" suffix only show the part before it
        binding.hintText.text = sku.title?.takeIf { !it.contains("(") }
                ?: sku.title?.split("(")?.getOrNull(0)
        binding.labelText.text = sku.description
        // A null or empty originalJson hides the price line. Otherwise the JSON is parsed into
        // SkuDetails, which throws JSONException on malformed input.
        if (!sku.originalJson.isNullOrEmpty()) {
            val originalJson = sku.originalJson!!
            val skuDet = SkuDetails(originalJson)
            // The check is a plain substring match on the raw JSON. Months are tested before
            // years, so P1M gives the months plural with 1 and P1Y gives the years plural with 1.
            // A period with neither, such as P1W, gets the literal NaN.
            val result = if (sku.originalJson?.contains("subscriptionPeriod") == true) {
                val period = Period.parse(skuDet.subscriptionPeriod)
                when {
                    period.months != 0 -> ctx.resources.getQuantityString(R.plurals.months, period.months, period.months)
                    period.years != 0 -> ctx.resources.getQuantityString(R.plurals.years, period.years, period.years)
                    else -> "NaN"
                }
            } else {
                // JSON without a subscriptionPeriod key is labeled lifetime.
                ctx.getString(R.string.lifetime)
            }
            // A null price leaves the text null while the line is still made visible.
            binding.valueText.text = sku.price?.let { PriceFormatter.format(ctx, it, result, false) }

            binding.valueText.visibility = View.VISIBLE
        } else {
            binding.valueText.visibility = View.GONE
        }
        // Each bind replaces the click handler, so a tap reports the sku of the latest bind.
        binding.root.setOnClickListener { v: View? -> listener.invoke(sku) }
    }

    class SkuItemHolder : EpoxyHolder() {
        lateinit var binding: CardDividerBinding
        override fun bindView(itemView: View) {
            binding = CardDividerBinding.bind(itemView)
        }
    }

}
