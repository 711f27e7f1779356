/*
 * Lists drinks newest first in a RecyclerView. Callers hand drinks to submitDrinks, which sorts
 * them by descending date before ListAdapter diffs them against the shown list. Each bound row
 * shows icon, title, optional description, formatted amount and short localized time. The icon and
 * amount take the drink's own color or the theme's primary color. Taps and long presses go to the
 * supplied DrinkActionListener.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutDrinkItemBinding
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.data.models.DrinkProfile
import com.mk.aquafy.day.DrinkActionListener
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.utilities.getDrawableByName
import app.hydration.DrinkHelper
import app.ui.PreferenceHelper
import app.ui.ContextUtils
import app.ui.DateFormatter
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class DrinkAdapter(
    private val ctx: Context,
    private val listener: DrinkActionListener
) : ListAdapter<Drink, DrinkAdapter.DrinkViewHolder>(DiffCallback()) {

    private var profile: DrinkProfile = DrinkProfile()

    private var goal: Double? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrinkViewHolder {
        val binding = LayoutDrinkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DrinkViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DrinkViewHolder, position: Int) {
        val drink = getItem(position)
        // The accent preference defaults to true, so drink colors are used unless the user has
        // turned the setting off.
        val colorAccentPref = PreferenceHelper.getBoolean(Preference.APP_USE_DRINK_COLOR_ACCENT, true)

        var color = DrinkHelper.getColor(ctx, drink)
        if (!colorAccentPref) {
            color = ContextUtils.resolveColorAttr(ctx, R.attr.colorPrimary)
        }

        holder.binding.apply {
            // An exception while resolving the icon by name falls back to the cup drawable; a null
            // icon name instead yields a null drawable, not the fallback.
            try {
                icon.setImageDrawable(drink.icon?.getDrawableByName(ctx))
            } catch (e : Exception) {
                icon.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_drink_cup))
            }
            icon.setColorFilter(color)
            value.setTextColor(color)

            title.text = drink.title
            desc.text = drink.desc
            // The divider is hidden only on the row at the current list's last index.
            divider.setVisibility(if (position != currentList.lastIndex) View.VISIBLE else View.GONE)

            value.text = DrinkHelper.formatValue(ctx, drink)
            time.text = DateFormatter.toLocalDateTime(drink.date).format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
            desc.setVisibility(if (!drink.desc.isNullOrEmpty()) View.VISIBLE else View.GONE)

            container.setOnClickListener {
                onItemClick(drink, it)
            }
            container.setOnLongClickListener {
                onItemLongClick(drink, it)
            }
        }
    }

    fun submitDrinks(profile: DrinkProfile, drinks: List<Drink>?, goal: Double) {
        this.profile = profile
        this.goal = goal

        // A null list becomes an empty one, so the adapter is cleared rather than given null.
        val sortedData = drinks?.sortedWith(DateComparator()) ?: emptyList()

        submitList(sortedData)
    }

    private fun onItemClick(drink: Drink, view: View) {
        listener.onDrinkClick(drink)
    }

    private fun onItemLongClick(drink: Drink, view: View): Boolean {
        listener.onEditDrink(drink)
        // Returning true consumes the long press, so no regular click fires after it.
        return true
    }

    /**
     * Rows are paired by id, and a paired row is rebound only when equals reports a difference.
     */
    class DiffCallback : DiffUtil.ItemCallback<Drink>() {
        override fun areContentsTheSame(oldItem: Drink, newItem: Drink): Boolean {
            return oldItem == newItem
        }
        override fun areItemsTheSame(oldItem: Drink, newItem: Drink): Boolean {
            return oldItem.id == newItem.id
        }
    }

    inner class DrinkViewHolder(val binding: LayoutDrinkItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * The arguments are swapped so later dates sort first; compareValues puts null before
     * non-null, so after the swap a missing date sorts last. Example: drinks at 9:00 and 12:00
     * come out as 12:00, then 9:00.
     */
    class DateComparator : Comparator<Drink> {
        override fun compare(left: Drink?, right: Drink?): Int {
            return compareValues(
                right?.date,
                left?.date
            )
        }
    }
}
