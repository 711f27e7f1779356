package app.di2;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import fitness.FitnessOptions;
import inject.Factory;

public final class GoogleAccountFactory implements Factory {
  public static GoogleSignInAccount provideGoogleAccount(Context applicationContext,
      FitnessOptions fitnessOptions) {
    return dagger.internal.b_2.d(GoogleFitProvider.INSTANCE.getSignedInAccount(applicationContext, fitnessOptions));
  }
}
