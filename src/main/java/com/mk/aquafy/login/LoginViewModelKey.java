/*
 * Supplies the LoginViewModel class name, passed through Dagger's not-null check for provided
 * values.
 */
package com.mk.aquafy.login;

import dagger.internal.Preconditions;

import providers.Provider;

public final class LoginViewModelKey implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoginViewModelClassName.getName());
  }
}
