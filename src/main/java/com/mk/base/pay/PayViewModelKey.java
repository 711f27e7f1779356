package com.mk.base.pay;

import dagger.internal.Preconditions;

import zb.a_2;

public final class PayViewModelKey implements a_2 {
    public static String getViewModelKey() {
        return Preconditions.d(PayViewModelName.getViewModelName());
    }
}
