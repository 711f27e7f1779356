// Stand-in for the Sheets library's InfoSheet.
package com.maxkeppeler.sheets.info

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.maxkeppeler.sheets.core.Sheet

/** Shows a drawable, a title and a text, and runs the positive listener on confirm. */
class InfoSheet : Sheet() {

    @DrawableRes
    private var drawableRes: Int? = null
    private var positiveListener: (() -> Unit)? = null

    fun show(ctx: Context, width: Int? = null, func: InfoSheet.() -> Unit): InfoSheet {
        showSheet(ctx, width) { func() }
        return this
    }

    fun drawable(@DrawableRes drawableRes: Int) {
        this.drawableRes = drawableRes
    }

    fun onPositive(@StringRes positiveRes: Int, listener: () -> Unit) {
        positiveText = getString(positiveRes)
        positiveListener = listener
    }

    override fun createBody(ctx: Context): View? =
        drawableRes?.let { res -> ImageView(ctx).apply { setImageResource(res) } }

    override fun positive(): Boolean {
        positiveListener?.invoke()
        return true
    }
}
