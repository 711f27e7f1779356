// Stand-in for an ads SDK internal interface that ads/client names only in signatures.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface d50 extends IInterface {
}
