/*
 * Cast target for the component, used to fill MainFragment's fields.
 */
package com.mk.aquafy.main;

public interface MainFragmentInjector {
  void inject(MainFragment fragment);
}
