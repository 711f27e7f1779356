/*
 * Assigns the given coroutine dispatcher directly to a HistoryFragment's mainDispatcher field.
 */
package com.mk.aquafy.history;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HistoryFragmentMembersInjector {
  public static void injectMainDispatcher(HistoryFragment instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
