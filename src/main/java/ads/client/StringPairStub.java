/*
 * Abstract base whose constructor hands the ads.client.StringPair descriptor to its superclass;
 * subclasses supply both strings.
 */
package ads.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.og;

public abstract class StringPairStub extends og {

    public StringPairStub() {
        super("ads.client.StringPair");
    }

    public abstract String getFirst() throws RemoteException;

    public abstract String getSecond() throws RemoteException;
}
