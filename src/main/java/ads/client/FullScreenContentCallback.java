/*
 * Binder callback for a full-screen ad's show, impression, click and dismiss events; only a
 * failure to show carries data, as a parcelled AdEventData.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface FullScreenContentCallback extends IInterface {
    void onAdFailedToShowFullScreenContent(AdEventData ade) throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onAdClicked() throws RemoteException;

    void onAdDismissedFullScreenContent() throws RemoteException;

    void onAdShowedFullScreenContent() throws RemoteException;
}
