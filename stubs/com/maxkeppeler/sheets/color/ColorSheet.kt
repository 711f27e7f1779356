// Stand-in for the Sheets library's ColorSheet.
package com.maxkeppeler.sheets.color

import android.content.Context
import android.view.View
import android.widget.GridLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.maxkeppeler.sheets.core.Sheet

/** Shows a grid of colour swatches; a click hands the colour to the positive listener. */
class ColorSheet : Sheet() {

    @ColorRes
    private var colorsRes: List<Int> = emptyList()
    private var listener: ((Int) -> Unit)? = null

    init {
        buttons = false
    }

    fun show(ctx: Context, width: Int? = null, func: ColorSheet.() -> Unit): ColorSheet {
        showSheet(ctx, width) { func() }
        return this
    }

    fun colorsRes(@ColorRes colorsRes: List<Int>) {
        this.colorsRes = colorsRes
    }

    fun onPositive(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun createBody(ctx: Context): View {
        val size = (48 * ctx.resources.displayMetrics.density).toInt()
        val grid = GridLayout(ctx).apply { columnCount = 5 }
        colorsRes.forEach { res ->
            val color = ContextCompat.getColor(ctx, res)
            grid.addView(View(ctx).apply {
                setBackgroundColor(color)
                // A swatch click hands its colour over and closes the sheet at once, with no
                // buttons shown. The library's ColorSheet instead marks the chosen colour and
                // hands it over from its positive button.
                setOnClickListener {
                    listener?.invoke(color)
                    dismiss()
                }
            }, GridLayout.LayoutParams().apply {
                width = size
                height = size
                setMargins(size / 8, size / 8, size / 8, size / 8)
            })
        }
        return grid
    }

    override fun positive() = true
}
