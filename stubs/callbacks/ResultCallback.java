// Stand-in for the ads SDK's result callback, as ads/client calls it.
package callbacks;

import com.google.android.gms.ads.LoadAdError;

public interface ResultCallback {
    void onValue(Object value);

    void onEvent(LoadAdError info);
}
