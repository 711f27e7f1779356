package app.di2;

import kotlinx.coroutines.CoroutineDispatcher;
import inject.Factory;

public final class DefaultDispatcherFactory implements Factory {
  public static CoroutineDispatcher provideDefaultDispatcher(ServiceModules instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.mainDispatcher());
  }
}
