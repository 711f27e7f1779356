package com.mk.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import com.google.android.material.color.MaterialColors

/** A thin horizontal line between the parts of a card or row; its height comes from the layout. */
class Divider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    init {
        if (background == null) {
            val color = MaterialColors.getColor(this, android.R.attr.textColorPrimary)
            setBackgroundColor(ColorUtils.setAlphaComponent(color, 0x1F))
        }
    }
}
