/*
 * One payment entry; every field has a default, and only sku can be reassigned.
 */
package com.mk.base.data.firebase.models

data class Payment(
    val photoUrl: String? = null,
    val name: String? = null,
    var sku: String = "",
    val timeStamp: Boolean = false,
)
