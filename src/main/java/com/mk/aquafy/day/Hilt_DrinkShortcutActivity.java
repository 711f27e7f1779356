/*
 * Base class for DrinkShortcutActivity that injects its fields once, when the activity's context
 * becomes available. The constructor registers a listener that calls injectIfNeeded. That method
 * fetches the component from a lazily created component manager and injects through
 * DrinkShortcutActivityInjector.
 */
package com.mk.aquafy.day;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.appcompat.app.AppCompatActivity;

public abstract class Hilt_DrinkShortcutActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_DrinkShortcutActivity() {
    // Registered in the constructor so the listener is already in place when the context becomes
    // available.
    registerInjectionListener();
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a repeated context-available event does not inject again.
      injected = true;
      ((DrinkShortcutActivityInjector) generatedComponent()).inject(
    (DrinkShortcutActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Returns the component manager of this activity, creating it on first use.
   */
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on componentManagerLock keeps a single manager even when several
    // threads ask at once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models built with the default factory are created through the injection graph instead
    // of the plain factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected ActivityComponentManager createComponentManager(
      ) {
    return new ActivityComponentManager(this);
  }
}
