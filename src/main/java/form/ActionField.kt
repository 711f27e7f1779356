/*
 * A form action field whose configuration lambda sets its pressed state, label and content text,
 * and whose commit path routes to onActivated. It always reports a value and writes nothing to the
 * bundle.
 */
package form

import android.os.Bundle
import androidx.annotation.StringRes

class ActionField(label: String? = null, func: (ActionField.() -> Unit)? = null) : FormField(label) {

	/** Pressed state of the action. */
	var pressed: Boolean? = null
		private set

	fun pressed(pressed: Boolean) {
		this.pressed = pressed
	}

	/** Text shown under the label. */
	@StringRes
	var contentRes: Int? = null
		private set

	fun label(@StringRes labelRes: Int) = setTitle(labelRes)

	fun content(@StringRes contentRes: Int) {
		this.contentRes = contentRes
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

	/**
	 * This block comes after the property declarations, so the lambda runs once they are null and
	 * its settings are kept.
	 */
	init {
		func?.invoke(this)
	}
}
