package entrypoints;

import com.mk.aquafy.services.receivers.RebootReceiver;

public final class ScheduleEntryPoints {
  public interface ScheduleWorkerEntryPoint {
    void injectRebootReceiverEntry(RebootReceiver rebootReceiver);
  }
}
