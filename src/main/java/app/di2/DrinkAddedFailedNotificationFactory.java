/*
 * Static provider for the drink-added-failed notification builder, which delegates to
 * NotificationFactory; checkNotNullFromProvides turns a null result into an exception.
 */
package app.di2;

import android.app.PendingIntent;
import android.content.Context;

import inject.Factory;

public final class DrinkAddedFailedNotificationFactory implements Factory {
  public static androidx.core.app.NotificationCompat.Builder provideDrinkAddedFailedNotification(Context context, PendingIntent contentIntent) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NotificationFactory.INSTANCE.drinkAddedFailedNotification(context, contentIntent));
  }
}
