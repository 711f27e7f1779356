/*
 * Binds each row from a fixed list of groups: the icon, colour and title come from the group's
 * first drink, while the count and the converted total cover every drink in it.
 */
package drinkgroups

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FavoriteDrinkItemBinding
import app.hydration.DrinkHelper
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.utilities.UnitType
import com.mk.aquafy.utilities.getDrawableByName
import com.mk.aquafy.utilities.getNumberFormat

/** One row per drink group: icon, title, number of drinks and their total volume */
class DrinkGroupAdapter(
    private val ctx: Context,
    private val groups: List<List<Drink>>
) : RecyclerView.Adapter<DrinkGroupAdapter.GroupViewHolder>() {

    inner class GroupViewHolder(val binding: FavoriteDrinkItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GroupViewHolder(FavoriteDrinkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val drinks = groups[position]
        /**
         * first() throws on an empty group, so every group must hold at least one drink.
         */
        val drink = drinks.first()
        val unit = DrinkHelper.unitSystem().liquidUnitLarge
        /**
         * The summed intake is in millilitres and is converted to the large liquid unit of the
         * current unit system.
         */
        val total = DrinkHelper.convert(DrinkHelper.totalIntake(drinks), UnitType.ML, unit)
        holder.binding.apply {
            // A failed name lookup yields null, which clears the image instead of throwing.
            drink.icon?.let { icon.setImageDrawable(runCatching { it.getDrawableByName(ctx) }.getOrNull()) }
            drink.color?.let { icon.setColorFilter(it) }
            title.text = drink.title
            // The count both picks the plural form and fills its placeholder.
            amount.text = ctx.resources.getQuantityString(R.plurals.amount_drinks, drinks.size, drinks.size)
            value.text = "${getNumberFormat().format(total)} ${ctx.getString(unit.titleRes)}"
        }
    }

    override fun getItemCount() = groups.size
}
