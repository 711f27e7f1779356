/*
 * Holds a payments total and a list of payments; both default to zero or empty, so no arguments
 * are needed.
 */
package com.mk.base.data.firebase.models

data class Info(
    val paymentsTotal: Long = 0,
    val payments: List<Payment> = emptyList(),
)
