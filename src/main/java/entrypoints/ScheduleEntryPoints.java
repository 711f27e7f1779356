/*
 * RebootReceiverBase casts the component to this interface to inject a RebootReceiver.
 */
package entrypoints;

import com.mk.aquafy.services.receivers.RebootReceiver;

public final class ScheduleEntryPoints {
  public interface RebootReceiverEntryPoint {
    void injectRebootReceiverEntry(RebootReceiver rebootReceiver);
  }
}
