// Stand-in for the ads SDK's internal binder stub base, as ads/client calls it.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class og extends Binder implements IInterface {
    private final String descriptor;

    protected og(String descriptor) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        return c6(code, data, reply, flags);
    }

    /** Handles one call; false for a code it does not know. */
    protected boolean c6(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
