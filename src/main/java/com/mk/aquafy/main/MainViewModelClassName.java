/*
 * Returns the fully qualified MainViewModel class name as a constant string.
 */
package com.mk.aquafy.main;

public final class MainViewModelClassName {
  public static String getName() {
    return "com.mk.aquafy.main.MainViewModel";
  }
}
