/*
 * History actions: open a drink list, share an item's binding, show the benefit sheet.
 */
package historycallbacks

import app.binding.HistoryTypeItemBinding
import com.mk.aquafy.data.models.Drink

interface HistoryCallbacks {
    fun openTopDrinks(drinks: List<Drink>)
    fun onShare(binding: HistoryTypeItemBinding)
    fun showBenefitSheet()
}
