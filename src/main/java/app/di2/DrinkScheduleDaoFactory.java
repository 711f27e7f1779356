/*
 * Provides DrinkScheduleDao by asking ProvidersModule for the database's DAO and rejects a null
 * result with checkNotNullFromProvides.
 */
package app.di2;

import com.mk.aquafy.data.room.DrinksScheduleDB;

import app.data.drinks.DrinkScheduleDao;
import inject.Factory;

public final class DrinkScheduleDaoFactory implements Factory {
  public static DrinkScheduleDao provideDrinkScheduleDao(DrinksScheduleDB drinksScheduleDB) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ProvidersModule.INSTANCE.provideDrinkScheduleDao(drinksScheduleDB));
  }
}
