package app.di2;

import com.google.android.gms.fitness.FitnessOptions;
import inject.Factory;

public final class GoogleSignInOptionsFactory implements Factory {
  public static FitnessOptions provideGoogleSignInOptions() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(GoogleFitProvider.INSTANCE.buildFitnessOptions());
  }
}
