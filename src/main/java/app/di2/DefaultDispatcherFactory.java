package app.di2;

import coroutines.CoroutineDispatcher;
import inject.Factory;

public final class DefaultDispatcherFactory implements Factory {
  public static CoroutineDispatcher provideDefaultDispatcher(ServiceModules instance) {
    return dagger.internal.b_2.d(instance.mainDispatcher());
  }
}
