/*
 * Wraps a remote binder, passing it to the superclass together with the IAdManagerCreator
 * interface descriptor.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.ng;

public final class AdManagerCreatorProxy extends ng {
    AdManagerCreatorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
    }
}
