/*
 * Declares a binder interface for a factory that builds ad objects across a process boundary, so
 * every method declares RemoteException. Each method takes an IObjectWrapper first, and most also
 * take an int version as their last or near-last argument. Four methods return AdManager and
 * differ by name and by whether they take an ad unit id with an s90 request.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ad0;
import com.google.android.gms.internal.ads.d50;
import com.google.android.gms.internal.ads.f50;
import com.google.android.gms.internal.ads.g10;
import com.google.android.gms.internal.ads.hg0;
import com.google.android.gms.internal.ads.k10;
import com.google.android.gms.internal.ads.rf0;
import com.google.android.gms.internal.ads.s90;
import com.google.android.gms.internal.ads.sc0;
import com.google.android.gms.internal.ads.wi0;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdCreator extends IInterface {
    /**
     * The only factory here that takes a wrapper alone, with no version or request.
     */
    ad0 newAdOverlay(IObjectWrapper wrapper) throws RemoteException;

    AdManager newBannerAdManager(IObjectWrapper wrapper, AdSpec spec, String adUnitId, s90 adRequest, int version) throws RemoteException;

    wi0 newNativeAdBuilder(IObjectWrapper wrapper, s90 adRequest, int version) throws RemoteException;

    /**
     * Takes two wrappers and no version, unlike the versioned factories.
     */
    g10 newAppEventHandler(IObjectWrapper wrapper, IObjectWrapper wrapper2) throws RemoteException;

    hg0 newInterstitialAd(IObjectWrapper wrapper, String adUnitId, s90 adRequest, int version) throws RemoteException;

    /**
     * Takes three wrappers and no version.
     */
    k10 newRewardedAdLoader(IObjectWrapper wrapper, IObjectWrapper wrapper2, IObjectWrapper wrapper3) throws RemoteException;

    /**
     * Receives d50 options after the version, the only method with that argument.
     */
    f50 newNativeAdCreator(IObjectWrapper wrapper, s90 adRequest, int version, d50 nativeOptions) throws RemoteException;

    /**
     * The only AdManager factory without an s90 argument.
     */
    AdManager newSearchAdManager(IObjectWrapper wrapper, AdSpec spec, String adUnitId, int version) throws RemoteException;

    AppOpenAdLoader newAppOpenAd(IObjectWrapper wrapper, String adUnitId, s90 adRequest, int version) throws RemoteException;

    sc0 newAdSettings(IObjectWrapper wrapper, s90 adRequest, int version) throws RemoteException;

    AdDebugInfo newAdDebugInfo(IObjectWrapper wrapper, int version) throws RemoteException;

    AdManager newVideoAdManager(IObjectWrapper wrapper, AdSpec spec, String adUnitId, s90 adRequest, int version) throws RemoteException;

    rf0 newRewardedInterstitialAd(IObjectWrapper wrapper, s90 adRequest, int version) throws RemoteException;

    AdManager newMobileAdsManager(IObjectWrapper wrapper, AdSpec spec, String adUnitId, s90 adRequest, int version) throws RemoteException;
}
