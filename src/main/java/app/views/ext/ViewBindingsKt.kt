/*
 * Builds list rows from view bindings and fills them in. Each inflate function inflates a binding
 * with a LayoutInflater from the given context, runs the caller's setup lambda on it and returns
 * it. Each add function then appends that binding's root to the receiving ViewGroup. Inside the
 * lambda, callers use the setters here, which take a resource ID or a literal value, and the
 * literal text wins when both are given. Switch rows can mirror a boolean preference through
 * PreferenceHelper, thumbnail rows can show a preference string with fallbacks, and page rows load
 * a circle-cropped image through Coil.
 */
package app.views.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import app.ui.binding.DividerRowBinding
import app.ui.binding.PageRowBinding
import app.ui.binding.ProfileRowBinding
import app.ui.binding.SwitchRowBinding
import app.ui.binding.ThumbnailRowAltBinding
import app.ui.binding.ThumbnailRowBinding
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import app.ui.ContextUtils
import app.ui.PreferenceHelper
import app.ui.PreferenceKey


// The row bindings' views under the names these row functions use.
private val ProfileRowBinding.icon get() = imageView
private val ProfileRowBinding.roundIconView get() = iconView
private val ThumbnailRowBinding.icon get() = thumbnail
private val ThumbnailRowAltBinding.icon get() = thumbnail
private val ThumbnailRowBinding.value get() = detailView
private val ThumbnailRowAltBinding.value get() = detailView
private val PageRowBinding.photo get() = thumbnail

fun ViewBinding.getRootView(): View {
    return root
}
/**
 * Uses GONE rather than INVISIBLE, so a hidden row takes no space in its parent.
 */
fun ViewBinding.setVisible(isVisible: Boolean) {
    root.visibility = if (isVisible) View.VISIBLE else View.GONE
}

// Fails when neither a resource ID nor a literal value was given
fun requireValue(method: String, resId: Int?, value: Any?) {
    // Only both-null fails; either one alone passes, and the setters below then prefer the literal
    // when both are present.
    if (resId == null && value == null) {
        throw IllegalArgumentException("$method: You must specify a resource ID or literal value")
    }
}

/**
 * Throws only when both the state and the key are null, so switchState can safely use key!!
 * whenever state is null.
 */
fun requireValueOrKey(method: String, value: Any?, key: Any?) {
    if (value == null && key == null) {
        throw IllegalArgumentException("$method: You must specify a resource ID or literal value")
    }
}

/**
 * The literal wins. When s is non-null, also returns it, so the elvis branch never runs. When s is
 * null, requireValue has already ensured stringId is non-null, so the resource string is used.
 */
fun DividerRowBinding.setTitle(
    @StringRes stringId: Int? = null,
    s: String? = null) {
    requireValue("title", stringId, s)
    s?.also {
        this.titleText.text = s
    } ?: also {
        this.titleText.text = stringId?.let {
            this.titleText.context!!.getString(it)
        }
    }
}

@Suppress("unused")
fun DividerRowBinding.hideIcon() {
    // Hides the view named divider with GONE, so it leaves no gap.
    this.divider.visibility = View.GONE
}

/**
 * Works like setTitle, but also forces the subtitle VISIBLE after writing its text, so calling it
 * reveals a subtitle that was hidden.
 */
fun DividerRowBinding.setSubtitle(
    @StringRes stringId: Int? = null,
    s: String? = null) {
    requireValue("subtitle", stringId, s)
    s?.also {
        this.subtitleText.text = s
    } ?: also {
        this.subtitleText.text = stringId?.let {
            this.subtitleText.context!!.getString(it)
        }
    }
    this.subtitleText.visibility = View.VISIBLE
}

/**
 * In circular mode the round view is shown and the plain icon is hidden. A bitmap and a resource
 * ID are both applied when both are given, with the resource applied last. Otherwise the bitmap
 * wins, and the resource is decoded only when bmp is null. With neither given, the plain icon gets
 * a null bitmap.
 */
