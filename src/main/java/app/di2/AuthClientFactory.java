package app.di2;

import android.content.Context;

import app.fitbit.FitbitService;
import inject.Factory;

public final class AuthClientFactory implements Factory {
  public static FitbitService provideAuthClient(Context applicationContext) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(GoogleFitProvider.INSTANCE.createFitbitClient(applicationContext));
  }
}
