/*
 * Sends full-screen content callbacks through the binder. Each method passes a parcel from E() to
 * M0 with a fixed code: 1 failed to show, 2 showed, 3 dismissed, 4 impression, 5 clicked.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ng;
import com.google.android.gms.internal.ads.pg;

public final class FullScreenContentCallbackProxy extends ng implements FullScreenContentCallback {
    FullScreenContentCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdEventData ade) throws RemoteException {
        // Failed-to-show is the only callback with a payload; ade goes to pg.e before sending.
        Parcel p = E();
        pg.e(p, ade);
        M0(1, p);
    }

    @Override
    public final void onAdImpression() throws RemoteException {
        M0(4, E());
    }

    @Override
    public final void onAdClicked() throws RemoteException {
        M0(5, E());
    }

    @Override
    public final void onAdDismissedFullScreenContent() throws RemoteException {
        M0(3, E());
    }

    @Override
    public final void onAdShowedFullScreenContent() throws RemoteException {
        M0(2, E());
    }
}
