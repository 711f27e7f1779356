/*
 * Sets a DayFragment's mainDispatcher field directly, so injection can supply the dispatcher from
 * outside.
 */
package com.mk.aquafy.day;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DayFragmentMembersInjector {
  public static void injectMainDispatcher(DayFragment instance, CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
