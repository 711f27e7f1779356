/*
 * Static provider for the goal-achieved notification builder, which delegates to
 * NotificationFactory; checkNotNullFromProvides turns a null result into an exception.
 */
package app.di2;

import android.app.PendingIntent;
import android.content.Context;

import inject.Factory;

public final class GoalAchievedNotificationFactory implements Factory {
  public static androidx.core.app.NotificationCompat.Builder provideGoalAchievedNotification(Context context, PendingIntent contentIntent) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NotificationFactory.INSTANCE.goalAchievedNotification(context, contentIntent));
  }
}
