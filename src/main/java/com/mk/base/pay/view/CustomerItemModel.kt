/*
 * Shows one customer card that cycles through the payments in info, swapping the icon, name and
 * plan text every 4 seconds while the card is bound. bind styles the card and starts the Holder's
 * refresh loop with bindHolder as its listener. Each call shows payments[currentIndex] and then
 * advances the index. unbind cancels the loop, and the total in the subtitle appears only when
 * paymentsTotal is at least 500.
 */
package com.mk.base.pay.view

import android.content.Context
import android.view.View
import app.ui.BindingUtils
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.mk.base.data.firebase.models.Info
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import qa.Strings
import app.ui.binding.CardItemBinding

abstract class CustomerItemModel(val ctx: Context) : EpoxyModelWithHolder<CustomerItemModel.Holder>() {

    private var currentIndex = 0
    lateinit var info: Info

    private fun bindHolder(holder: Holder) {
        val payment = info.payments[currentIndex]
        val binding = holder.binding
        val iconView = binding.startIcon
        val iconUrl = payment.photoUrl
        val imageLoader = Coil.imageLoader(iconView.context)
        // Coil loads the photo into startIcon with a crossfade and a circular crop.
        val request = ImageRequest.Builder(iconView.context)
            .data(iconUrl)
            .target(iconView)
        request.crossfade(true)
        request.transformations(CircleCropTransformation())
        imageLoader.enqueue(request.build())
        binding.detailText.text = payment.name
        // The sku may already hold a plan title here, because PayController rewrites it.
        val text = ctx.getString(Strings.customerPlanFormat, payment.sku)
        binding.titleText.text = text
        advanceIndex()
    }

    // Steps to the next payment, wrapping back to the first
    private fun advanceIndex() = if (currentIndex < info.payments.lastIndex) {
        // With three payments lastIndex is 2, so the index runs 0, 1, 2 and then back to 0.
        currentIndex += 1
        currentIndex
    } else 0.also { currentIndex = it }

    override fun bind(holder: Holder) {
        super.bind(holder)
        val binding = holder.binding
        BindingUtils.styleCard(binding, true)
        holder.refresh { bindHolder(it) }
        val divider = binding.divider
        val paymentsTotal = info.paymentsTotal
        // Below 500 both the divider and the total are hidden, but the text is set either way.
        val hasValue = paymentsTotal >= 500
        divider.visibility = if (hasValue) View.VISIBLE else View.GONE
        binding.subtitleText.visibility = if (hasValue) View.VISIBLE else View.GONE
        binding.subtitleText.text = paymentsTotal.toString()
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        holder.cancelRefresh()
    }

    class Holder : EpoxyHolder() {

        lateinit var binding: CardItemBinding
        private var job: Job? = null

        // Shows the next payment every 4 seconds until cancelled
        fun refresh(listener: (Holder) -> Unit) {
            // A running loop is cancelled and replaced; only the first call also runs listener
            // right away.
            if (job != null) {
                job?.cancel()
            } else {
                listener(this)
            }
            job = SupervisorJob()
            // The loop sleeps on Dispatchers.Default and switches to Main only to run listener,
            // which touches views.
            GlobalScope.launch(job!! + Dispatchers.Default) {
                while (true) {
                    withContext(Dispatchers.Main) {
                        listener(this@Holder)
                    }
                    delay(4_000L)
                }
            }
        }

        fun cancelRefresh() {
            job?.cancel()
        }

        override fun bindView(itemView: View) {
            binding = CardItemBinding.bind(itemView)
        }
    }
}
