package com.mk.base.pay;

/**
 * Injector implemented by the Hilt component.
 */
public interface PayActivityInjector {
    /**
     * Injects dependencies into the given activity.
     */
    void injectActivity(PayActivity activity);
}
