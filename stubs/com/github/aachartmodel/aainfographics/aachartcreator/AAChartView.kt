// Stand-in for AAChartCore-Kotlin's AAChartView (a plain Canvas renderer).
package com.github.aachartmodel.aainfographics.aachartcreator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAOptions

/** Draws the series of the given options as stacked columns or as lines, with the categories below. */
class AAChartView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) : View(ctx, attrs) {

    /**
     * A non-numeric data entry is drawn as 0, whereas Highcharts leaves a gap for a null point.
     */
    private var options: AAOptions? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 10 * resources.displayMetrics.scaledDensity }

    fun aa_drawChartWithChartOptions(options: AAOptions) {
        this.options = options
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val model = options?.model ?: return
        val values = model.series.map { s -> s.data.map { (it as? Number)?.toFloat() ?: 0f } }
        val count = values.maxOfOrNull { it.size } ?: 0
        if (count == 0) return
        // Columns are always stacked and every other type is drawn as a line, unlike AAChartCore,
        // whose Highcharts WebView stacks only on request.
        val stacked = model.chartType == AAChartType.Column
        val max = (0 until count).maxOf { i ->
            if (stacked) values.sumOf { (it.getOrElse(i) { 0f }).toDouble() }.toFloat() else values.maxOf { it.getOrElse(i) { 0f } }
        }.coerceAtLeast(1f)
        val label = paint.textSize * 1.5f
        val chartHeight = height - label
        val slot = width.toFloat() / count
        val base = FloatArray(count)
        values.forEachIndexed { s, series ->
            paint.color = colorOf(s)
            val path = Path()
            series.forEachIndexed { i, v ->
                val x = slot * i
                val h = v / max * chartHeight
                if (stacked) {
                    canvas.drawRect(x + slot * 0.2f, chartHeight - base[i] - h, x + slot * 0.8f, chartHeight - base[i], paint)
                    base[i] += h
                } else if (i == 0) path.moveTo(x + slot / 2, chartHeight - h) else path.lineTo(x + slot / 2, chartHeight - h)
            }
            if (!stacked) canvas.drawPath(path, Paint(paint).apply { style = Paint.Style.STROKE; strokeWidth = 4f })
        }
        paint.color = Color.GRAY
        model.categories.take(count).forEachIndexed { i, c -> canvas.drawText(c, slot * i + slot * 0.2f, height - paint.textSize / 2, paint) }
    }

    private fun colorOf(series: Int): Int {
        // Uses colorsTheme, not AAOptions.colors, and gradient maps fall back to gray.
        val colors = options?.model?.colorsTheme.orEmpty()
        return runCatching { Color.parseColor(colors[series % colors.size] as String) }.getOrDefault(Color.GRAY)
    }
}
