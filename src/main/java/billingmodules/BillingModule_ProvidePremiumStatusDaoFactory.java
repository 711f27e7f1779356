package billingmodules;

import com.mk.base.data.room.LocalBillingDb;

import app.billing2.PremiumStatusDao;
import inject.Factory;

public final class BillingModule_ProvidePremiumStatusDaoFactory implements Factory {
  public static PremiumStatusDao providePremiumStatusDao(LocalBillingDb db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(db.getPremiumDao());
  }
}
