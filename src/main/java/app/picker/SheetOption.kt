package app.picker

import android.graphics.drawable.Drawable
import androidx.annotation.StringRes

/**
 * Each secondary constructor sets one text source, and the icon fields stay null.
 */
open class SheetOption() {
    var iconRes: Int? = null
        internal set
    var icon: Drawable? = null
        internal set
    var textRes: Int? = null
        internal set
    var text: String? = null
        internal set

    constructor(text: String) : this() {
        this.text = text
    }

    constructor(@StringRes textRes: Int) : this() {
        this.textRes = textRes
    }
}
