/*
 * Holds the content and look of one dialog: text given as string resources or literal strings,
 * optional icons, attribute and style resources, flags and an action callback. Every property has
 * a private setter, so values come only from the constructors and the two chaining methods, and
 * callers only read them back. Each constructor first runs the empty primary constructor, which
 * leaves every field it does not set at null or false.
 */
package app.dialog

import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

class DialogConfig() {
    @StringRes
    var titleRes: Int? = null
        private set
    var title: String? = null
        private set
    @StringRes
    var messageRes: Int? = null
        private set
    var message: String? = null
        private set
    @StringRes
    var buttonRes: Int? = null
        private set
    @DrawableRes
    var leftIconRes: Int? = null
        private set
    @DrawableRes
    var rightIconRes: Int? = null
        private set
    var icon: Drawable? = null
        private set
    @AttrRes
    var accentRes: Int? = null
        private set
    @AttrRes
    var tintRes: Int? = null
        private set
    @AttrRes
    var dividerRes: Int? = null
        private set
    @StyleRes
    var styleRes: Int? = null
        private set
    var cancelable: Boolean = false
        private set
    var visible: Boolean = false
        private set
    var display: Boolean? = null
        private set
    var onAction: (() -> Unit)? = null
        private set

    /**
     * Delegates to the message constructor below with no button and no action, so only messageRes
     * is set.
     */
    constructor(@StringRes messageRes: Int) : this(messageRes, null, null)

    /**
     * A lone string becomes the title, not the message.
     */
    constructor(text: String) : this() {
        this.title = text
    }

    constructor(@StringRes titleRes: Int, titleText: String) : this() {
        this.titleRes = titleRes
        this.title = titleText
    }

    constructor(
        @StringRes messageRes: Int,
        @StringRes buttonRes: Int? = null,
        onAction: (() -> Unit)? = null
    ) : this() {
        this.messageRes = messageRes
        this.buttonRes = buttonRes
        this.onAction = onAction
    }

    constructor(
        @StringRes titleRes: Int,
        titleText: String,
        message: String? = null,
        onAction: (() -> Unit)? = null
    ) : this() {
        this.titleRes = titleRes
        this.title = titleText
        this.message = message
        this.onAction = onAction
    }

    constructor(@StringRes titleRes: Int, @StringRes messageRes: Int) : this() {
        this.titleRes = titleRes
        this.messageRes = messageRes
    }

    /**
     * apply returns this same instance, so these calls chain after any constructor, for example
     * DialogConfig(titleRes, messageRes).withStyle(style).
     */
    fun withRightIcon(@DrawableRes rightIcon: Int) = apply { rightIconRes = rightIcon }

    fun withStyle(@StyleRes style: Int) = apply { styleRes = style }

}
