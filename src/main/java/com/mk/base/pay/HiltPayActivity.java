package com.mk.base.pay;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import ui.BaseActivity;

public abstract class HiltPayActivity extends BaseActivity
        implements tb.b_2 {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltPayActivity() {
        registerInjectCallback();
    }

    @Override
    public final Object g() {
        return getComponentManager().g();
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
        return rb.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((PayActivityInjector) g()).injectActivity(((PayActivity) tb.d_2.a(this)));
        }
    }

    private void registerInjectCallback() {
        addOnContextAvailableListener(new c.b_2() {
            @Override
            public void a(Context context) {
                HiltPayActivity.this.injectIfNecessary();
            }
        });
    }
}
