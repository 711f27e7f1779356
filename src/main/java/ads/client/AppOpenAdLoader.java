/*
 * Binder interface with no methods of its own beyond IInterface.
 */
package ads.client;

import android.os.IInterface;

public interface AppOpenAdLoader extends IInterface {
}
