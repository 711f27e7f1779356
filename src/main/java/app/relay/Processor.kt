/*
 * Defines a consumer of nullable values, with a plain entry point and a suspending one.
 */
package app.relay

public interface Processor<T> {
    public fun accept(value: T?)
    public suspend fun submit(value: T?)
}
