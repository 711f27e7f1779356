/*
 * Assigns the DrinkProcessor to a DrinkShortcutActivity's processor field when the activity is
 * injected.
 */
package com.mk.aquafy.day;

import app.hydration.DrinkProcessor;

public final class DrinkShortcutActivityMembersInjector {
  public static void injectProcessor(DrinkShortcutActivity instance, DrinkProcessor processor) {
    instance.processor = processor;
  }
}
