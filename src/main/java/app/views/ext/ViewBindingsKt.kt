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

fun ViewBinding.getRootView(): View {
    return root
}
fun ViewBinding.setVisible(isVisible: Boolean) {
    root.visibility = if (isVisible) View.VISIBLE else View.GONE
}

// Fails when neither a resource ID nor a literal value was given
fun requireValue(method: String, resId: Int?, value: Any?) {
    if (resId == null && value == null) {
        throw IllegalArgumentException("$method: You must specify a resource ID or literal value")
    }
}

fun requireValueOrKey(method: String, value: Any?, key: Any?) {
    if (value == null && key == null) {
        throw IllegalArgumentException("$method: You must specify a resource ID or literal value")
    }
}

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
    this.divider.visibility = View.GONE
}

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

fun ProfileRowBinding.setHeaderIcon(
    @DrawableRes drawableId: Int? = null,
    bmp: Bitmap? = null,
    circularIcon: Boolean = false) {
    if (circularIcon) {
        this.iconView.visibility = View.VISIBLE
        this.imageView.visibility = View.GONE
        bmp?.also {
            this.iconView.setBitmap(bmp)
        }
        drawableId?.also {
            this.iconView.setBitmap(drawableId)
        }
    } else {
        val bmp = bmp ?: drawableId?.let {
            val resources = this.imageView.context.resources
            BitmapFactory.decodeResource(resources, drawableId)
        }
        this.imageView.setImageBitmap(bmp)
        this.imageView.setColorFilter(
            ContextUtils.getThemeColor(
                this.imageView.context, android.R.attr.textColorPrimary))
        this.imageView.visibility = View.VISIBLE
    }
    this.imageView.clearColorFilter()
    this.iconView.clearIconTint()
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

fun PageRowBinding.loadPhoto(id: String?) {
    val request = ImageRequest.Builder(this.thumbnail.context)
        .data(id)
        .target(this.thumbnail)
        .crossfade(true)
        .transformations(CircleCropTransformation())
        .build()
    Coil.imageLoader(this.thumbnail.context).enqueue(request)
}

fun SwitchRowBinding.setIconBitmap(
    @DrawableRes drawableId: Int? = null, bmp: Bitmap? = null) {
    val bitmap = bmp ?: drawableId?.let {
        val context = this.iconView.context
        BitmapFactory.decodeResource(context.resources, drawableId)
    }
    this.iconView.setImageBitmap(bitmap)
    this.iconView.visibility = View.VISIBLE
}

private fun SwitchRowBinding.flipSwitch(view: View) {
    this.toggleSwitch.isChecked = !this.toggleSwitch.isChecked
}

private fun onSwitchChanged(key: PreferenceKey?, onChanged: ((Boolean) -> Unit)?, compoundButton: CompoundButton, isChecked: Boolean) {
    key?.let {
        PreferenceHelper.putBoolean(it, isChecked)
    }
    onChanged?.also {
        it.invoke(isChecked)
    }
}

fun SwitchRowBinding.switchState(
    state: Boolean? = null, key: PreferenceKey? = null, defValue: Boolean = false, onChanged: ((Boolean) -> Unit)? = null) {
    requireValueOrKey("switchState", state, key)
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
    val keyString = key?.let {
        PreferenceHelper.getString(it)
    }
    this.detailView.text = when {
        keyString != null -> keyString
        stringId != null -> detailView.context.getString(stringId)
        s != null -> s
        defStringId != null -> detailView.context.getString(defStringId)
        defStr != null -> defStr
        else -> ""
    }
}

fun ThumbnailRowAltBinding.setTitleOrHide(
    key: PreferenceKey? = null, @StringRes stringId: Int? = null, s: String? = null,
    @StringRes defStringId: Int? = null, defStr: String? = null) {
    val text = key?.let { PreferenceHelper.getString(it) }
        ?: stringId?.let { this.detailView.context.getString(it) }
        ?: s
        ?: defStringId?.let { this.detailView.context.getString(it) }
        ?: defStr
    this.detailView.text = text
    this.detailView.visibility = if (text != null) View.VISIBLE else View.GONE
}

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
    val row = inflateProfileRow(ctx, this, func)
    this.addView(row.getRootView())
    return row
}

