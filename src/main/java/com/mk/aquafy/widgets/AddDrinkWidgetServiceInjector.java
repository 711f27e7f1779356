/*
 * Declares the one call a component uses to inject an AddDrinkWidgetService.
 */
package com.mk.aquafy.widgets;

public interface AddDrinkWidgetServiceInjector {
  void inject(AddDrinkWidgetService addDrinkWidgetService);
}
