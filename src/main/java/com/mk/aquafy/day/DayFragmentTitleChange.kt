/*
 * Writes each title edit to the drink; a null name throws from !!.
 */
package com.mk.aquafy.day

import com.mk.aquafy.data.models.Drink

internal class DayFragmentTitleChange(private val drink: Drink) : (String?) -> Unit {
    override fun invoke(name: String?) {
        drink.title = name!!
    }
}
