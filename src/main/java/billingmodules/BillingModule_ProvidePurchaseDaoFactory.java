package billingmodules;

import com.mk.base.data.room.LocalBillingDb;

import app.billing2.PurchaseDao;
import inject.Factory;

public final class BillingModule_ProvidePurchaseDaoFactory implements Factory {
  public static PurchaseDao providePurchaseDao(LocalBillingDb db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(db.getPurchaseDao());
  }
}
