// Stand-in for the Sheets library's Option.
package com.maxkeppeler.sheets.options

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.picker.SheetOption

/** A choice of an options sheet: an icon, a title and a subtitle. */
class Option : SheetOption {

    var subtitle: String? = null
        private set
    @StringRes
    var subtitleRes: Int? = null
        private set
    var longClickListener: (() -> Unit)? = null
        private set
    @ColorInt
    var titleColor: Int? = null
        private set
    @ColorInt
    var iconColor: Int? = null
        private set

    constructor(
        @DrawableRes icon: Int?,
        title: String,
        subtitle: String? = null,
        longClickListener: (() -> Unit)? = null
    ) : super(title) {
        iconRes = icon
        this.subtitle = subtitle
        this.longClickListener = longClickListener
    }

    constructor(title: String) : this(null, title)

    constructor(@StringRes titleRes: Int) : this(null, titleRes)

    constructor(@DrawableRes icon: Int?, @StringRes title: Int, @StringRes subtitle: Int? = null) : super(title) {
        iconRes = icon
        subtitleRes = subtitle
    }

    fun defaultTitleColor(@ColorInt color: Int) {
        titleColor = color
    }

    fun defaultIconColor(@ColorInt color: Int) {
        iconColor = color
    }
}
