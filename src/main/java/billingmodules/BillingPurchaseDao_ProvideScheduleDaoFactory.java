/*
 * Hands out the ScheduleDao from a LocalBillingDb via getPremiumDao; a null result throws
 * NullPointerException instead of being injected.
 */
package billingmodules;

import com.mk.base.data.room.LocalBillingDb;

import app.billing2.ScheduleDao;
import inject.Factory;

public final class BillingPurchaseDao_ProvideScheduleDaoFactory implements Factory {
  public static ScheduleDao provideScheduleDao(LocalBillingDb db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(db.getPremiumDao());
  }
}
