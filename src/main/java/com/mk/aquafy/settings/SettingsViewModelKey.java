package com.mk.aquafy.settings;

import dagger.internal.b_2;

import zb.a_2;

public final class SettingsViewModelKey implements a_2 {
  // Returns the view model's class name, passed through the dagger check.
  public static String provide() {
    return b_2.d(SettingsViewModelName.getName());
  }
}
