/*
 * Base receiver that injects a GoogleFitReceiver once, on its first onReceive, using the component
 * found from the broadcast's context; later broadcasts skip the lock entirely.
 */
package com.mk.aquafy.services.health.google_fit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import dagger.hilt.internal.UnsafeCasts;

// Injects the receiver from the application component on its first broadcast.
public abstract class HiltGoogleFitReceiver extends BroadcastReceiver {
  /**
   * Volatile so a thread that reads true also sees the finished injection; it is set only after
   * inject returns, so an inject that throws is tried again on the next broadcast.
   */
  private volatile boolean injected = false;
  private final Object injectLock = new Object();

  protected void injectIfNeeded(Context context) {
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          ((GoogleFitReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .inject(((GoogleFitReceiver) UnsafeCasts.unsafeCast(this)));
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    injectIfNeeded(context);
  }

  private final boolean disabled = false;
}
