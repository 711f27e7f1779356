/*
 * Shows all twelve months as a clickable list and styles each label by whether it is the current
 * month, the selected month, or outside an allowed range. The browsed year comes from setYearMonth
 * and only drives the range and current-month checks. Selection is tracked by Month alone, so a
 * chosen month stays marked in every year. A click stores the month, rebinds every row, then
 * passes the month to onMonthSelected. Each setter triggers a full rebind through
 * notifyDataSetChanged.
 */
package app.resources.ids

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMonthBinding
import app.ui.theme.ThemeColors
import java.time.Month
import java.time.YearMonth
import java.time.format.DateTimeFormatter

class MonthAdapter(
    private val context: Context,
    private val disablePast: Boolean = false,
    private val disableFuture: Boolean = false,
    private var itemHeight: Int? = null,
    private val onMonthSelected: (Month) -> Unit
) :
    RecyclerView.Adapter<MonthAdapter.MonthViewHolder>() {

    /**
     * Twelve entries from JANUARY to DECEMBER; an adapter position maps straight to a month, so
     * position 0 is JANUARY.
     */
    private val months = Month.values().toList()

    /**
     * Full month name in the default locale, used for each row's label.
     */
    private val formatter = DateTimeFormatter.ofPattern("MMMM")

    private var selectedMonth = YearMonth.now().month

    /**
     * Captured once at construction, so the current month stays fixed for the adapter's lifetime.
     */
    private val currentYearMonth = YearMonth.now()

    /**
     * Only its year is compared in bindMonth; its month part is ignored.
     */
    private var selectedYearMonth = YearMonth.now()

    @ColorInt
    private val selectedTextColor: Int

    @ColorInt
    private val disabledTextColor: Int

    inner class MonthViewHolder(val binding: ItemMonthBinding) :
        RecyclerView.ViewHolder(binding.root)

    init {
        selectedTextColor = ThemeColors.selectedTextColor(context)
        disabledTextColor = ThemeColors.disabledTextColor(context)
    }

    private fun bindMonth(binding: ItemMonthBinding, month: Month) {
        // Branch order matters: a disabled month is dimmed even when it is selected or current.
        // For example, with disablePast while browsing the current year in June, a selected April
        // still shows at 0.2 alpha.
        when {
            // Months outside the allowed range of the current year are dimmed
            disablePast && selectedYearMonth.year == currentYearMonth.year && month.value < currentYearMonth.month.value -> {
                binding.label.isSelected = false
                binding.label.setTextAppearance(context, R.style.TextAppearance_List_Second)
                binding.label.setTextColor(disabledTextColor)
                binding.label.alpha = 0.2f
            }
            // In any other year nothing is dimmed, because both range checks require the browsed
            // year to equal the current one.
            disableFuture && selectedYearMonth.year == currentYearMonth.year && month.value > currentYearMonth.month.value -> {
                binding.label.isSelected = false
                binding.label.setTextAppearance(context, R.style.TextAppearance_List_Second)
                binding.label.setTextColor(disabledTextColor)
                binding.label.alpha = 0.2f
            }
            (currentYearMonth.month == month && currentYearMonth.year == selectedYearMonth.year && selectedMonth == month) -> {
                binding.label.isSelected = true
                binding.label.setTextAppearance(context, R.style.TextAppearance_List_Second)
                binding.label.setTextColor(selectedTextColor)
                // Alpha is set in every branch because a recycled holder otherwise keeps the 0.2
                // from an earlier dimmed row.
                binding.label.alpha = 1f
            }
            (currentYearMonth.month == month && currentYearMonth.year == selectedYearMonth.year) -> {
                binding.label.isSelected = true
                binding.label.setTextAppearance(context, R.style.TextAppearance_List)
                binding.label.setTextColor(selectedTextColor)
                binding.label.alpha = 1f
            }
            (selectedMonth == month) -> {
                binding.label.isSelected = false
                binding.label.setTextAppearance(context, R.style.TextAppearance_List_Second)
                binding.label.setTextColor(selectedTextColor)
                binding.label.alpha = 1f
            }
            else -> {
                binding.label.isSelected = false
                binding.label.setTextAppearance(context, R.style.TextAppearance_List)
                binding.label.setTextColor(disabledTextColor)
                binding.label.alpha = 1f
            }
        }
    }

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        val month = months[position]
        // Applied only when non-null; with null, the height from the item layout or from an
        // earlier bind of this holder stays.
        itemHeight?.let { holder.binding.root.layoutParams.height = it }
        holder.binding.label.text = formatter.format(month)
        bindMonth(binding = holder.binding, month = month)
        // The listener is replaced on each bind so it captures this row's month, and the selection
        // is stored before the callback runs.
        holder.binding.root.setOnClickListener {
            setSelectedMonth(month)
            onMonthSelected.invoke(month)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val binding =
            ItemMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MonthViewHolder(binding)
    }

    /**
     * The selected month is kept, so the same month stays marked after the year changes.
     */
    fun setYearMonth(yearMonth: YearMonth) {
        selectedYearMonth = yearMonth
        notifyDataSetChanged()
    }

    fun setItemHeight(itemHeight: Int?) {
        this.itemHeight = itemHeight
        notifyDataSetChanged()
    }

    /**
     * Rebinding all twelve rows clears the old selection's styling and applies the new one.
     */
    fun setSelectedMonth(month: Month) {
        selectedMonth = month
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return months.size
    }
}
