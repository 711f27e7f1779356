/*
 * Provides the main coroutine dispatcher from the DispatchersModule instance the caller passes in,
 * with a null check.
 */
package app.di2;

import kotlinx.coroutines.CoroutineDispatcher;
import inject.Factory;

public final class MainDispatcherFactory implements Factory {
  public static CoroutineDispatcher provideMainDispatcher(DispatchersModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.mainDispatcher());
  }
}
