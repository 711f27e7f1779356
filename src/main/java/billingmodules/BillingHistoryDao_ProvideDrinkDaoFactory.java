/*
 * Hands out the DrinkDao from a LocalBillingDb via getSkuDetailsDao, throwing NullPointerException
 * if that returns null.
 */
package billingmodules;

import com.mk.base.data.room.LocalBillingDb;

import app.billing2.DrinkDao;
import inject.Factory;

public final class BillingHistoryDao_ProvideDrinkDaoFactory implements Factory {
  public static DrinkDao provideDrinkDao(LocalBillingDb db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(db.getSkuDetailsDao());
  }
}
