/*
 * Supplies creation extras from the given producer, or else from the host activity rather than the
 * fragment; requireActivity throws when detached.
 */
package com.mk.aquafy.day

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProvider(
    private val producer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke() = producer?.invoke()
        ?: fragment.requireActivity()
            .defaultViewModelCreationExtras
}