fun ProfileRowBinding.setHeaderIcon(
    @DrawableRes drawableId: Int? = null,
    bmp: Bitmap? = null,
    circularIcon: Boolean = false) {
    if (circularIcon) {
        this.roundIconView.visibility = View.VISIBLE
        this.icon.visibility = View.GONE
        bmp?.also {
            this.roundIconView.setBitmap(bmp)
        }
        drawableId?.also {
            this.roundIconView.setBitmap(drawableId)
        }
    } else {
        // BitmapFactory.decodeResource returns null when the resource cannot be decoded, so the
        // icon may be cleared here even with a non-null drawableId.
        val bmp = bmp ?: drawableId?.let {
            val resources = this.icon.context.resources
            BitmapFactory.decodeResource(resources, drawableId)
        }
        this.icon.setImageBitmap(bmp)
        this.icon.setColorFilter(
            ContextUtils.getThemeColor(
                this.icon.context, android.R.attr.textColorPrimary))
        this.icon.visibility = View.VISIBLE
    }
    this.icon.clearColorFilter()
    this.roundIconView.clearIconTint()
}

fun ProfileRowBinding.setTitle(
    @StringRes stringId: Int? = null,
    s: String? = null) {
    requireValue("title", stringId, s)
    s?.also {
        this.titleText.text = s
    } ?: also {
        this.titleText.text = stringId?.let {
            this.titleText.context!!.getString(it)
        }
    }
}

fun ProfileRowBinding.setSubtitle(
    @StringRes stringId: Int? = null, s: String? = null) {
    requireValue("subtitle", stringId, s)
    s?.also {
        this.subtitleText.text = s
    } ?: also {
        this.subtitleText.text = stringId?.let {
            this.subtitleText.context.getString(it)
        }
    }
    this.subtitleText.visibility = View.VISIBLE
}

/**
 * Unlike the other setTitle functions, the literal comes first and neither parameter has a
 * default, so callers must pass both, one of them possibly null.
 */
fun PageRowBinding.setTitle(s: String?, @StringRes stringId: Int?) {
    requireValue("title", stringId, s)
    s?.also {
        this.titleView.text = s
    } ?: also {
        this.titleView.text = stringId?.let {
            this.titleView.context?.getString(it)
        }
    }
}

fun PageRowBinding.setSubtitle(@StringRes stringId: Int? = null, s: String? = null) {
    requireValue("subtitle", stringId, s)
    s?.also {
        this.subtitleView.text = s
    } ?: also {
        this.subtitleView.text = stringId?.let {
            this.subtitleView.context?.getString(it)
        }
    }
    this.subtitleView.visibility = View.VISIBLE
}

/**
 * Enqueuing is asynchronous, so this returns before the image loads. Coil fetches id as the
 * request data, crossfades it into the photo view and crops it to a circle.
 */
fun PageRowBinding.loadPhoto(id: String?) {
    val request = ImageRequest.Builder(this.photo.context)
        .data(id)
        .target(this.photo)
        .crossfade(true)
        .transformations(CircleCropTransformation())
        .build()
    Coil.imageLoader(this.photo.context).enqueue(request)
}

/**
 * No requireValue check here. With both arguments null, the icon gets a null bitmap but is still
 * made VISIBLE. A given bmp wins over drawableId.
 */
fun SwitchRowBinding.setIconBitmap(
    @DrawableRes drawableId: Int? = null, bmp: Bitmap? = null) {
    val bitmap = bmp ?: drawableId?.let {
        val context = this.iconView.context
        BitmapFactory.decodeResource(context.resources, drawableId)
    }
    this.iconView.setImageBitmap(bitmap)
    this.iconView.visibility = View.VISIBLE
}

/**
 * Setting isChecked fires the OnCheckedChangeListener installed by switchState when the state
 * changes. A tap anywhere on the content layout therefore saves the preference and calls
 * onChanged, just like tapping the switch.
 */
