package com.mk.aquafy.settings;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsViewModelKey implements Provider<String> {
  // Returns the view model's class name, passed through the dagger check.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingsViewModelName.getName());
  }

  @Override
  public String get() {
    return provide();
  }
}
