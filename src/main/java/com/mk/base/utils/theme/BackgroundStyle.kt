/*
 * Lists the selectable backgrounds, each tagged with a BackgroundStyleType category, a name string
 * and an optional drawable.
 */
package com.mk.base.utils.theme

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mk.aquafy.R

enum class BackgroundStyle(val type: BackgroundStyleType, @StringRes val nameRes: Int, @DrawableRes val drawableRes: Int? = null) {

    /**
     * DEFAULT alone omits drawableRes, so its drawable is null while every other entry has one.
     * The rest split into three ANIMALS and two OBJECTS entries.
     */
    DEFAULT(type = BackgroundStyleType.DEFAULT, nameRes = R.string.background_default),
    CATS(type = BackgroundStyleType.ANIMALS, nameRes = R.string.background_cats, drawableRes = R.drawable.cats),
    DOGS(type = BackgroundStyleType.ANIMALS, nameRes = R.string.background_dogs, drawableRes = R.drawable.dogs),
    PARROTS(type = BackgroundStyleType.ANIMALS, nameRes = R.string.background_parrots, drawableRes = R.drawable.parrots),
    STARS(type = BackgroundStyleType.OBJECTS, nameRes = R.string.background_stars, drawableRes = R.drawable.stars),
    CIRCLES(type = BackgroundStyleType.OBJECTS, nameRes = R.string.background_circles, drawableRes = R.drawable.circles)

}
