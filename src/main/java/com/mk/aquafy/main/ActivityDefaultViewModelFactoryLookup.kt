/*
 * Supplies the activity's default ViewModel provider factory, fetched fresh from the activity on
 * each call.
 */
package com.mk.aquafy.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultViewModelFactoryLookup(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
