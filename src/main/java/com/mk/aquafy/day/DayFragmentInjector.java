/*
 * Declares the hook through which injection fills a DayFragment's fields.
 */
package com.mk.aquafy.day;

public interface DayFragmentInjector {
  void inject(DayFragment fragment);
}
