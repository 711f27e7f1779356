/*
 * Supplies PayViewModel's key, failing if the provided name is null.
 */
package com.mk.base.pay;

import dagger.internal.Preconditions;


public final class PayViewModelKey {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(PayViewModelName.getViewModelName());
    }
}
