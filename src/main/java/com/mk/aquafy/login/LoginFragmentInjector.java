/*
 * Cast target for the component, used to fill LoginFragment's fields.
 */
package com.mk.aquafy.login;

public interface LoginFragmentInjector {
  void inject(LoginFragment fragment);
}