private fun SwitchRowBinding.flipSwitch(view: View) {
    this.toggleSwitch.isChecked = !this.toggleSwitch.isChecked
}

/**
 * Each step is optional. The value is saved under key only when key is given, and onChanged runs
 * only when it is given, always after the save.
 */
private fun onSwitchChanged(key: PreferenceKey?, onChanged: ((Boolean) -> Unit)?, compoundButton: CompoundButton, isChecked: Boolean) {
    key?.let {
        PreferenceHelper.putBoolean(it, isChecked)
    }
    onChanged?.also {
        it.invoke(isChecked)
    }
}

/**
 * An explicit state wins over the stored preference. For example, with state null and key K the
 * switch starts at PreferenceHelper.getBoolean(K, defValue). When both are given, the switch
 * starts at state but later changes are still written under K.
 */
fun SwitchRowBinding.switchState(
    state: Boolean? = null, key: PreferenceKey? = null, defValue: Boolean = false, onChanged: ((Boolean) -> Unit)? = null) {
    requireValueOrKey("switchState", state, key)
    // The initial state is set before the listener is attached below, so setting it neither writes
    // the preference nor calls onChanged. Reversing these lines would fire both.
    this.toggleSwitch.isChecked = state ?: PreferenceHelper.getBoolean(key!!, defValue)
    this.contentLayout.setOnClickListener { pView -> this.flipSwitch(pView) }
    this.toggleSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
        onSwitchChanged(key, onChanged, compoundButton, isChecked) }
}

fun SwitchRowBinding.setTitle(
    @StringRes stringId: Int? = null,
    s: String? = null) {
    requireValue("title", stringId, s)
    s?.also {
        this.titleText.text = s
    } ?: also {
        this.titleText.text = stringId?.let {
            this.titleText.context.getString(it) }
    }
}

fun SwitchRowBinding.setSubtitle(
    @StringRes stringId: Int? = null,
    s: String? = null) {
    requireValue("subtitle", stringId, s)
    s?.also {
        this.subtitleText.text = s
    } ?: also {
        this.subtitleText.text = stringId?.let {
            this.subtitleText.context.getString(it) }
    }
    this.subtitleText.visibility = View.VISIBLE
}

fun ThumbnailRowBinding.setTitle(
    @StringRes stringId: Int? = null,
    s: String? = null) {
    requireValue("title", stringId, s)
    s?.also {
        this.titleView.text = s
    } ?: also {
        this.titleView.text = stringId?.let {
            this.titleView.context.getString(it) }
    }
}

fun ThumbnailRowBinding.setSubtitle(
    @StringRes stringId: Int? = null,
    s: String? = null) {
    requireValue("subtitle", stringId, s)
    s?.also {
        this.subtitleView.text = s
    } ?: also {
        this.subtitleView.text = stringId?.let {
            this.subtitleView.context.getString(it) }
    }
    this.subtitleView.visibility = View.VISIBLE
}

fun ThumbnailRowAltBinding.setTitle(
    @StringRes stringId: Int? = null,
    s: String? = null) {
    requireValue("title", stringId, s)
    s?.also {
        this.titleView.text = s
    } ?: also {
        this.titleView.text = stringId?.let {
            this.titleView.context.getString(it) }
    }
}

// Preference value first, then the given texts, then the defaults
fun ThumbnailRowBinding.setTitleOrDefault(
    key: PreferenceKey? = null, @StringRes stringId: Int? = null, s: String? = null,
    @StringRes defStringId: Int? = null, defStr: String? = null) {
    // Writes to the value view (detailView), not titleView. The first non-null entry in the
    // existing comment's order wins. For example, if the key yields null and stringId is null but
    // s is "A", the text is "A". If every source is null, the text becomes an empty string and the
    // view stays as visible as it was.
    val keyString = key?.let {
        PreferenceHelper.getString(it)
    }
    this.value.text = when {
        keyString != null -> keyString
        stringId != null -> value.context.getString(stringId)
        s != null -> s
        defStringId != null -> value.context.getString(defStringId)
        defStr != null -> defStr
        else -> ""
    }
}

