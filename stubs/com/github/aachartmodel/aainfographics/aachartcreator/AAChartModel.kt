// Stand-in for AAChartCore-Kotlin's chart model, series and chart enums.
package com.github.aachartmodel.aainfographics.aachartcreator

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAMarker
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAOptions
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AATooltip

enum class AAChartType { Column, Areaspline }

enum class AAChartStackingType { Normal }

enum class AAChartSymbolType { Triangle, Circle }

/** One data series; only its values are drawn. */
class AASeriesElement {
    var data: Array<Any> = emptyArray()
        private set

    /**
     * Name, marker, reversed, color and tooltip ignore their argument, and only data is kept.
     * AAChartCore-Kotlin's series element stores each of them.
     */
    fun name(name: String) = this
    fun data(data: Array<Any>) = apply { this.data = data }
    fun marker(marker: AAMarker) = this
    fun reversed(reversed: Boolean) = this
    fun color(color: Any) = this
    fun tooltip(tooltip: AATooltip) = this
}

/** The chart settings; the stand-in keeps what its plain renderer draws. */
class AAChartModel {
    var chartType = AAChartType.Column
        private set
    var categories: Array<String> = emptyArray()
        private set
    var series: Array<AASeriesElement> = emptyArray()
        private set
    var colorsTheme: Array<Any> = emptyArray()
        private set

    fun chartType(chartType: AAChartType) = apply { this.chartType = chartType }
    fun stacking(stacking: AAChartStackingType) = this
    fun categories(categories: Array<String>) = apply { this.categories = categories }
    fun series(series: Array<AASeriesElement>) = apply { this.series = series }
    fun tooltipEnabled(enabled: Boolean) = this
    fun gradientColorEnable(enabled: Boolean) = this
    fun backgroundColor(color: Any) = this
    fun colorsTheme(colors: Array<Any>) = apply { colorsTheme = colors }
    fun legendEnabled(enabled: Boolean) = this
    fun dataLabelsEnabled(enabled: Boolean) = this
    fun xAxisGridLineWidth(width: Float) = this
    fun xAxisVisible(visible: Boolean) = this
    fun xAxisLabelsEnabled(enabled: Boolean) = this
    fun yAxisLabelsEnabled(enabled: Boolean) = this
    fun yAxisTitle(title: String) = this
    fun yAxisAllowDecimals(allow: Boolean) = this
    fun yAxisGridLineWidth(width: Float) = this
    fun yAxisLineWidth(width: Float) = this
    fun axesTextColor(color: String) = this
    fun markerRadius(radius: Float) = this
    fun markerSymbol(symbol: AAChartSymbolType) = this
    fun borderRadius(radius: Float) = this
}

fun AAChartModel.aa_toAAOptions() = AAOptions(this)
