/*
 * Returns the fully qualified class name used as the day view model key.
 */
package com.mk.aquafy.day;

public final class DayViewModelKeys {
  public static String getClassName() {
    return "com.mk.aquafy.day.DayViewModel";
  }
}
