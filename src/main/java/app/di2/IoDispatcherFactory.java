package app.di2;

import coroutines.CoroutineDispatcher;
import inject.Factory;

public final class IoDispatcherFactory implements Factory {
  public static CoroutineDispatcher provideIoDispatcher(ServiceModules instance) {
    return dagger.internal.b_2.d(instance.ioDispatcher());
  }
}
