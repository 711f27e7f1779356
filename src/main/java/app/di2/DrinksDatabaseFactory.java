/*
 * Obtains the DrinksScheduleDB database from ProvidersModule for the application context and
 * returns it, throwing instead when ProvidersModule yields null.
 */
package app.di2;

import android.content.Context;

import com.mk.aquafy.data.room.DrinksScheduleDB;

import inject.Factory;

public final class DrinksDatabaseFactory implements Factory {
  public static DrinksScheduleDB provideDrinksDatabase(Context applicationContext) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideDrinksDatabase(applicationContext));
  }
}
