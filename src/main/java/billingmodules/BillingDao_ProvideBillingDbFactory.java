/*
 * Builds the Room database LocalBillingDb in the file purchase_db; each call builds and returns a
 * new instance.
 */
package billingmodules;

import android.content.Context;

import androidx.room.Room;

import com.mk.base.data.room.LocalBillingDb;

import inject.Factory;

public final class BillingDao_ProvideBillingDbFactory implements Factory {
  public static LocalBillingDb provideBillingDb(Context ctx) {
    return Room.databaseBuilder(ctx, LocalBillingDb.class, "purchase_db").build();
  }
}
