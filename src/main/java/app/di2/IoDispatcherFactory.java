/*
 * Returns the I/O coroutine dispatcher from the supplied DispatchersModule, throwing if it is
 * null.
 */
package app.di2;

import kotlinx.coroutines.CoroutineDispatcher;
import inject.Factory;

public final class IoDispatcherFactory implements Factory {
  public static CoroutineDispatcher provideIoDispatcher(DispatchersModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.ioDispatcher());
  }
}
