/*
 * onReceive runs injectIfNeeded, which casts the generated component to
 * ScheduleEntryPoints.RebootReceiverEntryPoint once and has it fill this object's fields as a
 * RebootReceiver.
 */
package injection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.mk.aquafy.services.receivers.RebootReceiver;

// Injects the receiver from the application component on its first broadcast.
public abstract class RebootReceiverBase extends BroadcastReceiver {
  /**
   * volatile, so the unlocked read sees a true written under the lock along with the injected
   * fields.
   */
  private volatile boolean injected = false;

  private final Object injectLock = new Object();

  protected void injectIfNeeded(Context context) {
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          ((entrypoints.ScheduleEntryPoints.RebootReceiverEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectRebootReceiverEntry(UnsafeCasts.<RebootReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Subclasses that override onReceive must call this before using injected fields.
    injectIfNeeded(context);
  }
}
