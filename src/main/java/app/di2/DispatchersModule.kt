/*
 * Hands out Dispatchers.IO and Dispatchers.Main through instance methods, which
 * MainDispatcherFactory calls.
 */
package app.di2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatchersModule {
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
