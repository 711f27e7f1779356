package form

import android.os.Bundle
import android.view.View
import support.ViewDelegate

class ViewField(label: String? = null, func: ViewField.() -> Unit) : FormField(label) {

	/**
	 * Custom view delegate for functions specific to a field such as saving state,
	 * validating data or resetting the view.
	 */
	private var delegate: ViewDelegate? = null
	var isDirty = false
	/** View to which the Field is bound. */
	var view: View? = null
		private set
	var viewId: Int? = null
		private set
	/** Click listener for the bound view. */
	var clickListener: ((View) -> Unit)? = null
		private set

	/**
	 * Stores the view id and click listener and clears the bound view.
	 */
	fun bindView(id: Int, listener: ((View) -> Unit)?) {
		viewId = id
		clickListener = listener
		view = null
	}

	override fun notifyListener(): Unit? {
		refresh()
		return Unit
	}

	/** Stored reset action. */
	private var resetAction: (() -> Unit)? = null

	fun onReset(action: (() -> Unit)?) {
		resetAction = action
	}

	fun refresh() {
		delegate?.reset()
	}

	override fun saveState(bundle: Bundle, pos: Int) {
		delegate?.saveState(bundle, pos)
	}

	override fun hasValue(): Boolean {
		return delegate?.hasValue() ?: true
	}

	init {
		func()
	}
}
