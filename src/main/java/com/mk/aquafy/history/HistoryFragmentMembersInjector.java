package com.mk.aquafy.history;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HistoryFragmentMembersInjector {
  public static void injectViewModelFactory(HistoryFragment instance,
      CoroutineDispatcher viewModelFactory) {
    instance.mainDispatcher = viewModelFactory;
  }
}
