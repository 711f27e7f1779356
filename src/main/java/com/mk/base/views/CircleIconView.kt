/*
 * Styles itself once in init with an oval, translucent primary-coloured background, a primary tint
 * over the image and centre-inside scaling. The setters replace only the image, while
 * clearBackgroundColor and clearIconTint each undo one part of that styling.
 */
package com.mk.base.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.widget.ImageViewCompat
import com.google.android.material.color.MaterialColors
import com.mk.aquafy.R

/** An icon in the primary colour on a light circle of the same colour; bitmaps (photos) are cut to the circle. */
class CircleIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        // Resolved from colorPrimary in this view's theme; MaterialColors.getColor throws if the
        // theme lacks it.
        val color = MaterialColors.getColor(this, R.attr.colorPrimary)
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // The same colour with its alpha set to 0x33, used for the circle behind the icon.
            setColor(ColorUtils.setAlphaComponent(color, 0x33))
        }
        // The tint stays on every later image, bitmaps included, until clearIconTint removes it.
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
        scaleType = ScaleType.CENTER_INSIDE
    }

    fun setIcon(@DrawableRes drawableId: Int) = setImageResource(drawableId)

    fun setBitmap(bitmap: Bitmap) = setImageDrawable(
        RoundedBitmapDrawableFactory.create(resources, bitmap).apply { isCircular = true })

    /**
     * Unlike the Bitmap overload, this sets a resource as it is, with no circular crop.
     */
    fun setBitmap(@DrawableRes drawableId: Int) = setImageResource(drawableId)

    fun setDrawable(drawable: Drawable) = setImageDrawable(drawable)

    fun setDrawableResource(@DrawableRes drawableId: Int) = setImageResource(drawableId)

    fun clearBackgroundColor() {
        background = null
    }

    fun clearIconTint() = ImageViewCompat.setImageTintList(this, null)
}
