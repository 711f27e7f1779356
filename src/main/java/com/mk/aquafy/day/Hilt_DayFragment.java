package com.mk.aquafy.day;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ob.a_2;

import tb.b_2;
import tb.c_2;
import tb.d_2;

public abstract class Hilt_DayFragment extends Fragment implements b_2 {
  private ContextWrapper contextWrapper;

  private boolean disableGetContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_DayFragment() {
  }

  /**
   * Runs only once. Later calls keep the first wrapper even if the base context changes.
   */
  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.b(super.G(), this);
      disableGetContext = a_2.a(super.G());
    }
  }

  @Override
  public void C0(Activity activity) {
    super.C0(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A first attach passes because no wrapper exists yet. Later attaches must compare equal to
    // this activity, so a fragment kept across activities is rejected.
    c_2.d(contextWrapper == null || FragmentComponentManager.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    // Both attach paths call this, and the injected flag keeps injection to one run per instance.
    injectIfNeeded();
  }

  @Override
  public void D0(Context context) {
    super.D0(context);
    initializeContext();
    injectIfNeeded();
  }

  @Override
  public Context G() {
    // While detached this returns null, unless disableGetContext was set during initialization.
    if (super.G() == null && !disableGetContext) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater P0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.P0(savedInstanceState);
    // Cloning leaves the inflater from super unchanged, so only this fragment's inflations use the
    // new context.
    return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
  }

  /**
   * Returns the component manager of this fragment, creating it on first use.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The check is repeated under the lock so racing callers share one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager of this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a nested call during inject cannot inject a second
      // time.
      injected = true;
      ((DayFragmentInjector) g()).inject(
  (DayFragment) d_2.a(this));
    }
  }

  /**
   * Provides the generated component used to inject dependencies into this fragment.
   */
  @Override
  public final Object g() {
    return componentManager().g();
  }

  @Override
  public ViewModelProvider.Factory l() {
    return rb.a_2.b(this, super.l());
  }
}
