package com.mk.base.pay;

/**
 * Injector implemented by the Hilt component.
 */
public interface PayFragmentInjector {
    /**
     * Injects dependencies into the given fragment.
     */
    void injectFragment(PayFragment fragment);
}
