/*
 * Holds two strings fixed at construction and returns them unchanged through StringPairStub's
 * getters; neither is checked for null.
 */
package ads.client;

import android.os.RemoteException;

public final class StringPairInfo extends StringPairStub {
    private final String first;
    private final String second;
    public StringPairInfo(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final String getFirst() throws RemoteException {
        return this.first;
    }

    @Override
    public final String getSecond() throws RemoteException {
        return this.second;
    }
}
