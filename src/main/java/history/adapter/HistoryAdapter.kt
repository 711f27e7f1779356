/*
 * Shows a list of history records in a RecyclerView, each drawn either as a compact streak row or
 * as a card with an amount, text chips and a switchable chart. getItemViewType picks the row kind
 * from the record's type, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * fills it and hands chart cards to setupChartType. setupChartType reads the toggle group's
 * checked button and calls one of three draw methods. Each draw method turns a data object into
 * chart options and draws them into the card's chart view. Share, top-drinks and upgrade requests
 * leave through the HistoryCallbacks listener, and the unit system is read once when the adapter
 * is built.
 */
package history.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.HistoryTypeItemBinding
import app.binding.HistoryTypeStreakItemBinding
import historycallbacks.HistoryCallbacks
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartStackingType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartSymbolType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aachartcreator.aa_toAAOptions
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAMarker
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AATooltip
import com.github.aachartmodel.aainfographics.aatools.AAGradientColor
import com.github.aachartmodel.aainfographics.aatools.AALinearGradientDirection
import com.google.android.material.chip.Chip
import com.mk.aquafy.R
import com.mk.aquafy.history.models.History
import com.mk.aquafy.settings.util.Preference
import com.mk.aquafy.utilities.UnitSystem
import com.mk.aquafy.history.models.TimeOfDay
import com.mk.aquafy.history.models.HistoryRecord
import com.mk.aquafy.history.models.VolumeSeries
import com.mk.aquafy.history.models.DrinkBreakdown
import app.drinks.isPremium
import app.drinks.unitSystem as defaultUnitSystem
import app.ui.ContextUtils
import app.ui.dpToPx
import app.ui.PreferenceHelper

/**
 * context is used to resolve theme attributes and strings and to construct chips, so it must be a
 * themed context that defines the attributes resolved in the draw methods.
 */
