/*
 * Yields the activity's ViewModelStore, read from the activity on each invocation.
 */
package com.mk.aquafy.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
