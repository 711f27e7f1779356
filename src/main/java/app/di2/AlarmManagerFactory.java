/*
 * Hands out ProvidersModule's AlarmManager for the given application context; a null result throws
 * rather than being injected.
 */
package app.di2;

import android.app.AlarmManager;
import android.content.Context;

import inject.Factory;

public final class AlarmManagerFactory implements Factory {
  public static AlarmManager provideAlarmManager(Context applicationContext) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideAlarmManager(applicationContext));
  }
}
