/*
 * Binds an item layout and exposes only its legend view to callers.
 */
package app.resources.ids

import android.view.View
import app.databinding.ItemLegendBinding
import app.resources.base.BaseViewHolder

class LegendViewHolder(view: View) :
    BaseViewHolder(view) {

    private val binding = ItemLegendBinding.bind(view)

    val legend = binding.legend
}
