/*
 * Static setters that write dependencies straight into a ReminderReceiver's fields, one setter per
 * field.
 */
package injectors;

import com.mk.aquafy.services.receivers.ReminderReceiver;

public final class ReminderReceiver_MembersInjector {
  public static void injectNotifications(ReminderReceiver instance, app.notify.NotificationHelper value) {
    instance.notifications = value;
  }

  /**
   * Takes the same NotificationHelper type as injectNotifications but fills notificationsFallback.
   */
  public static void injectNotificationsFallback(ReminderReceiver instance, app.notify.NotificationHelper value) {
    instance.notificationsFallback = value;
  }

  public static void injectScheduler(ReminderReceiver instance, app.drink.schedule.DrinkScheduler value) {
    instance.scheduler = value;
  }
}
