/*
 * Provides the hydration and weight FitnessOptions from GoogleFitProvider, null-checked as a
 * provider result.
 */
package app.di2;

import com.google.android.gms.fitness.FitnessOptions;
import inject.Factory;

public final class FitnessOptionsFactory implements Factory {
  public static FitnessOptions provideFitnessOptions() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(GoogleFitProvider.INSTANCE.buildFitnessOptions());
  }
}
