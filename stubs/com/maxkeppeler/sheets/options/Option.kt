// Stand-in for the Sheets library's Option.
package com.maxkeppeler.sheets.options

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.picker.SheetOption

/** A choice of an options sheet: an icon, a title and a subtitle. */
class Option(
    @DrawableRes icon: Int? = null,
    title: String? = null,
    var subtitle: String? = null,
    val longClickListener: (() -> Unit)? = null
) : SheetOption() {

    @StringRes
    var subtitleRes: Int? = null
        private set
    @ColorInt
    var titleColor: Int? = null
        private set
    @ColorInt
    var iconColor: Int? = null
        private set

    init {
        iconRes = icon
        text = title
    }

    constructor(title: String) : this(null, title)

    constructor(@StringRes titleRes: Int) : this(null, titleRes)

    constructor(@DrawableRes icon: Int?, @StringRes title: Int, @StringRes subtitle: Int? = null) : this(icon) {
        textRes = title
        subtitleRes = subtitle
    }

    fun defaultTitleColor(@ColorInt color: Int) {
        titleColor = color
    }

    fun defaultIconColor(@ColorInt color: Int) {
        iconColor = color
    }
}
