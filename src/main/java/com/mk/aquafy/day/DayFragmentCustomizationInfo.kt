/*
 * Fills an action field with a fixed label and help text about drink customization; as an object
 * it holds no state and one instance is shared.
 */
package com.mk.aquafy.day

import com.mk.aquafy.R

import form.ActionField

internal object DayFragmentCustomizationInfo : (ActionField) -> Unit {
    override fun invoke(field: ActionField) {
        field.label(R.string.dialog_drink_customization)
        field.content(R.string.dialog_drink_customization_content)
    }
}
