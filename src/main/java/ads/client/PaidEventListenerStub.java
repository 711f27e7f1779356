/*
 * Receiving base class for paid-event callbacks, plus asInterface to obtain a PaidEventListener
 * from a binder. A null binder gives null. A local implementation is returned directly, and
 * otherwise the binder is wrapped in PaidEventListenerProxy.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.og;
import com.google.android.gms.internal.ads.pg;

public abstract class PaidEventListenerStub extends og implements PaidEventListener {
    public static PaidEventListener asInterface(IBinder binder) {
        PaidEventListener iPaidEventListener;
        if (binder == null) {
            iPaidEventListener = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
            // A listener living in the same process is returned without a proxy, so calls skip
            // parceling.
            if (queryLocalInterface instanceof PaidEventListener) {
                iPaidEventListener = (PaidEventListener) queryLocalInterface;
            } else {
                iPaidEventListener = new PaidEventListenerProxy(binder);
            }
        }
        return iPaidEventListener;
    }

    // Handles transaction code 1 (paid event); other codes are not handled here.
    @Override
    protected final boolean c6(int i, Parcel data, Parcel reply, int i2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        // The payload is rebuilt with PaidEventData.CREATOR, and pg.c runs before the callback.
        PaidEventData eventData = (PaidEventData) pg.a(data, PaidEventData.CREATOR);
        pg.c(data);
        onPaidEvent(eventData);
        // Skipped if onPaidEvent throws.
        reply.writeNoException();
        return true;
    }

    public PaidEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }
}
