/*
 * Returns the fully qualified LoginViewModel class name as a constant string.
 */
package com.mk.aquafy.login;

public final class LoginViewModelClassName {
  public static String getName() {
    return "com.mk.aquafy.login.LoginViewModel";
  }
}
