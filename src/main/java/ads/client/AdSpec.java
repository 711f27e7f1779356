/*
 * Binder interface declaring no methods beyond those of IInterface.
 */
package ads.client;

import android.os.IInterface;

public interface AdSpec extends IInterface {
}
