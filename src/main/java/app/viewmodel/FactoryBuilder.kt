/*
 * Collects pairs of class and initializer and builds a ViewModelFactory from them. build copies
 * the list into an array, so later additions don't change factories already built.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class FactoryBuilder {
    private val initializers: MutableList<Initializer<*>> = mutableListOf()

    fun build(): ViewModelProvider.Factory = ViewModelFactory(*initializers.toTypedArray())

    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        this.initializers.add(Initializer<T>(clazz.java, initializer))
    }
}
