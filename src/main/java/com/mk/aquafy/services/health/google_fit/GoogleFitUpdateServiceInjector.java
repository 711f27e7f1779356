/*
 * Declares the one call a component uses to inject a GoogleFitUpdateService.
 */
package com.mk.aquafy.services.health.google_fit;

public interface GoogleFitUpdateServiceInjector {
  void inject(GoogleFitUpdateService googleFitUpdateService);
}
