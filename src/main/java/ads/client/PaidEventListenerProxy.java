/*
 * Binder proxy that sends onPaidEvent as code 1, the only code PaidEventListenerStub.c6 handles.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ng;
import com.google.android.gms.internal.ads.pg;

public final class PaidEventListenerProxy extends ng implements PaidEventListener {

    @Override
    public final void onPaidEvent(PaidEventData eventData) throws RemoteException {
        Parcel p = E();
        pg.e(p, eventData);
        M0(1, p);
    }

    /**
     * Package-private; PaidEventListenerStub.asInterface creates it for non-local binders.
     */
    PaidEventListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

}
