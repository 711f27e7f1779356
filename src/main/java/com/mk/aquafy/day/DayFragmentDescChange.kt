/*
 * Stores description edits on the drink; a null or empty text becomes null, so clearing the field
 * removes the description.
 */
package com.mk.aquafy.day

import com.mk.aquafy.data.models.Drink

internal class DayFragmentDescChange(private val drink: Drink) : (String?) -> Unit {
    override fun invoke(desc: String?) {
        drink.desc = if (desc.isNullOrEmpty()) null else desc
    }
}
