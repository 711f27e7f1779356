// Stand-in for the RoundProgressBar library's view.
package com.qusion.lib_roundprogressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/** Draws its progress (0 to 100) as an arc over a faint ring. */
class RoundProgressBar @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) : View(ctx, attrs) {

    private val stroke = 8 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = TypedValue().let { ctx.theme.resolveAttribute(android.R.attr.colorAccent, it, true); it.data }
    }
    private val oval = RectF()

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height) - stroke
        oval.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        paint.alpha = 40
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.alpha = 255
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, paint)
    }
}
