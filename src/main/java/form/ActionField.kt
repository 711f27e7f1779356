package form

import android.os.Bundle

class ActionField(label: String? = null, func: (ActionField.() -> Unit)? = null) : FormField(label) {

	/** Pressed state of the action. */
	var pressed: Boolean? = null
		private set

	fun pressed(pressed: Boolean) {
		this.pressed = pressed
	}

	override fun notifyListener(): Unit? {
		onActivated()
		return Unit
	}

	fun onActivated() {

	}

	override fun saveState(bundle: Bundle, pos: Int) {
	}

	override fun hasValue(): Boolean {
		return true
	}

	init {
		func?.invoke(this)
	}
}
