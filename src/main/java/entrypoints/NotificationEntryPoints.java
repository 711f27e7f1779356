/*
 * Two entry-point interfaces: one supplies a DrinkProcessor, the other injects a ReminderReceiver,
 * which ReminderReceiverBase does by casting the component to it.
 */
package entrypoints;

import app.hydration.DrinkProcessor;
import com.mk.aquafy.services.receivers.ReminderReceiver;

public final class NotificationEntryPoints {
  public interface DrinkProcessorEntryPoint {
    DrinkProcessor getDrinkProcessor();
  }

  public interface ReminderReceiverEntryPoint {
    void injectReminderReceiverEntry(ReminderReceiver reminderReceiver);
  }
}
