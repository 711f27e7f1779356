/*
 * Provides the NotificationManager that ProvidersModule resolves from the application context,
 * turning a null result into an exception.
 */
package app.di2;

import android.app.NotificationManager;
import android.content.Context;

import inject.Factory;

public final class NotificationManagerFactory implements Factory {
  public static NotificationManager provideNotificationManager(Context applicationContext) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideNotificationManager(applicationContext));
  }
}
