package com.mk.aquafy.day

// Only go forward with result when the first item is present.
internal object NonNullFirstPredicate : (List<Any?>) -> Boolean {

    // Only go forward with result when the first item is present.
    override fun invoke(values: List<Any?>) = values[0] != null
}
