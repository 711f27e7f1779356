/*
 * Declares the one call a component uses to inject a TodayWidgetProvider.
 */
package com.mk.aquafy.widgets;

public interface TodayWidgetProviderInjector {
  void inject(TodayWidgetProvider todayWidgetProvider);
}
