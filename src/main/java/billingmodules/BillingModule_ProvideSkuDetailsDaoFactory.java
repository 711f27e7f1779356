package billingmodules;

import com.mk.base.data.room.LocalBillingDb;

import app.billing2.SkuDetailsDao;
import inject.Factory;

public final class BillingModule_ProvideSkuDetailsDaoFactory implements Factory {
  public static SkuDetailsDao provideSkuDetailsDao(LocalBillingDb db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(db.getSkuDetailsDao());
  }
}
