/*
 * One selectable option, labelled by a literal string or a string resource, with optional icon
 * fields that OptionAdapter displays.
 */
package app.picker

import android.graphics.drawable.Drawable
import androidx.annotation.StringRes

open class SheetOption() {
    var iconRes: Int? = null
        internal set
    var icon: Drawable? = null
        private set
    var textRes: Int? = null
        private set
    var text: String? = null
        private set

    constructor(text: String) : this() {
        this.text = text
    }

    constructor(@StringRes textRes: Int) : this() {
        this.textRes = textRes
    }
}
