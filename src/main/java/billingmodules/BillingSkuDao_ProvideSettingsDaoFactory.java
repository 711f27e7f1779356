/*
 * Hands out the SettingsDao from a LocalBillingDb via getPurchaseDao; a null result throws
 * NullPointerException instead of being injected.
 */
package billingmodules;

import com.mk.base.data.room.LocalBillingDb;

import app.billing2.SettingsDao;
import inject.Factory;

public final class BillingSkuDao_ProvideSettingsDaoFactory implements Factory {
  public static SettingsDao provideSettingsDao(LocalBillingDb db) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(db.getPurchaseDao());
  }
}
