/*
 * Binder interface with one no-argument callback, onReady.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface ReadyCallback extends IInterface {
    void onReady() throws RemoteException;
}
