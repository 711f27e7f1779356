package app.di2;

import android.content.Context;

import com.mk.aquafy.data.room.DrinksScheduleDB;

import inject.Factory;

public final class DrinksDatabaseFactory implements Factory {
  public static DrinksScheduleDB provideDrinksDatabase(Context applicationContext) {
    return dagger.internal.b_2.d(ProvidersModule.INSTANCE.provideDrinksDatabase(applicationContext));
  }
}
