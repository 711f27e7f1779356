/*
 * Declares the hook through which injection fills a DrinkShortcutActivity's fields.
 */
package com.mk.aquafy.day;

public interface DrinkShortcutActivityInjector {
  void inject(DrinkShortcutActivity activity);
}
