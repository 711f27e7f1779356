/*
 * Single-method callback that receives the selected PlanItem.
 */
package listeners

import billingmodels.PlanItem

interface PlanListener {
    fun onPlanSelected(skuDetails: PlanItem)
}
