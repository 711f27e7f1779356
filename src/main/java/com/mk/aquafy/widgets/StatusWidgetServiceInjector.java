/*
 * Declares the one call a component uses to inject a StatusWidgetService.
 */
package com.mk.aquafy.widgets;

public interface StatusWidgetServiceInjector {
  void inject(StatusWidgetService statusWidgetService);
}
