/*
 * Returns the activity's ViewModelStore each time it is invoked, without caching it.
 */
package com.mk.aquafy.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreHolder(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
