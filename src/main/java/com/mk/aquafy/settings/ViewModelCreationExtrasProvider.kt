/*
 * Returns the CreationExtras from the optional producer. It falls back to the host activity's
 * defaults when there is no producer or the producer returns null, and requireActivity throws if
 * the fragment is detached.
 */
package com.mk.aquafy.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
