/*
 * Fills a circle-icon card from one TrustInfo entry. The entry's drawable goes to the icon, and
 * its two string resource ids are resolved through ctx into the text lines. The trust attribute
 * must be set before bind, because reading an unset lateinit throws.
 */
package com.mk.base.pay.view

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.ui.TrustInfo
import app.ui.BindingUtils
import app.ui.binding.CircleIconCardBinding

@EpoxyModelClass
abstract class TrustItemModel(val ctx: Context) : EpoxyModelWithHolder<TrustItemModel.TrustItemHolder>() {
    @EpoxyAttribute
    lateinit var trust: TrustInfo

    override fun bind(holder: TrustItemHolder) {
        super.bind(holder)
        val binding = holder.binding
        BindingUtils.styleCard(binding, true)
        binding.iconView.setIcon(trust.drawableRes)
        binding.subtitleText.text = ctx.getString(trust.title)
        binding.titleText.text = ctx.getString(trust.description)
    }

    class TrustItemHolder : EpoxyHolder() {
        lateinit var binding: CircleIconCardBinding
        override fun bindView(itemView: View) {
            binding = CircleIconCardBinding.bind(itemView)
        }
    }

}
