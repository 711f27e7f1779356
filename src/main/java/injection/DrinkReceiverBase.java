/*
 * onReceive runs injectIfNeeded, which casts the generated component to BroadcastInjector once and
 * has it fill this object's fields as a DrinkReceiver.
 */
package injection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.mk.aquafy.services.receivers.DrinkReceiver;

// Injects the receiver from the application component on its first broadcast.
public abstract class DrinkReceiverBase extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectLock = new Object();

  protected void injectIfNeeded(Context context) {
    if (!injected) {
      synchronized (injectLock) {
        // Checked again under the lock so that two concurrent first broadcasts inject only once.
        if (!injected) {
          ((injectors.BroadcastInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectDrinkReceiver(UnsafeCasts.<DrinkReceiver>unsafeCast(this));
          // Set only after injection returns, so a throw leaves it false and the next broadcast
          // retries.
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    injectIfNeeded(context);
  }
}
