/*
 * Binder interface with a single callback carrying a paid event's data.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface PaidEventListener extends IInterface {
    void onPaidEvent(PaidEventData paidEventData) throws RemoteException;
}
