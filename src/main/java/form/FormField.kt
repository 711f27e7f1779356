package form

import android.os.Bundle

abstract class FormField(private val label: String? = null) {
	private var enabled = false
	val title: String? = null
	var count: Int? = null
		private set
	val value: String? = null
	var selection: Int? = null
		private set
	var maxValue: Int? = null
		private set
	var minValue: Int? = null
		private set

	/** Performs the field's commit action. */
	abstract fun notifyListener(): Unit?

	fun setEnabled(enabled: Boolean = true) {
		this.enabled = enabled
	}

	fun isEnabled(): Boolean {
		return enabled
	}

	var isActive: Boolean = true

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