class HistoryAdapter(
    private val context: Context,
    private val listener: HistoryCallbacks
) : ListAdapter<HistoryRecord, RecyclerView.ViewHolder>(DiffCallback()) {

    companion object

    /**
     * Rows are matched by type alone, so two records with the same type count as the same row. A
     * matched row is rebound only when equals reports a difference.
     */
    class DiffCallback : DiffUtil.ItemCallback<HistoryRecord>() {
        override fun areItemsTheSame(
            oldItem: HistoryRecord,
            newItem: HistoryRecord
        ): Boolean {
            return oldItem.type == newItem.type
        }

        override fun areContentsTheSame(
            oldItem: HistoryRecord,
            newItem: HistoryRecord
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Read once at construction, so tooltip units follow the preference as it was then, and a
     * later change shows only in a new adapter. The !! throws if the stored value comes back null,
     * and valueOf throws IllegalArgumentException if the stored text names no UnitSystem constant.
     */
    private val unitSystem = UnitSystem.valueOf(
        PreferenceHelper.getString(Preference.UNIT_SYSTEM, defaultUnitSystem.name)!!
    )

    /**
     * Holder for the full chart card, created when getItemViewType returns 2.
     */
    inner class ChartViewHolder(val binding: HistoryTypeItemBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Holder for the short streak row, created for view type 1.
     */
    inner class StreakViewHolder(val binding: HistoryTypeStreakItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun populateChips(binding: HistoryTypeItemBinding, chips: List<String>) {
        // The card may be a recycled view, so chips from the record bound to it before are removed
        // first. Without this, chips from every past binding would pile up.
        binding.chipGroup.removeAllViews()

        chips.forEach { chipText ->
            val chip = Chip(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setTextAppearance(R.style.TextAppearance_MaterialComponents_Subtitle2)
                ContextUtils.applyChipStyle(this, context)
                // The id comes from the text's hash, so chips with equal text get equal ids.
                id = chipText.hashCode()
                text = chipText
            }
            binding.chipGroup.addView(chip)
        }
    }

    /**
     * The TOTAL record has no chart, so the chart and its toggle group are both hidden. Every
     * other type shows the toggle and draws the chart for whichever button is checked.
     */
    private fun setupChartType(binding: HistoryTypeItemBinding, record: HistoryRecord) {
        if (record.type != History.TOTAL) {
            binding.chartGroup.setVisibility(View.VISIBLE)

            // Maps a toggle button id to its draw method. If the record lacks the data for that
            // chart, or no button is checked so no branch matches, nothing is drawn and the chart
            // keeps whatever visibility it had.
            fun selectChartType(id: Int) {
                when (id) {
                    R.id.drinks -> record.breakdown?.let { drawBreakdownChart(binding, it) }
                    R.id.hydration -> record.volumeSeries?.let { drawHydrationChart(binding, it) }
                    R.id.timeline -> record.timeOfDay?.let { drawTimelineChart(binding, it) }
                }
            }

            // Draws once for the button already checked, so a freshly bound or recycled card shows
            // a chart before the user touches the toggle.
            val selectedId = binding.chartGroup.getCheckedButtonId()
            selectChartType(selectedId)

            // The group belongs to a recycled view. Clearing first drops listeners added for
            // earlier records, which would otherwise also fire and draw those records' old data.
            binding.chartGroup.clearOnButtonCheckedListeners()
            binding.chartGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (!isChecked) return@addOnButtonCheckedListener
                // Hydration is the only chart open without premium; the drinks and timeline charts
                // require isPremium.
                if (isPremium() || checkedId == R.id.hydration) {
                    selectChartType(checkedId)
                } else {
                    // A non-premium pick of a locked chart opens the benefit sheet and moves the
                    // toggle back to hydration. The group reports that move to this listener as a
                    // new check, which then draws the hydration chart.
                    listener.showBenefitSheet()
                    binding.chartGroup.check(R.id.hydration)
                }
            }
        } else {
            // The chart view is hidden only in this branch. In the other branch it becomes visible
            // only when a draw method runs.
            binding.chart.setVisibility(View.GONE)
            binding.chartGroup.setVisibility(View.GONE)
        }
    }

    /**
     * Draws the drink breakdown as a single column series, with one column per entry in
     * data.categories and heights taken from data.values.
     */
    @Suppress("UNCHECKED_CAST")
    private fun drawBreakdownChart(binding: HistoryTypeItemBinding, data: DrinkBreakdown) {
        // Values show three decimals followed by the large liquid unit's title, so 0.25 appears as
        // 0.250 and the unit.
        val tooltip = AATooltip()
            .valueDecimals(3)
            .valueSuffix(" ${context.getString(unitSystem.liquidUnitLarge.titleRes)}")
            .enabled(true)
            .backgroundColor(
                toHexColor(
                    ContextUtils.resolveAttr(
                        context,
                        R.attr.colorBackground1
                    )
                )
            )
            .borderColor(toHexColor(ContextUtils.resolveAttr(context, R.attr.colorPrimary)))
            .style(
                AAStyle().apply {
                    // getDimension returns pixels, and dividing by scaledDensity turns that back
                    // into sp for the chart. A 12sp caption at scaledDensity 2.0 is 24px, and 24 /
                    // 2.0 gives 12 again.
                    fontSize(
                        context.resources.getDimension(R.dimen.textSizeCaption)
                                / context.resources.displayMetrics.scaledDensity
                    )
                    color(
                        toHexColor(
                            ContextUtils.resolveAttr(context, android.R.attr.textColorPrimary)
                        )
                    )
                }
            )

        // The unchecked cast passes the record's typed value array as the Array<Any> the series
        // takes. The column fill fades from the background colour at the bottom to the primary
        // colour at the top.
        val waterAmountSeries = AASeriesElement()
            .name(context.getString(R.string.water_amount))
            .data(data.values as Array<Any>)
            .marker(
                AAMarker()
                    .fillColor(toHexColor(ContextUtils.resolveAttr(context, R.attr.colorPrimary)))
                    .lineColor(toHexColor(ContextUtils.resolveAttr(context, R.attr.colorPrimary)))
                    .radius(dpToPx(12).toFloat())
            )
            .reversed(false)
            .color(
                AAGradientColor.linearGradient(
                    AALinearGradientDirection.ToTop,
                    toHexColor(ContextUtils.resolveAttr(context, R.attr.colorBackground1)),
                    toHexColor(ContextUtils.resolveAttr(context, R.attr.colorPrimary))
                )
            )
            .tooltip(tooltip)

        // Most styling is set on the model, which is then converted to options below for the
        // settings applied there.
        val chartModel = AAChartModel()
            .chartType(AAChartType.Column)
            .stacking(AAChartStackingType.Normal)
            .categories(data.categories)
            .series(arrayOf(waterAmountSeries))
            .tooltipEnabled(true)
            .gradientColorEnable(true)
            .backgroundColor(0)
            .colorsTheme(
                arrayOf(
                    toHexColor(ContextUtils.resolveAttr(context, R.attr.colorPrimary)),
                    toHexColor(ContextUtils.resolveAttr(context, android.R.attr.colorPrimaryDark))
                )
            )
            .legendEnabled(false)
            .dataLabelsEnabled(false)
            .xAxisGridLineWidth(0f)
            .xAxisVisible(true)
            .xAxisLabelsEnabled(true)
            .yAxisLabelsEnabled(true)
            .yAxisTitle("")
            .yAxisGridLineWidth(0f)
            .yAxisLineWidth(0f)
            .axesTextColor(
                toHexColor(
                    ContextUtils.resolveAttr(context, android.R.attr.textColorSecondary)
                )
            )
            .markerRadius(dpToPx(2).toFloat())
            .markerSymbol(AAChartSymbolType.Triangle)
            .borderRadius(dpToPx(2).toFloat())
        // On the converted options, the tooltip is set again and the colors array is replaced with
        // a single text-colour entry.
        val chartOptions = chartModel.aa_toAAOptions().tooltip(tooltip).apply {
            colors(
                arrayOf(
                    toHexColor(ContextUtils.resolveAttr(context, android.R.attr.textColorPrimary))
                )
            )
            // After conversion an axis may be missing, and then it is skipped. When present, its
            // grid lines, axis line and tick marks are all set to zero width, and the axis is
            // written back.
            yAxis?.let {
                it.gridLineWidth(0f)
                it.lineWidth(0f)
                it.tickWidth(0f)
                yAxis(it)
            }
            xAxis?.let {
                it.gridLineWidth(0f)
                it.lineWidth(0f)
                it.tickWidth(0f)
                xAxis(it)
            }
        }

        // The chart is made visible only after drawing, because the TOTAL branch of setupChartType
        // may have hidden this recycled view.
        binding.chart.aa_drawChartWithChartOptions(chartOptions)

        binding.chart.setVisibility(View.VISIBLE)
    }

    /**
     * Uses the same styling as drawBreakdownChart, but stacks two column series per category: the
     * amount drunk and the amount still remaining. Each column's height is their sum, so 1.5 drunk
     * and 0.5 remaining give a column of 2.0 split into two colours.
     */
    @Suppress("UNCHECKED_CAST")
    private fun drawHydrationChart(binding: HistoryTypeItemBinding, data: VolumeSeries) {
        val tooltip = AATooltip()
            .valueDecimals(3)
            .valueSuffix(" ${context.getString(unitSystem.liquidUnitLarge.titleRes)}")
            .enabled(true)
            .backgroundColor(
                toHexColor(
                    ContextUtils.resolveAttr(
                        context,
                        R.attr.colorBackground1
                    )
                )
            )
            .borderColor(toHexColor(ContextUtils.resolveAttr(context, R.attr.colorPrimary)))
            .style(
                AAStyle().apply {
                    fontSize(
                        context.resources.getDimension(R.dimen.textSizeCaption)
                                / context.resources.displayMetrics.scaledDensity
                    )
                    color(
                        toHexColor(
                            ContextUtils.resolveAttr(context, android.R.attr.textColorPrimary)
                        )
                    )
                }
            )

        val waterAmountSeries = AASeriesElement()
            .name(context.getString(R.string.water_amount))
            .data(data.values as Array<Any>)
            .marker(
                AAMarker()
                    .fillColor(toHexColor(ContextUtils.resolveAttr(context, R.attr.colorPrimary)))
                    .lineColor(toHexColor(ContextUtils.resolveAttr(context, R.attr.colorPrimary)))
                    .radius(dpToPx(12).toFloat())
            )
            .reversed(false)
            .color(
                AAGradientColor.linearGradient(
                    AALinearGradientDirection.ToTop,
                    toHexColor(ContextUtils.resolveAttr(context, R.attr.colorBackground1)),
                    toHexColor(ContextUtils.resolveAttr(context, R.attr.colorPrimary))
                )
            )
            .tooltip(tooltip)


        // Remaining amounts use colorBackground3 for the marker and the gradient top, so they
        // stand apart from the primary-coloured drunk part of the column.
        val remainingWaterAmountSeries = AASeriesElement()
            .name(context.getString(R.string.remaining_water_amount))
            .data(data.remainingValues as Array<Any>)
            .marker(
                AAMarker()
                    .fillColor(toHexColor(ContextUtils.resolveAttr(context, R.attr.colorBackground3)))
                    .lineColor(toHexColor(ContextUtils.resolveAttr(context, R.attr.colorBackground3)))
                    .radius(dpToPx(12).toFloat())
            )
            .reversed(false)
            .color(
                AAGradientColor.linearGradient(
                    AALinearGradientDirection.ToTop,
                    toHexColor(ContextUtils.resolveAttr(context, R.attr.colorBackground1)),
                    toHexColor(ContextUtils.resolveAttr(context, R.attr.colorBackground3))
                )
            )
            .tooltip(tooltip)

        // Normal stacking puts both series on one stack per category, and the order of the series
        // array sets their order within that stack.
        val chartModel = AAChartModel()
            .chartType(AAChartType.Column)
            .stacking(AAChartStackingType.Normal)
            .categories(data.categories)
            .series(arrayOf(remainingWaterAmountSeries, waterAmountSeries))
            .tooltipEnabled(true)
            .gradientColorEnable(true)
            .backgroundColor(0)
            .colorsTheme(
                arrayOf(
                    toHexColor(ContextUtils.resolveAttr(context, R.attr.colorPrimary)),
                    toHexColor(ContextUtils.resolveAttr(context, android.R.attr.colorPrimaryDark))
                )
            )
            .legendEnabled(false)
            .dataLabelsEnabled(false)
            .xAxisGridLineWidth(0f)
            .xAxisVisible(true)
            .xAxisLabelsEnabled(true)
            .yAxisLabelsEnabled(true)
            .yAxisTitle("")
            .yAxisGridLineWidth(0f)
            .yAxisLineWidth(0f)
            .axesTextColor(
                toHexColor(
                    ContextUtils.resolveAttr(context, android.R.attr.textColorSecondary)
                )
            )
            .markerRadius(dpToPx(2).toFloat())
            .markerSymbol(AAChartSymbolType.Triangle)
            .borderRadius(dpToPx(2).toFloat())
        val chartOptions = chartModel.aa_toAAOptions().tooltip(tooltip).apply {
            colors(
                arrayOf(
                    toHexColor(ContextUtils.resolveAttr(context, android.R.attr.textColorPrimary))
                )
            )
            yAxis?.let {
                it.gridLineWidth(0f)
                it.lineWidth(0f)
                it.tickWidth(0f)
                yAxis(it)
            }
            xAxis?.let {
                it.gridLineWidth(0f)
                it.lineWidth(0f)
                it.tickWidth(0f)
                xAxis(it)
            }
        }

        binding.chart.aa_drawChartWithChartOptions(chartOptions)

        binding.chart.setVisibility(View.VISIBLE)
    }

    /**
     * Draws drinks across the day as one filled spline area instead of columns.
     */
    @Suppress("UNCHECKED_CAST")
    private fun drawTimelineChart(binding: HistoryTypeItemBinding, data: TimeOfDay) {
        // Zero decimals and no unit suffix, because these values are whole numbers rather than
        // volumes.
        val tooltip = AATooltip()
            .valueDecimals(0)
            .enabled(true)
            .backgroundColor(
                toHexColor(
                    ContextUtils.resolveAttr(
                        context,
                        R.attr.colorBackground1
                    )
                )
            )
            .borderColor(toHexColor(ContextUtils.resolveAttr(context, R.attr.colorPrimary)))
            .style(
                AAStyle().apply {
                    fontSize(
                        context.resources.getDimension(R.dimen.textSizeCaption)
                                / context.resources.displayMetrics.scaledDensity
                    )
                    color(
                        toHexColor(
                            ContextUtils.resolveAttr(context, android.R.attr.textColorPrimary)
                        )
                    )
                }
            )

        // Unlike the column charts, this marker gets no radius of its own.
        val drinksSeries = AASeriesElement()
            .name(
                context.getString(R.string.drinks)
            )
            .data(data.values as Array<Any>)
            .marker(
                AAMarker()
                    .fillColor(toHexColor(ContextUtils.resolveAttr(context, R.attr.colorPrimary)))
                    .lineColor(toHexColor(ContextUtils.resolveAttr(context, R.attr.colorPrimary)))
            )
            .reversed(false)
            .color(
                AAGradientColor.linearGradient(
                    AALinearGradientDirection.ToTop,
                    toHexColor(ContextUtils.resolveAttr(context, R.attr.colorBackground1)),
                    toHexColor(ContextUtils.resolveAttr(context, R.attr.colorPrimary))
                )
            )
            .tooltip(tooltip)

        // The y axis is set not to allow decimal ticks, and the marker radius is zero, so the area
        // is drawn without point dots.
        val chartModel = AAChartModel()
            .chartType(AAChartType.Areaspline)
            .stacking(AAChartStackingType.Normal)
            .categories(data.categories)
            .series(arrayOf(drinksSeries))
            .tooltipEnabled(true)
            .gradientColorEnable(true)
            .backgroundColor(0)
            .colorsTheme(
                arrayOf(
                    toHexColor(ContextUtils.resolveAttr(context, R.attr.colorPrimary)),
                    toHexColor(ContextUtils.resolveAttr(context, android.R.attr.colorPrimaryDark))
                )
            )
            .legendEnabled(false)
            .dataLabelsEnabled(false)
            .xAxisGridLineWidth(0f)
            .xAxisVisible(true)
            .xAxisLabelsEnabled(true)
            .yAxisLabelsEnabled(true)
            .yAxisTitle("")
            .yAxisAllowDecimals(false)
            .yAxisGridLineWidth(0f)
            .yAxisLineWidth(0f)
            .axesTextColor(
                toHexColor(
                    ContextUtils.resolveAttr(context, android.R.attr.textColorSecondary)
                )
            )
            .markerRadius(dpToPx(0).toFloat())
            .markerSymbol(AAChartSymbolType.Circle)
            .borderRadius(dpToPx(2).toFloat())
        val chartOptions = chartModel.aa_toAAOptions().tooltip(tooltip).apply {
            colors(
                arrayOf(
                    toHexColor(ContextUtils.resolveAttr(context, android.R.attr.textColorPrimary))
                )
            )
            yAxis?.let {
                it.gridLineWidth(0f)
                it.lineWidth(0f)
                it.tickWidth(0f)
                yAxis(it)
            }
            xAxis?.let {
                it.gridLineWidth(0f)
                it.lineWidth(0f)
                it.tickWidth(0f)
                xAxis(it)
            }
        }

        binding.chart.aa_drawChartWithChartOptions(chartOptions)

        binding.chart.setVisibility(View.VISIBLE)
    }

    /**
     * View type 1 gets the streak layout, and any other value gets the chart card; getItemViewType
     * only ever returns 1 or 2. The view is inflated with attachToParent false because
     * RecyclerView adds it to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            StreakViewHolder(
                HistoryTypeStreakItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ChartViewHolder(
                HistoryTypeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Binds by holder class rather than view type. Both branches set the title from the record
     * type's string resource and show the record's amount.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val record = getItem(position)
        if (holder is ChartViewHolder) {
            val binding = holder.binding
            binding.title.setText(context.getString(record.type.title))
            binding.value.setText(record.amount)
            setupChartType(binding, record)
            populateChips(binding, record.chips)
            // The whole card binding is passed, so the listener has the card's views to share.
            binding.buttonShare.setOnClickListener {
                listener.onShare(holder.binding)
            }
            binding.buttonFavoriteDrinks.setOnClickListener {
                // A record without drinks opens the top-drinks list with an empty list instead of
                // null.
                listener.openTopDrinks(record.drinks ?: emptyList())
            }
        } else if (holder is StreakViewHolder) {
            // Streak rows show the amount next to the title and use detail as the main value.
            val binding = holder.binding
            binding.title.setText(context.getString(record.type.title))
            binding.titleValue.setText(record.amount)
            binding.value.setText(record.detail)
        }
    }

    // Formats a color int as "#RRGGBB", dropping the alpha channel.
    private fun toHexColor(color: Int): String {
        // Masking with 0xFFFFFF keeps the low 24 bits, and %06X pads them to six upper-case hex
        // digits. A colour of 0x802196F3 becomes "#2196F3", and 0xFF00000A becomes "#00000A".
        return String.format("#%06X", 0xFFFFFF and color)
    }

    // 1 = streak row, 2 = chart row.
    override fun getItemViewType(position: Int): Int {
        // Only DAY_STREAK records get the streak layout. Every other type, TOTAL included, gets a
        // chart card, and setupChartType then hides the chart for TOTAL.
        val record = getItem(position)
        return if (record.type == History.DAY_STREAK) 1 else 2
    }
}
