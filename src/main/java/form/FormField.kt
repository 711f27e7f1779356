package form

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

abstract class FormField(private val label: String? = null) {
	private var enabled = false
	val title: String? = null
	/** Number of columns the field spans in a sheet; null spans them all. */
	var count: Int? = null
		private set
	val value: String? = null
	open var selection: Int? = null
	var maxValue: Int? = null
		private set
	var minValue: Int? = null
		private set

	/** Performs the field's commit action. */
	abstract fun notifyListener(): Unit?

	fun setEnabled(enabled: Boolean = true) {
		this.enabled = enabled
	}

	fun enabled() = setEnabled()

	fun required(required: Boolean) = setEnabled(required)

	fun isEnabled(): Boolean {
		return enabled
	}

	var isActive: Boolean = true
	@DrawableRes
	var iconRes: Int? = null
	@StringRes
	var titleRes: Int? = null

	fun setTitle(@StringRes titleRes: Int) {
		this.titleRes = titleRes
	}

	fun count(count: Int) {
		this.count = count
	}

	fun selection(selection: Int) {
		this.selection = selection
	}

	fun maxValue(maxValue: Int) {
		this.maxValue = maxValue
	}

	fun minValue(minValue: Int) {
		this.minValue = minValue
	}

	/** Saves the field's value into the given bundle. */
	abstract fun saveState(bundle: Bundle, pos: Int)

	/** Returns whether the field currently holds an acceptable value. */
	abstract fun hasValue(): Boolean

	/**
	 * Computes key to be used for saving a field state in a bundle.
	 * @param pos field position if label is not provided
	 * @return the label, or the position when no label is set
	 */
	fun bundleKey(pos: Int): String = if (label.isNullOrEmpty()) pos.toString() else label
}
