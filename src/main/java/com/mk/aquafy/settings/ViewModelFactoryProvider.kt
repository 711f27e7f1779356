/*
 * Supplies the host activity's default ViewModel factory, so view models are built the way the
 * activity builds them. A detached fragment makes requireActivity throw.
 */
package com.mk.aquafy.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
