/*
 * Cast target for the component, used to fill MainActivity's fields.
 */
package com.mk.aquafy.main;

public interface MainActivityInjector {
  void inject(MainActivity activity);
}
