/*
 * Base for PayFragment that wraps its host Context with a Hilt fragment component and injects the
 * fragment once when it is attached. Both onAttach variants create the wrapped context, then
 * inject; getContext and the layout inflater hand out that wrapper so code using the fragment's
 * context resolves through the component. The component manager is created lazily under a private
 * lock, and the attach check rejects a later attach to a different activity.
 */
package com.mk.base.pay;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


public abstract class Hilt_PayFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    /**
     * Wrapper around the host context; created on the first attach and then reused.
     */
    private ContextWrapper componentContext;
    private boolean hasHiltParentContext;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_PayFragment() {
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reads the flag once, with the wrapper; getContext uses it to decide what to return
            // while detached.
            hasHiltParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper st = componentContext;
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // which happens when a fragment instance outlives its activity and is attached again.
        dagger.hilt.internal.Preconditions.checkState(st == null || FragmentComponentManager.findActivity(st) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNecessary();
    }

    @Override
    public Context getContext() {
        // While detached this returns null unless the flag was set, in which case the wrapper from
        // the earlier attach is returned.
        if (super.getContext() == null && !hasHiltParentContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Views inflated with this inflater get a context wrapped with the fragment component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Set before injecting, so the second onAttach call on older platforms does not inject
            // twice.
            injected = true;
            ((PayFragmentInjector) generatedComponent()).injectFragment(((PayFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }
}
