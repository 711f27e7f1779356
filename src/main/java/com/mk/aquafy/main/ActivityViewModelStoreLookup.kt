/*
 * Looks up the activity's ViewModelStore on every call and returns it.
 */
package com.mk.aquafy.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLookup(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
