/*
 * Supplies the host activity's ViewModelStore, so view models resolved through it are held at
 * activity scope.
 */
package com.mk.aquafy.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
