package app.di2;

import android.content.Context;

import inject.Factory;

public final class DismissActionFactory implements Factory {
  public static androidx.core.app.NotificationCompat.Builder provideDismissAction(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NotificationFactory.INSTANCE.healthServicesErrorNotification(context));
  }
}
