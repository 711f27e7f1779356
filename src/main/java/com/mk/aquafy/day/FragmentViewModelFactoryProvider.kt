/*
 * Returns the host activity's default view-model factory, read on each call; requireActivity
 * throws when the fragment is detached.
 */
package com.mk.aquafy.day

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke() = fragment.requireActivity()
        .defaultViewModelProviderFactory
}
