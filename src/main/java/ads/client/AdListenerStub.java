/*
 * Receiving side of the ad-listener binder. c6 maps each transaction code to one of the abstract
 * callbacks, and subclasses such as AdListenerDelegate supply the behaviour.
 */
package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.og;
import com.google.android.gms.internal.ads.pg;

public abstract class AdListenerStub extends og implements AdListener {

    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    // Dispatches incoming binder transactions by code; code 3 is acknowledged without a callback.
    @Override
    protected final boolean c6(int i, Parcel parcel, Parcel reply, int i2) throws RemoteException {
        switch (i) {

            case 1:
                onAdClicked();
                break;
            case 2:
                {
                    int errorCode = parcel.readInt();
                    // pg.c runs after the arguments are read and before the callback, the same
                    // order used in case 8.
                    pg.c(parcel);
                    onAdFailedToLoad(errorCode);
                    break;
                }
            case 3:
                break;
            case 4:
                onAdClosed();
                break;
            case 5:
                onAdLeftApplication();
                break;
            case 6:
                onAdLoaded();
                break;
            case 7:
                onAdOpened();
                break;
            case 8:
                {
                    AdEventData ade = (AdEventData) pg.a(parcel, AdEventData.CREATOR);
                    pg.c(parcel);
                    onAdMetadataChanged(ade);
                    break;
                }
            default:
                // Unknown codes return false without writing anything to reply.
                return false;
        }
        // Reached only after a handled case. A callback that throws skips writeNoException.
        reply.writeNoException();
        return true;
    }
}
