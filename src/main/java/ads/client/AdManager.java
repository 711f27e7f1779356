/*
 * Binder interface that adds no methods beyond those of IInterface.
 */
package ads.client;

import android.os.IInterface;

public interface AdManager extends IInterface {
}
