/*
 * Static provider for the health-services-error notification builder, which needs only a context
 * because it carries no content intent; a null result is rejected.
 */
package app.di2;

import android.content.Context;

import inject.Factory;

public final class HealthServicesErrorNotificationFactory implements Factory {
  public static androidx.core.app.NotificationCompat.Builder provideHealthServicesErrorNotification(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NotificationFactory.INSTANCE.healthServicesErrorNotification(context));
  }
}
