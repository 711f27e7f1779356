/*
 * Settings-row helpers that add divider, profile, switch and thumbnail rows to a ViewGroup and set
 * their titles, values, icons and switch state. Each helper forwards straight to a row function
 * with the same arguments.
 */
package app.views.ext

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.PreferenceKey
import app.ui.binding.DividerRowBinding
import app.ui.binding.ProfileRowBinding
import app.ui.binding.SwitchRowBinding
import app.ui.binding.ThumbnailRowBinding

// The names under which the settings screen calls the row functions of ViewBindingsKt.

fun ViewGroup.addHeaderView(ctx: Context, func: DividerRowBinding.() -> Unit) = addDividerRow(ctx, func)

fun ViewGroup.addGroupView(ctx: Context, func: ProfileRowBinding.() -> Unit) = addProfileRow(ctx, func)

fun ViewGroup.addSwitchView(ctx: Context, func: SwitchRowBinding.() -> Unit) = addSwitchRow(ctx, func)

fun ViewGroup.addValueView(ctx: Context, func: ThumbnailRowBinding.() -> Unit) = addThumbnailRow(ctx, func)

fun ThumbnailRowBinding.setValueTitle(@StringRes textRes: Int) = setTitle(stringId = textRes)

/**
 * Takes either literal text or a string resource; both default to null, and they are passed on as
 * s and stringId.
 */
fun ThumbnailRowBinding.setValue(text: String? = null, @StringRes textRes: Int? = null) =
    setTitleOrDefault(stringId = textRes, s = text)

fun ThumbnailRowBinding.setOnTextClick(listener: (TextView) -> Unit) = onClick(listener)

fun SwitchRowBinding.setSwitchTitle(@StringRes textRes: Int) = setTitle(stringId = textRes)

/**
 * Every argument has a default, so a caller may give a fixed state, a preference key with its
 * default, a change listener, or any mix of these; they are passed positionally, in this order, to
 * switchState.
 */
fun SwitchRowBinding.setSwitchState(
    state: Boolean? = null, preference: PreferenceKey? = null, default: Boolean = false, listener: ((Boolean) -> Unit)? = null) =
    switchState(state, preference, default, listener)

/**
 * setTitleDefaults and setHeaderTitle do the same thing for a divider row.
 */
fun DividerRowBinding.setTitleDefaults(@StringRes textRes: Int) = setTitle(stringId = textRes)

fun DividerRowBinding.setHeaderTitle(@StringRes textRes: Int) = setTitle(stringId = textRes)

fun SwitchRowBinding.setTitleDefaults(@StringRes textRes: Int) = setTitle(stringId = textRes)

fun ProfileRowBinding.setTitleDefaults(@StringRes textRes: Int) = setTitle(stringId = textRes)

/**
 * A null drawable id is passed through unchanged.
 */
fun ProfileRowBinding.setDrawableIconDefaults(@DrawableRes drawableId: Int?) = setDrawableIcon(drawableId)
