/*
 * Base for PayActivity that gives it a Hilt activity component and injects its dependencies once,
 * as soon as a Context is available. The component manager is created on first use under a private
 * lock, and injection casts the component to PayActivityInjector and this instance to PayActivity.
 */
package com.mk.base.pay;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import com.mk.base.BaseActivity;

public abstract class HiltPayActivity extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injecting so a second context callback does not inject again.
     */
    private boolean injected = false;

    HiltPayActivity() {
        // Registered in the constructor so injection happens during super.onCreate, before the
        // subclass's onCreate code that follows that call.
        registerInjectCallback();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the component manager, creating it on first use.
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels can be created through the Hilt component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((PayActivityInjector) generatedComponent()).injectActivity(((PayActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    private void registerInjectCallback() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltPayActivity.this.injectIfNecessary();
            }
        });
    }
}
