package app.di2;

import android.app.NotificationManager;
import android.content.Context;

import inject.Factory;

public final class NotificationManagerFactory implements Factory {
  public static NotificationManager provideNotificationManager(Context applicationContext) {
    return dagger.internal.b_2.d(ProvidersModule.INSTANCE.provideNotificationManager(applicationContext));
  }
}