fun ThumbnailRowBinding.onClick(listener: (TextView) -> Unit) {
    this.container.setOnClickListener { pView -> listener(this.detailView) }
}

fun ThumbnailRowAltBinding.onClick(listener: (TextView) -> Unit) {
    this.container.setOnClickListener { pView -> listener(this.detailView) }
}

fun ProfileRowBinding.setOnDefaultClick(listener: () -> Unit) {
    this.containerLayout.setOnClickListener { pView -> listener() }
}

fun ThumbnailRowBinding.setDrawableIcon(@DrawableRes drawableId: Int? = null, drawable: Drawable? = null) {
    val drawable2 = drawable ?: drawableId?.let {
        ContextUtils.getDrawable(this.thumbnail.context, drawableId)
    }
    this.thumbnail.background = drawable2
    this.thumbnail.setColorFilter(
        ContextUtils.getThemeColor(
            this.thumbnail.context, android.R.attr.textColorPrimary))
    this.thumbnail.visibility = View.VISIBLE
}

fun ThumbnailRowAltBinding.setDrawableIcon(
    @DrawableRes drawableId: Int? = null,
    drawable: Drawable? = null) {
    val drawable2 = drawable ?: drawableId?.let {
        ContextUtils.getDrawable(this.thumbnail.context, drawableId)
    }
    this.thumbnail.background = drawable2
    this.thumbnail.setColorFilter(
        ContextUtils.getThemeColor(
            this.thumbnail.context, android.R.attr.textColorPrimary))
    this.thumbnail.visibility = View.VISIBLE
}

@Suppress("SameParameterValue")
fun ProfileRowBinding.setDrawableIcon(
    @DrawableRes drawableId: Int? = null,
    drawable: Drawable? = null,
    circularIcon: Boolean = false,
    clearBgColor: Boolean = false,
    clearColorFilter: Boolean = false) {
    if (circularIcon) {
        this.iconView.visibility = View.VISIBLE
        this.imageView.visibility = View.GONE
        drawable?.also {
            this.iconView.setDrawable(drawable)
        }
        drawableId?.also {
            this.iconView.setDrawableResource(drawableId)
        }
        if (clearBgColor) {
            this.iconView.clearBackgroundColor()
        }
    } else {
        val dr = drawable ?: drawableId?.let {
            ContextUtils.getDrawable(this.imageView.context, drawableId)
        }
        this.imageView.background = dr
        this.imageView.setColorFilter(
            ContextUtils.getThemeColor(
                this.imageView.context, android.R.attr.textColorPrimary))
        this.imageView.visibility = View.VISIBLE
    }
    if (clearColorFilter) {
        this.imageView.clearColorFilter()
        this.iconView.clearIconTint()
    }
}

fun inflateProfileRow(ctx: Context, view: ViewGroup, func: ProfileRowBinding.() -> Unit): ProfileRowBinding {
    val row = ProfileRowBinding.inflate(LayoutInflater.from(ctx), view, false)
    func(row)
    return row
}

fun inflateDividerRow(ctx: Context, func: DividerRowBinding.() -> Unit): DividerRowBinding {
    val row = DividerRowBinding.inflate(LayoutInflater.from(ctx))
    func(row)
    return row
}

fun inflateThumbnailRowAlt(ctx: Context, func: ThumbnailRowAltBinding.() -> Unit): ThumbnailRowAltBinding {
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
    val presSwitch = SwitchRowBinding.inflate(LayoutInflater.from(ctx))
    func(presSwitch)
    return presSwitch
}

fun inflatePageRow(ctx: Context, func: PageRowBinding.() -> Unit): PageRowBinding {
    val presMulti = PageRowBinding.inflate(LayoutInflater.from(ctx))
    func(presMulti)
    return presMulti
}
