/*
 * Makes f_2<V> also a zero-argument function returning V, and declares get() returning V.
 */
package sc

interface e_2<out V> : f_2<V>, () -> V {
    fun get(): V
}
