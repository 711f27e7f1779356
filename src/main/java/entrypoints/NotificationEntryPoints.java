package entrypoints;

import app.hydration.DrinkProcessor;
import com.mk.aquafy.services.receivers.ReminderReceiver;

public final class NotificationEntryPoints {
  public interface NotificationWorkerEntryPoint {
    DrinkProcessor getDrinkProcessor();
  }

  public interface NotificationReceiverEntryPoint {
    void injectReminderReceiverEntry(ReminderReceiver reminderReceiver);
  }
}
