package app.di2;

import android.content.Context;

import inject.Factory;

public final class DismissActionFactory implements Factory {
  public static androidx.core.app.m_2.e_2 provideDismissAction(Context context) {
    return dagger.internal.b_2.d(NotificationFactory.INSTANCE.healthServicesErrorNotification(context));
  }
}
