/*
 * Names the three categories that BackgroundStyle entries are grouped under, each with a display
 * string.
 */
package com.mk.base.utils.theme

import androidx.annotation.StringRes
import com.mk.aquafy.R

enum class BackgroundStyleType(@StringRes val nameRes: Int) {

    DEFAULT(R.string.background_type_default),
    ANIMALS(R.string.background_type_animals),
    OBJECTS(R.string.background_type_objects)

}
