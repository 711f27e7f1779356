/*
 * Sends each ad-listener callback through the binder as a transaction with a fixed code. The codes
 * pair with the cases in AdListenerStub.c6: 1 clicked, 2 failed, 3 impression, 4 closed, 5 left
 * application, 6 loaded, 7 opened, 8 metadata.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ng;
import com.google.android.gms.internal.ads.pg;

public final class AdListenerProxy extends ng implements AdListener {
    AdListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) throws RemoteException {
        // The error code is the only payload, read back with readInt in the stub's case 2.
        Parcel p = E();
        p.writeInt(errorCode);
        M0(2, p);
    }

    @Override
    public final void onAdLoaded() throws RemoteException {
        M0(6, E());
    }

    @Override
    public final void onAdClicked() throws RemoteException {
        M0(1, E());
    }

    @Override
    public final void onAdImpression() throws RemoteException {
        M0(3, E());
    }

    @Override
    public final void onAdOpened() throws RemoteException {
        M0(7, E());
    }

    @Override
    public final void onAdClosed() throws RemoteException {
        M0(4, E());
    }

    @Override
    public final void onAdLeftApplication() throws RemoteException {
        M0(5, E());
    }

    @Override
    public final void onAdMetadataChanged(AdEventData ade) throws RemoteException {
        Parcel p = E();
        // ade goes to pg.e before code 8 is sent, matching the stub's pg.a read with
        // AdEventData.CREATOR.
        pg.e(p, ade);
        M0(8, p);
    }
}
