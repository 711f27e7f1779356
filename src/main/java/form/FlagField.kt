package form

import android.os.Bundle

/**
 * A check field whose change listener can be set.
 */
class FlagField(label: String?, func: FlagField.() -> Unit) : FormField(label) {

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

	fun setChangeListener(listener: (Boolean) -> Unit) {
		changeListener = listener
	}

	fun position(position: Int) {
		this.position = position
	}

	init {
		func()
	}
}
