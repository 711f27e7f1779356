/*
 * Shows a two-line text card whose lines come from either a literal string or a string resource id
 * resolved through ctx. The literal title and subtitle have private setters and are never assigned
 * here, so titleRes and subtitleRes are what callers can set.
 */
package com.mk.base.pay.view

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.ui.BindingUtils
import app.ui.binding.TwoLineBinding

@EpoxyModelClass
abstract class TextRowModel(val ctx: Context) : EpoxyModelWithHolder<TextRowModel.TextRowHolder>() {
    var titleRes: Int? = null

    var subtitleRes: Int? = null
    var title: String? = null
        private set
    var subtitle: String? = null
        private set

    override fun bind(holder: TextRowHolder) {
        super.bind(holder)
        val binding = holder.binding
        BindingUtils.styleCard(binding, true)
        // The literal string wins over the resource id; with both null the view gets null text.
        binding.subtitleText.text = title
                ?: titleRes?.let { ctx.getString(it) }
        binding.titleText.text = subtitle
                ?: subtitleRes?.let { ctx.getString(it) }
        // The second line is made visible only when a subtitle source exists.
        if (subtitle != null || subtitleRes != null) {
            binding.titleText.visibility = View.VISIBLE
        }
    }

    class TextRowHolder : EpoxyHolder() {
        lateinit var binding: TwoLineBinding
        override fun bindView(itemView: View) {
            binding = TwoLineBinding.bind(itemView)
        }
    }

}
