package form

import android.os.Bundle
import android.text.InputFilter
import androidx.annotation.StringRes
import app.sheets.input.ValidationResult

class TextField(label: String? = null, func: TextField.() -> Unit) : FormField(label) {

	/** Custom function to validate a string provided. */
	private var validator: ((String) -> ValidationResult?)? = null
	/** Listener to be notified about a text change. */
	private var textChangeListener: ((String?) -> Unit)? = null
	/** Listener to be notified with the text upon commit. */
	private var submitListener: ((String?) -> Unit)? = null
	/** Listener notified with the validation result of a text change. */
	private var resultListener: ((ValidationResult) -> Unit)? = null
	/** Maximum allowed length for a text entry. */
	var maxLength: Int? = null
		private set
	/** Minimum allowed length for a text entry. */
	var minLength: Int? = null
		private set
	/** Prefix length of the field. */
	val prefixLength: Int? = null
	/** Suffix length of the field. */
	val suffixLength: Int? = null
	/**
	 * Hint to be configured for each field
	 */
	var hint: String? = null
	@StringRes
	var hintRes: Int? = null
		private set
	/** Number of end icons of the field. */
	var endIcons: Int? = null
	/** Flag to mark a field as required or not. */
	val required: Boolean? = null
	/** An input filter to be configured to process edits. */
	var inputFilter: InputFilter? = null
		private set
	/** Input type for the text entry. */
	var inputType: Int? = null
	/** A flag indicating form field auto focus feature */
	val autoFocus: Boolean? = null
	/** Current text value of the field if provided. */
	var text: String? = null
		set(value) {
			dispatchText(value)
			field = value
		}
	/** Number of lines of the field. */
	val lineCount: Int? = null

	private fun dispatchText(value: String?) {
		textChangeListener?.invoke(value)
		if (value != null) {
			validator?.invoke(value)?.let {
				resultListener?.invoke(it)
			}
		}
	}

	fun maxLength(length: Int) {
		maxLength = length
	}

	fun minLength(length: Int) {
		minLength = length
	}

	fun hint(hint: String) {
		this.hint = hint
	}

	fun hint(@StringRes hintRes: Int) {
		this.hintRes = hintRes
	}

	fun inputFilter(inputFilter: InputFilter) {
		this.inputFilter = inputFilter
	}

	fun setValidator(listener: (String) -> ValidationResult?) {
		validator = listener
	}

	fun onResult(listener: (ValidationResult) -> Unit) {
		resultListener = listener
	}

	fun setTextChangeListener(listener: (String?) -> Unit) {
		textChangeListener = listener
	}

	override fun notifyListener(): Unit? {
		return submitListener?.invoke(text)
	}

	override fun saveState(bundle: Bundle, pos: Int) {
		bundle.putString(bundleKey(pos), text)
	}

	/** Valid when the validator accepts the text and, if enabled, the text is not empty. */
	override fun hasValue(): Boolean {
		var valid = true
		text?.let {
			validator?.invoke(it)?.valid?.let {
				valid = it
			}
		}
		if (isEnabled() && text.isNullOrEmpty()) {
			valid = false
		}
		return valid
	}

	var defaultText: String? = null
		set(value) {
			field = value
			text = value
		}

	init {
		func()
	}
}
