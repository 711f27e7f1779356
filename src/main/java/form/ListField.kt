package form

import android.os.Bundle

class ListField : FormField() {
	/** Choices offered by the field. */
	val options: List<String>? = null
	/** Listener notified when a selection is set. */
	private var selectListener: ((Int) -> Unit)? = null
	/** Listener notified with the current selection, or -1 when there is none. */
	private var commitListener: ((Int) -> Unit)? = null
	/** Index of the currently selected item. */
	var selected: Int? = null
		set(value) {
			if (value != null)
				selectListener?.invoke(value)
			field = value
		}

	override fun notifyListener(): Unit? {
		return commitListener?.invoke(selected ?: -1)
	}

	override fun saveState(bundle: Bundle, pos: Int) {
		selected?.let { bundle.putInt(bundleKey(pos), it) }
	}

	override fun hasValue(): Boolean {
		return selected != null && selected != -1
	}
}
