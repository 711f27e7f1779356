/*
 * Declares the one call a component uses to inject a GoogleFitReceiver.
 */
package com.mk.aquafy.services.health.google_fit;

public interface GoogleFitReceiverInjector {
  void inject(GoogleFitReceiver googleFitReceiver);
}
