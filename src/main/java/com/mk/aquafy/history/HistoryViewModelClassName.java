/*
 * Returns the fully qualified HistoryViewModel class name as a constant string.
 */
package com.mk.aquafy.history;

public final class HistoryViewModelClassName {
  public static String getName() {
    return "com.mk.aquafy.history.HistoryViewModel";
  }
}
