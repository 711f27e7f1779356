/*
 * Returns a fixed string holding the fully qualified BillingViewModel class name.
 */
package billingdata;

public final class BillingViewModelKey {
  public static String getName() {
    return "com.mk.base.billing.BillingViewModel";
  }
}