/**
 * Uses the same priority chain as setTitleOrDefault, expressed with elvis operators, but an
 * all-null result sets null text and hides the value view with GONE. Any non-null result makes it
 * VISIBLE, so this also re-shows a previously hidden value.
 */
fun ThumbnailRowAltBinding.setTitleOrHide(
    key: PreferenceKey? = null, @StringRes stringId: Int? = null, s: String? = null,
    @StringRes defStringId: Int? = null, defStr: String? = null) {
    val text = key?.let { PreferenceHelper.getString(it) }
        ?: stringId?.let { this.value.context.getString(it) }
        ?: s
        ?: defStringId?.let { this.value.context.getString(it) }
        ?: defStr
    this.value.text = text
    this.value.visibility = if (text != null) View.VISIBLE else View.GONE
}

/**
 * The setup lambda runs inside inflateThumbnailRow before the row is attached. Setters called
 * there therefore act on a detached view, and the root is added only afterwards.
 */
fun ViewGroup.addThumbnailRow(ctx: Context, func: ThumbnailRowBinding.() -> Unit): ThumbnailRowBinding {
    val row = inflateThumbnailRow(ctx, func)
    this.addView(row.getRootView())
    return row
}

fun ViewGroup.addDividerRow(ctx: Context, func: DividerRowBinding.() -> Unit): DividerRowBinding {
    val row = inflateDividerRow(ctx, func)
    this.addView(row.getRootView())
    return row
}

fun ViewGroup.addThumbnailRowAlt(ctx: Context, func: ThumbnailRowAltBinding.() -> Unit): ThumbnailRowAltBinding {
    val row = inflateThumbnailRowAlt(ctx, func)
    this.addView(row.getRootView())
    return row
}

@Suppress("unused")
fun ViewGroup.addSwitchRow(ctx: Context, func: SwitchRowBinding.() -> Unit): SwitchRowBinding {
    val row = inflateSwitchRow(ctx, func)
    this.addView(row.getRootView())
    return row
}

@Suppress("unused")
fun ViewGroup.addPageRow(ctx: Context, func: PageRowBinding.() -> Unit): PageRowBinding {
    val row = inflatePageRow(ctx, func)
    this.addView(row.getRootView())
    return row
}

@Suppress("unused")
fun ViewGroup.addProfileRow(ctx: Context, func: ProfileRowBinding.() -> Unit): ProfileRowBinding {
    // The only add function whose inflate step receives this group as parent. Inflation uses
    // attachToParent false, so the addView call here is still what attaches the row.
    val row = inflateProfileRow(ctx, this, func)
    this.addView(row.getRootView())
    return row
}

fun ThumbnailRowBinding.onClick(listener: (TextView) -> Unit) {
    // A click anywhere on the container calls the listener with the value TextView, not with the
    // view that was clicked.
    this.container.setOnClickListener { pView -> listener(this.value) }
}

fun ThumbnailRowAltBinding.onClick(listener: (TextView) -> Unit) {
    this.container.setOnClickListener { pView -> listener(this.value) }
}

fun ProfileRowBinding.setOnDefaultClick(listener: () -> Unit) {
    // The listener takes no arguments, and any tap on the container layout triggers it.
    this.containerLayout.setOnClickListener { pView -> listener() }
}

/**
 * A given drawable wins, and the resource is looked up only when drawable is null. With both null,
 * the background is cleared, yet the icon is still made VISIBLE and given the theme's primary text
 * color filter.
 */
fun ThumbnailRowBinding.setDrawableIcon(@DrawableRes drawableId: Int? = null, drawable: Drawable? = null) {
    val iconDrawable = drawable ?: drawableId?.let {
        ContextUtils.getDrawable(this.icon.context, drawableId)
    }
    this.icon.background = iconDrawable
    this.icon.setColorFilter(
        ContextUtils.getThemeColor(
            this.icon.context, android.R.attr.textColorPrimary))
    this.icon.visibility = View.VISIBLE
}

