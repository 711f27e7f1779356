// Stand-in for the ads SDK's internal converter type, as ads/client implements it.
package com.google.android.gms.internal.ads;

public interface jk0 {
    Object b(Object obj);
}
