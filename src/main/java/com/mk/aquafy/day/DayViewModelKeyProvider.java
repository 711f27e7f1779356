package com.mk.aquafy.day;

import dagger.internal.b_2;

import zb.a_2;

public final class DayViewModelKeyProvider implements a_2 {
  public static String provide() {
    // The key comes from DayViewModelKeys, so the two always stay in step.
    return b_2.d(DayViewModelKeys.getClassName());
  }
}
