/*
 * Provides a FitbitService that GoogleFitProvider builds from the context's string resources,
 * null-checked on return.
 */
package app.di2;

import android.content.Context;

import app.fitbit.FitbitService;
import inject.Factory;

public final class FitbitServiceFactory implements Factory {
  public static FitbitService provideFitbitService(Context applicationContext) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(GoogleFitProvider.INSTANCE.createFitbitClient(applicationContext));
  }
}
