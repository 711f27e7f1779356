package form

import android.os.Bundle

class ChoiceField(label: String? = null, func: ChoiceField.() -> Unit) : FormField(label) {

	fun choose(pos: Int) {
		selected = pos
	}

	/** Choices offered by the field. */
	var choices: List<String>? = null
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

	fun setSelectListener(listener: (Int) -> Unit) {
		selectListener = listener
	}

	fun options(options: List<String>) {
		this.choices = options
	}

	override fun notifyListener(): Unit? {
		return commitListener?.invoke(selected ?: -1)
	}

	override fun saveState(bundle: Bundle, pos: Int) {
		selected?.let {
			bundle.putInt(bundleKey(pos), it)
		}
	}

	override fun hasValue(): Boolean {
		return selected != null && selected != -1
	}

	init {
		func()
	}
}
