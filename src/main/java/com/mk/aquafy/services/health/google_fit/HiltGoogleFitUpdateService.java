/*
 * Base JobIntentService that builds one ServiceComponentManager on demand, asks it for the
 * component, and injects the GoogleFitUpdateService once in onCreate. Injection comes before the
 * superclass's onCreate, so fields are set before any of that code runs.
 */
package com.mk.aquafy.services.health.google_fit;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Injects the service from its generated component before onCreate runs.
public abstract class HiltGoogleFitUpdateService extends androidx.core.app.JobIntentService
    implements GeneratedComponentManager<Object> {
  /**
   * Built by double-checked locking: the volatile read skips the lock once set, and the second
   * check under the lock keeps two threads from each creating a manager.
   */
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  HiltGoogleFitUpdateService() {}

  public final ServiceComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden in order to provide a custom
   * component manager implementation.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so any later call returns at once and an injection that throws is
      // not retried.
      injected = true;
      ((GoogleFitUpdateServiceInjector) generatedComponent())
          .inject(((GoogleFitUpdateService) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onCreate() {
    injectIfNeeded();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
