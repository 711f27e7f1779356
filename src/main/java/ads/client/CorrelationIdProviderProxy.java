/*
 * Binder proxy for the ICorrelationIdProvider descriptor; it declares only a package-private
 * constructor.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.ng;

public final class CorrelationIdProviderProxy extends ng {
    CorrelationIdProviderProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
    }
}
