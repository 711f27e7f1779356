/*
 * Supplies the day view model's key string and fails fast on null.
 */
package com.mk.aquafy.day;

import dagger.internal.Preconditions;

public final class DayViewModelKeyProvider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DayViewModelKeys.getClassName());
  }
}
