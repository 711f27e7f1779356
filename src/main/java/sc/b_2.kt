/*
 * Adds a() returning String to c_2; the covariant T is used by no member.
 */
package sc

interface b_2<out T> : c_2 {
    fun a(): String
}
