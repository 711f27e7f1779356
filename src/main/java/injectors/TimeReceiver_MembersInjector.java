/*
 * Static setters that write a DrinkScheduler and a RemoteComponent straight into a TimeReceiver's
 * scheduler and remoteComponent fields.
 */
package injectors;

import com.mk.aquafy.services.receivers.TimeReceiver;

public final class TimeReceiver_MembersInjector {
  public static void injectScheduler(TimeReceiver instance, app.drink.schedule.DrinkScheduler value) {
    instance.scheduler = value;
  }

  public static void injectRemoteComponent(TimeReceiver instance, com.mk.aquafy.utilities.RemoteComponent value) {
    instance.remoteComponent = value;
  }
}
