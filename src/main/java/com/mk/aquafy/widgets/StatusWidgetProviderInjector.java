/*
 * Declares the one call a component uses to inject a StatusWidgetProvider.
 */
package com.mk.aquafy.widgets;

public interface StatusWidgetProviderInjector {
  void inject(StatusWidgetProvider statusWidgetProvider);
}
