/*
 * Supplies the MainViewModel class name, passed through Dagger's not-null check for provided
 * values.
 */
package com.mk.aquafy.main;

import dagger.internal.Preconditions;

import providers.Provider;

public final class MainViewModelKey implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainViewModelClassName.getName());
  }
}
