/*
 * Base activity for SplashActivity that injects it once the activity has a context, rather than in
 * the constructor. A listener registered at construction calls injectIfNeeded, which asks the
 * lazily built ActivityComponentManager for the component and casts it to SplashActivityInjector.
 * The default view model factory is routed through DefaultViewModelFactories so view models can
 * come from that component.
 */
package com.mk.aquafy.splash;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.mk.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// Injects the activity as soon as a context is available to it.
public abstract class HiltSplashActivity extends BaseActivity
    implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  /**
   * The flag is set before injecting, so repeated context callbacks inject at most once and an
   * injection that throws is not retried.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((SplashActivityInjector) generatedComponent())
          .inject(((SplashActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  /**
   * Double-checked locking on the volatile field keeps concurrent callers from creating two
   * managers.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void registerContextListener() {
    // Defers injection to the point where the activity has a context, instead of running it during
    // construction.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }

  /**
   * Constructs a {@link HiltSplashActivity} using the default constructor.
   */
  HiltSplashActivity() {
    super();
    // Registered here so the listener is already in place before the activity's context becomes
    // available.
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass's factory is passed through so DefaultViewModelFactories can return the
    // factory used for this activity's view models.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Creates the component manager. This method can be overridden in order to provide a custom
   * component manager implementation.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
