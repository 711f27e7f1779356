/*
 * Binder callback through which a remote side reports ad lifecycle events, each able to throw
 * RemoteException. A load failure arrives as a bare int code; only the metadata callback carries
 * an AdEventData.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdListener extends IInterface {
    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void onAdLoaded() throws RemoteException;

    void onAdClicked() throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdLeftApplication() throws RemoteException;

    void onAdMetadataChanged(AdEventData ade) throws RemoteException;
}
