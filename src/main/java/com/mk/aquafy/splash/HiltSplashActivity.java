package com.mk.aquafy.splash;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import activitybase.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.HiltGeneratedComponentOwner;
import injection.HiltFragmentUnwrapper;

import viewmodelfactory.ViewModelFactories;

// Injects the activity as soon as a context is available to it.
public abstract class HiltSplashActivity extends BaseActivity
    implements HiltGeneratedComponentOwner {
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((SplashActivityInjector) generatedComponent())
          .inject(((SplashActivity) HiltFragmentUnwrapper.unwrap(this)));
    }
  }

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
    this.H(new c.b_2() {
      @Override
      public void a(Context context) {
        injectIfNeeded();
      }
    });
  }

  /**
   * Constructs a {@link HiltSplashActivity} using the default constructor.
   */
  HiltSplashActivity() {
    super();
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Creates the component manager. This method can be overridden in order to provide a custom
   * component manager implementation.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }
}
