/*
 * Static setters that write a DrinkScheduler and a RemoteComponent straight into a
 * RebootReceiver's scheduler and remoteComponent fields.
 */
package injectors;

import com.mk.aquafy.services.receivers.RebootReceiver;

public final class RebootReceiver_MembersInjector {
  public static void injectScheduler(RebootReceiver instance, app.drink.schedule.DrinkScheduler value) {
    instance.scheduler = value;
  }

  public static void injectRemoteComponent(RebootReceiver instance, com.mk.aquafy.utilities.RemoteComponent value) {
    instance.remoteComponent = value;
  }
}
