package com.mk.aquafy.day;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import di.FitbitService;

public abstract class Hilt_DrinkShortcutActivity extends FitbitService implements tb.b_2 {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_DrinkShortcutActivity() {
    // The listener is registered in the constructor, so it is already in place before any context
    // arrives. Each Context it receives triggers injectIfNeeded.
    registerInjectionListener();
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set first, so the injection runs once even if the listener fires again.
      injected = true;
      ((DrinkShortcutActivityInjector) g()).inject(
    (DrinkShortcutActivity) tb.d_2.a(this));
    }
  }

  /**
   * Returns the component manager of this activity, creating it on first use.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The check is repeated under the lock so concurrent callers all get one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void registerInjectionListener() {
    H(new c.b_2() {
      @Override
      public void a(Context context) {
        injectIfNeeded();
      }
    });
  }

  @Override
  public final Object g() {
    return componentManager().g();
  }

  @Override
  public ViewModelProvider.Factory l() {
    return rb.a_2.a(this, super.l());
  }

  protected ActivityComponentManager createComponentManager(
      ) {
    return new ActivityComponentManager(this);
  }
}
