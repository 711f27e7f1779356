/*
 * Looks up the signed-in Google account through GoogleFitProvider from the application context and
 * the requested FitnessOptions; if GoogleFitProvider returns null, the call throws instead of
 * injecting null.
 */
package app.di2;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.google.android.gms.fitness.FitnessOptions;
import inject.Factory;

public final class GoogleAccountFactory implements Factory {
  public static GoogleSignInAccount provideGoogleAccount(Context applicationContext,
      FitnessOptions fitnessOptions) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(GoogleFitProvider.INSTANCE.getSignedInAccount(applicationContext, fitnessOptions));
  }
}
