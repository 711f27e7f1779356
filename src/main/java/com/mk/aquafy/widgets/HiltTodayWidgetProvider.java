/*
 * Base widget provider that injects a TodayWidgetProvider once, on its first broadcast, before
 * BaseWidgetProvider handles it.
 */
package com.mk.aquafy.widgets;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import widgetbase.BaseWidgetProvider;

// Injects the provider from the application component on its first broadcast.
public abstract class HiltTodayWidgetProvider extends BaseWidgetProvider {
  /**
   * Volatile with a lock for double-checked setup; set only after inject returns, so a failed
   * injection is retried on the next broadcast.
   */
  private volatile boolean injected = false;
  private final Object injectLock = new Object();

  protected void injectIfNeeded(Context context) {
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          ((TodayWidgetProviderInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .inject(((TodayWidgetProvider) UnsafeCasts.unsafeCast(this)));
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Injecting first means BaseWidgetProvider's handling below already sees the injected fields.
    injectIfNeeded(context);
    super.onReceive(context, intent);
  }
}
