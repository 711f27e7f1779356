/*
 * Combines a_2<R> with Kotlin's Function<R> marker, adding no members of its own.
 */
package sc

interface d_2<R> : a_2<R>, Function<R>
