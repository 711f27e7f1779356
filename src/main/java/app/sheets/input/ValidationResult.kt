/*
 * Validation outcome that is valid by default and has no error text.
 */
package app.sheets.input

data class ValidationResult(val valid: Boolean = true, val errorText: String? = null)
