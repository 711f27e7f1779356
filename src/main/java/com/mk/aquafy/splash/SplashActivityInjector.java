/*
 * Declares the one call a component uses to inject a SplashActivity.
 */
package com.mk.aquafy.splash;

public interface SplashActivityInjector {
  void inject(SplashActivity splashActivity);
}
