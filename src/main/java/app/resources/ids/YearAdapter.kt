/*
 * Lists the given years and styles each label by whether it is the current year, the selected
 * year, both, or neither. Selection starts at the current year. A click first passes the year to
 * onYearSelected and then marks it selected, which rebinds every row. No year is dimmed and the
 * label alpha is never touched.
 */
package app.resources.ids

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemYearBinding
import app.ui.theme.ThemeColors
import java.time.Year
import java.time.format.DateTimeFormatter

class YearAdapter(
    private val context: Context,
    private val years: List<Year>,
    private val onYearSelected: (Year) -> Unit
) :
    RecyclerView.Adapter<YearAdapter.YearViewHolder>() {

    private val formatter = DateTimeFormatter.ofPattern("yyyy")

    /**
     * Starts as the current year, so before any click the current year hits the first branch of
     * bindYear.
     */
    private var selectedYear = Year.now()

    /**
     * Captured once at construction and never updated.
     */
    private val currentYear = Year.now()

    @ColorInt
    private val selectedTextColor: Int

    @ColorInt
    private val disabledTextColor: Int

    inner class YearViewHolder(val binding: ItemYearBinding) : RecyclerView.ViewHolder(binding.root)

    init {
        selectedTextColor = ThemeColors.selectedTextColor(context)
        disabledTextColor = ThemeColors.disabledTextColor(context)
    }

    private fun bindYear(binding: ItemYearBinding, year: Year) {
        // Checked in order: current and selected, current only (still marked selected), selected
        // only, then every other year in the disabled color.
        when {
            (currentYear == year && selectedYear == year) -> {
                binding.label.isSelected = true
                binding.label.setTextAppearance(context, R.style.TextAppearance_List_Second)
                binding.label.setTextColor(selectedTextColor)
            }
            (currentYear == year) -> {
                binding.label.isSelected = true
                binding.label.setTextAppearance(context, R.style.TextAppearance_List)
                binding.label.setTextColor(selectedTextColor)
            }
            (selectedYear == year) -> {
                binding.label.isSelected = false
                binding.label.setTextAppearance(context, R.style.TextAppearance_List_Second)
                binding.label.setTextColor(selectedTextColor)
            }
            else -> {
                binding.label.isSelected = false
                binding.label.setTextAppearance(context, R.style.TextAppearance_List)
                binding.label.setTextColor(disabledTextColor)
            }
        }
    }

    override fun onBindViewHolder(holder: YearViewHolder, position: Int) {
        val year = years[position]

        // Formats January 1 of the year with the four-digit pattern, so Year 2024 shows as "2024".
        holder.binding.label.text = formatter.format(year.atDay(1))

        bindYear(binding = holder.binding, year = year)

        // The callback runs before the selection changes, the reverse of the month list's order.
        holder.binding.root.setOnClickListener {
            onYearSelected.invoke(year)
            setSelectedYear(year)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearViewHolder {
        val binding =
            ItemYearBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return YearViewHolder(binding)
    }

    /**
     * Rebinds all rows so the previously selected year loses its styling.
     */
    fun setSelectedYear(year: Year) {
        selectedYear = year
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return years.size
    }
}
