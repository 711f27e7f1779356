package app.di2;

import android.content.Context;

import fitbit.FitbitService;
import inject.Factory;

public final class AuthClientFactory implements Factory {
  public static FitbitService provideAuthClient(Context applicationContext) {
    return dagger.internal.b_2.d(GoogleFitProvider.INSTANCE.createFitbitClient(applicationContext));
  }
}
