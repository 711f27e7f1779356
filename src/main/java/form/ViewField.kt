package form

import android.os.Bundle
import android.view.View
import app.sheets.input.SheetCallbacks

class ViewField(label: String? = null, func: ViewField.() -> Unit) : FormField(label) {

	/**
	 * Custom view delegate for functions specific to a field such as saving state,
	 * validating data or resetting the view.
	 */
	private var delegate: SheetCallbacks? = null
	var isDirty = false
	/** Whether the bound view fills the sheet's width without padding. */
	var fullView = false
		private set

	fun fullView(fullView: Boolean) {
		this.fullView = fullView
	}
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
		delegate?.onConfirm()
	}

	override fun saveState(bundle: Bundle, pos: Int) {
		delegate?.saveState(bundle, pos)
	}

	override fun hasValue(): Boolean {
		return delegate?.validate() ?: true
	}

	init {
		func()
	}
}
