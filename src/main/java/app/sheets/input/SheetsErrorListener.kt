/*
 * Applies a validation result to a text input layout. Invalid input sets the error text and turns
 * the error on; valid input turns the error off and leaves the old error text in place.
 */
package app.sheets.input

import com.maxkeppeler.sheets.core.views.SheetsTextInputLayout

class SheetsErrorListener(
    private val layout: SheetsTextInputLayout
) : (ValidationResult) -> Unit {
    override fun invoke(result: ValidationResult) {
        if (!result.valid) {
            layout.error = result.errorText
        }
        layout.isErrorEnabled = !result.valid
    }
}
