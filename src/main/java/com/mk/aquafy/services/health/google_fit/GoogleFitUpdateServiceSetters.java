package com.mk.aquafy.services.health.google_fit;

import app.repo.FirebaseRepository;

public final class GoogleFitUpdateServiceSetters {
  public static void setClient(GoogleFitUpdateService instance, GoogleFit client) {
    instance.googleFit = client;
  }

  public static void setHelper(GoogleFitUpdateService instance, FirebaseRepository helper) {
    instance.repository = helper;
  }
}
