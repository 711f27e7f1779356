package com.mk.aquafy.settings;

public final class SettingsViewModelName {
  /**
   * Returns the fully qualified canonical name of
   * com.mk.aquafy.settings.SettingsViewModel.
   */
  public static String getName() {
    return "com.mk.aquafy.settings.SettingsViewModel";
  }
}
