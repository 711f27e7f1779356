/*
 * Creates ViewModels by finding the initializer registered for the requested class and running it
 * with the given extras. It throws IllegalArgumentException when none matches.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(vararg initializers: Initializer<*>) : ViewModelProvider.Factory {
    private val initializers: Array<out Initializer<*>>
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // the last matching initializer wins
        var viewModel: T? = null
        for (initializer in initializers) {
            // Classes are matched by exact equality, so an initializer registered for a subclass
            // is not used when its superclass is requested.
            if (initializer.clazz == modelClass) {
                viewModel = initializer.initializer(extras) as? T
            }
        }
        return viewModel ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

    init {
        this.initializers = initializers
    }
}
