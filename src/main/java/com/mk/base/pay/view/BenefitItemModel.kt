/*
 * Binds one benefit card. The card is styled, then its icon and two texts are filled from the
 * TrustInfo in benefit, which must be set before bind runs.
 */
package com.mk.base.pay.view

import android.content.Context
import android.view.View
import app.ui.TrustInfo
import app.ui.BindingUtils
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.ui.binding.CircleIconCardBinding

abstract class BenefitItemModel(val ctx: Context) : EpoxyModelWithHolder<BenefitItemModel.Holder>() {

    lateinit var benefit: TrustInfo

    override fun bind(holder: Holder) {
        super.bind(holder)
        val binding = holder.binding
        BindingUtils.styleCard(binding, false)
        val iconView = binding.iconView
        iconView.setIcon(benefit.drawableRes)
        // The benefit's title resource fills subtitleText, and its description fills titleText.
        binding.subtitleText.text = ctx.getString(benefit.title)
        binding.titleText.text = ctx.getString(benefit.description)
    }

    class Holder : EpoxyHolder() {

        lateinit var binding: CircleIconCardBinding

        override fun bindView(itemView: View) {
            binding = CircleIconCardBinding.bind(itemView)
        }
    }
}
