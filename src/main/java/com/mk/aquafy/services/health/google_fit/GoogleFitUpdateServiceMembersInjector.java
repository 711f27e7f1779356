/*
 * Sets the GoogleFit client and FirebaseRepository fields on a GoogleFitUpdateService, overwriting
 * each field with the value given.
 */
package com.mk.aquafy.services.health.google_fit;

import app.repo.FirebaseRepository;

public final class GoogleFitUpdateServiceMembersInjector {
  public static void injectGoogleFit(GoogleFitUpdateService instance, GoogleFit client) {
    instance.googleFit = client;
  }

  public static void injectRepository(GoogleFitUpdateService instance, FirebaseRepository helper) {
    instance.repository = helper;
  }
}
