/*
 * A typed key-value store passed to ViewModel initializers; Empty returns null for every key.
 */
package app.viewmodel

abstract class CreationExtras {
    val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    abstract operator fun <T> get(key: Key<T>): T?

    object Empty : CreationExtras() {
        override fun <T> get(key: Key<T>): T? {
            return null
        }
    }

    interface Key<T>
}
