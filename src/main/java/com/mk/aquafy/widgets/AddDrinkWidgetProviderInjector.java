/*
 * Declares the one call a component uses to inject an AddDrinkWidgetProvider.
 */
package com.mk.aquafy.widgets;

public interface AddDrinkWidgetProviderInjector {
  void inject(AddDrinkWidgetProvider addDrinkWidgetProvider);
}
