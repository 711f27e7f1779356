/*
 * Singleton jk0 whose b method turns a binder object into an AdManagerCreatorProxy.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.jk0;

public final class AdManagerCreatorConverter implements jk0 {
    /**
     * The sole instance; the constructor is private.
     */
    public static final AdManagerCreatorConverter INSTANCE = new AdManagerCreatorConverter();

    // Wraps a binder as an ad manager creator, preferring a local implementation.
    @Override
    public final Object b(Object obj) {
        AdManagerCreatorProxy creator;
        // A null input yields null rather than a proxy.
        if (obj == null) {
            creator = null;
        } else {
            IInterface queryLocalInterface = ((IBinder) obj).queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
            if (queryLocalInterface instanceof AdManagerCreatorProxy) {
                creator = (AdManagerCreatorProxy) queryLocalInterface;
            } else {
                // Casting throws ClassCastException if obj is not an IBinder.
                creator = new AdManagerCreatorProxy((IBinder) obj);
            }
        }
        return creator;
    }

    private AdManagerCreatorConverter() {
    }
}
