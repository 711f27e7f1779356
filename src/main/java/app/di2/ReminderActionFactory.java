package app.di2;

import android.app.PendingIntent;
import android.content.Context;

import inject.Factory;

public final class ReminderActionFactory implements Factory {
  public static androidx.core.app.m_2.e_2 provideReminderAction(Context context, PendingIntent contentIntent) {
    return dagger.internal.b_2.d(NotificationFactory.INSTANCE.drinkAddedFailedNotification(context, contentIntent));
  }
}
