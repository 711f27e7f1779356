/*
 * Returns PayViewModel's fully qualified class name as a key string.
 */
package com.mk.base.pay;

public final class PayViewModelName {
    public static String getViewModelName() {
        return "com.mk.base.pay.PayViewModel";
    }
}
