// Stand-in for the ads SDK's ad event listener, as ads/client calls it.
package callbacks;

import com.google.android.gms.ads.LoadAdError;

public interface AdEventListener {
    void onAdLoaded();

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();

    void onAdMetadataChanged(LoadAdError info);
}
