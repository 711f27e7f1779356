package form

import android.os.Bundle
import androidx.annotation.StringRes

class CheckField(label: String?, func: CheckField.() -> Unit) : FormField(label) {

	/** A state change listener notified before the check state is set. */
	private var changeListener: ((Boolean) -> Unit)? = null
	/** Text of the field. */
	val text: String? = null
	/** A commit listener notified with the current check state. */
	private var commitListener: ((Boolean) -> Unit)? = null
	/** Optional position value of the field. */
	var position: Int? = null
		private set
	/** Whether the field is checked. */
	var isChecked: Boolean = false
		set(value) {
			changeListener?.invoke(value)
			field = value
		}

	override fun notifyListener(): Unit? {
		return commitListener?.invoke(isChecked)
	}

	override fun saveState(bundle: Bundle, pos: Int) {
		bundle.putBoolean(bundleKey(pos), isChecked)
	}

	override fun hasValue(): Boolean {
		return isChecked
	}

	fun text(@StringRes textRes: Int) = setTitle(textRes)

	fun defaultValue(checked: Boolean) {
		isChecked = checked
	}

	fun position(position: Int) {
		this.position = position
	}

	init {
		func()
	}
}
