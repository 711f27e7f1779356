package com.mk.aquafy.day;

import uc.i0_2;

public final class DayFragmentMembersInjector {
  /**
   * The field is assigned directly, so mainDispatcher must stay non-private.
   */
  public static void injectField(DayFragment instance, i0_2 mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
