/*
 * Contract for injecting dependencies into a SettingsFragment instance.
 */
package com.mk.aquafy.settings;

public interface SettingsFragmentInjector {
  /**
   * Fills the given fragment's injected members.
   */
  void inject(SettingsFragment settingsFragment);
}
