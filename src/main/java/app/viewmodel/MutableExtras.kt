/*
 * Writable extras that start as a copy of another set's entries; get casts whatever put stored
 * under that key.
 */
package app.viewmodel

class MutableExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    init {
        extras.putAll(initialExtras.extras)
    }

    override fun <T> get(key: Key<T>): T? {
        return extras[key] as T?
    }

    fun <T> put(key: Key<T>, value: T) {
        extras.put(key, value)
    }
}
