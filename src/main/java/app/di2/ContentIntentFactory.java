/*
 * Builds the app's PendingIntent via NotificationFactory for the application context; a null
 * result throws rather than being injected.
 */
package app.di2;

import android.app.PendingIntent;
import android.content.Context;

import inject.Factory;

public final class ContentIntentFactory implements Factory {
  public static PendingIntent provideContentIntent(Context applicationContext) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NotificationFactory.INSTANCE.createAppPendingIntent(applicationContext));
  }
}
