package app.di2;

import fitness.FitnessOptions;
import inject.Factory;

public final class GoogleSignInOptionsFactory implements Factory {
  public static FitnessOptions provideGoogleSignInOptions() {
    return dagger.internal.b_2.d(GoogleFitProvider.INSTANCE.buildFitnessOptions());
  }
}
