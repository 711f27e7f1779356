// Stand-in for AAChartCore-Kotlin's options model types.
package com.github.aachartmodel.aainfographics.aaoptionsmodel

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel

/** The options a chart view draws: the model and the colours. */
class AAOptions(val model: AAChartModel) {
    var colors: Array<Any> = model.colorsTheme
        private set
    var xAxis: AAXAxis? = AAXAxis()
        private set
    var yAxis: AAYAxis? = AAYAxis()
        private set

    /**
     * Drops the tooltip, which AAChartCore keeps.
     */
    fun tooltip(tooltip: AATooltip) = this
    fun colors(colors: Array<Any>) = apply { this.colors = colors }
    fun xAxis(xAxis: AAXAxis) = apply { this.xAxis = xAxis }
    fun yAxis(yAxis: AAYAxis) = apply { this.yAxis = yAxis }
}

/**
 * These setters, and those of the classes below, ignore their values, which AAChartCore stores.
 */
class AAXAxis {
    fun gridLineWidth(width: Float) = this
    fun lineWidth(width: Float) = this
    fun tickWidth(width: Float) = this
}

class AAYAxis {
    fun gridLineWidth(width: Float) = this
    fun lineWidth(width: Float) = this
    fun tickWidth(width: Float) = this
}

class AAMarker {
    fun fillColor(color: String) = this
    fun lineColor(color: String) = this
    fun radius(radius: Float) = this
}

class AAStyle {
    fun fontSize(size: Float) = this
    fun color(color: String) = this
}

class AATooltip {
    fun valueDecimals(decimals: Int) = this
    fun valueSuffix(suffix: String) = this
    fun enabled(enabled: Boolean) = this
    fun backgroundColor(color: String) = this
    fun borderColor(color: String) = this
    fun style(style: AAStyle) = this
}
