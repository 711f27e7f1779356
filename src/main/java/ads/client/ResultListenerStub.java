/*
 * Abstract base whose constructor hands the ads.client.ResultListener descriptor to its
 * superclass; subclasses implement the load and AdEventData result callbacks.
 */
package ads.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.og;

public abstract class ResultListenerStub extends og {

    public ResultListenerStub() {
        super("ads.client.ResultListener");
    }

    public abstract void notifyLoaded() throws RemoteException;

    public abstract void notifyResult(AdEventData ade) throws RemoteException;
}
