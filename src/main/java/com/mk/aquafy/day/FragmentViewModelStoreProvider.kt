/*
 * Returns the host activity's view-model store, so models obtained with it outlive the fragment.
 */
package com.mk.aquafy.day

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke() = fragment.requireActivity()
        .viewModelStore
}
