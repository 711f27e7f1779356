/*
 * Shows the payment plans in a two-column list and starts a purchase when one is picked.
 * onCreateView inflates the binding first, then onActivityCreated builds the PayController,
 * attaches it to the list and feeds it from three LiveData streams of activity-scoped view models
 * shared with the host activity.
 */
package com.mk.base.pay

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ListScreenBinding
import com.mk.base.billing.BillingViewModel
import com.mk.base.data.firebase.models.Info
import com.mk.base.layoutmanagers.CustomStaggeredGridLayoutManager
import com.mk.base.pay.view.PayController
import listeners.PlanListener
import billingmodels.PlanItem

@AndroidEntryPoint
class PayFragment : Hilt_PayFragment() {

    private val payViewModel: PayViewModel by activityViewModels()

    private lateinit var binding: ListScreenBinding

    private lateinit var controller: PayController

    private val billingViewModel: BillingViewModel by activityViewModels()

    companion object {
        fun newInstance() = PayFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    private fun updateInfo(info: Info?) {
        controller.infoItem = info
    }

    /**
     * associateBy keys each plan by its sku; if two plans share a sku, the later one in the list
     * wins.
     */
    private fun updatePlans(skuDetails: List<PlanItem>) {
        controller.setPlanItems(skuDetails.associateBy { it.sku })
    }

    /**
     * Feeds the same setter as updatePlans but keeps only the entry keyed "premium_lifetime", so
     * the map is empty when that plan is absent.
     */
    private fun updatePremiumPlans(skuDetails: List<PlanItem>) {
        controller.setPlanItems(skuDetails.associateBy { it.sku }.filter {
            it.value.sku == "premium_lifetime"
        })
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val context = requireContext()

        // The controller must exist before the observers below are registered, since every update
        // method writes to this lateinit field.
        controller = PayController(context, object : PlanListener {
            override fun onPlanSelected(skuDetails: PlanItem) {
                // The purchase starts with the chosen plan, and the sku is then stored so
                // recordPayment saves it instead of the default.
                billingViewModel.launchPurchase(requireActivity(), skuDetails)
                payViewModel.selectSku(skuDetails)
            }
        })

        binding.recyclerView.apply {
            setItemViewCacheSize(90)
            setController(controller)
            layoutManager = CustomStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL, true)
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the fragment's view is
        // destroyed.
        payViewModel.infoLiveData.observe(viewLifecycleOwner) { updateInfo(it) }

        billingViewModel.plans.observe(viewLifecycleOwner) { updatePlans(it) }
        billingViewModel.premiumPlans.observe(viewLifecycleOwner) { updatePremiumPlans(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        binding = ListScreenBinding.inflate(inflater, container, false)

        setHasOptionsMenu(true)

        return binding.root
    }
}
