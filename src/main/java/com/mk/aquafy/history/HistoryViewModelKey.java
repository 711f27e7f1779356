/*
 * Supplies the HistoryViewModel class name, passed through Dagger's not-null check for provided
 * values.
 */
package com.mk.aquafy.history;

import dagger.internal.Preconditions;

import providers.Provider;

public final class HistoryViewModelKey implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HistoryViewModelClassName.getName());
  }
}