fun ThumbnailRowAltBinding.setDrawableIcon(
    @DrawableRes drawableId: Int? = null,
    drawable: Drawable? = null) {
    val iconDrawable = drawable ?: drawableId?.let {
        ContextUtils.getDrawable(this.icon.context, drawableId)
    }
    this.icon.background = iconDrawable
    this.icon.setColorFilter(
        ContextUtils.getThemeColor(
            this.icon.context, android.R.attr.textColorPrimary))
    this.icon.visibility = View.VISIBLE
}

/**
 * In circular mode both a drawable and a resource are applied when given, the resource last.
 * clearBgColor affects only this mode. clearColorFilter runs after either branch and clears both
 * the plain icon's filter and the round view's tint, whichever view is showing.
 */
@Suppress("SameParameterValue")
fun ProfileRowBinding.setDrawableIcon(
    @DrawableRes drawableId: Int? = null,
    drawable: Drawable? = null,
    circularIcon: Boolean = false,
    clearBgColor: Boolean = false,
    clearColorFilter: Boolean = false) {
    if (circularIcon) {
        this.roundIconView.visibility = View.VISIBLE
        this.icon.visibility = View.GONE
        drawable?.also {
            this.roundIconView.setDrawable(drawable)
        }
        drawableId?.also {
            this.roundIconView.setDrawableResource(drawableId)
        }
        if (clearBgColor) {
            this.roundIconView.clearBackgroundColor()
        }
    } else {
        val iconDrawable = drawable ?: drawableId?.let {
            ContextUtils.getDrawable(this.icon.context, drawableId)
        }
        this.icon.background = iconDrawable
        this.icon.setColorFilter(
            ContextUtils.getThemeColor(
                this.icon.context, android.R.attr.textColorPrimary))
        this.icon.visibility = View.VISIBLE
    }
    if (clearColorFilter) {
        this.icon.clearColorFilter()
        this.roundIconView.clearIconTint()
    }
}

fun inflateProfileRow(ctx: Context, view: ViewGroup, func: ProfileRowBinding.() -> Unit): ProfileRowBinding {
    // Passing the parent with attachToParent false lets the root take layout params from that
    // group without attaching it. The caller must still add it, as addProfileRow does.
    val row = ProfileRowBinding.inflate(LayoutInflater.from(ctx), view, false)
    func(row)
    return row
}

fun inflateDividerRow(ctx: Context, func: DividerRowBinding.() -> Unit): DividerRowBinding {
    // Inflated with no parent, so the root's XML layout params are not applied. When addView later
    // attaches it, the group gives it default layout params.
    val row = DividerRowBinding.inflate(LayoutInflater.from(ctx))
    func(row)
    return row
}

fun inflateThumbnailRowAlt(ctx: Context, func: ThumbnailRowAltBinding.() -> Unit): ThumbnailRowAltBinding {
    // Same pattern as the other inflate functions. The lambda configures the detached binding,
    // which is then returned for the caller to attach.
    val row = ThumbnailRowAltBinding.inflate(LayoutInflater.from(ctx))
    func(row)
    return row
}

fun inflateThumbnailRow(ctx: Context, func: ThumbnailRowBinding.() -> Unit): ThumbnailRowBinding {
    val row = ThumbnailRowBinding.inflate(LayoutInflater.from(ctx))
    func(row)
    return row
}

fun inflateSwitchRow(ctx: Context, func: SwitchRowBinding.() -> Unit): SwitchRowBinding {
    val row = SwitchRowBinding.inflate(LayoutInflater.from(ctx))
    func(row)
    return row
}

fun inflatePageRow(ctx: Context, func: PageRowBinding.() -> Unit): PageRowBinding {
    val row = PageRowBinding.inflate(LayoutInflater.from(ctx))
    func(row)
    return row
}
