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

import wrapper.ObjectWrapper;

public interface AdCreator extends IInterface {
    ad0 newAdOverlay(ObjectWrapper wrapper) throws RemoteException;

    AdManager newBannerAdManager(ObjectWrapper wrapper, AdSpec spec, String adUnitId, s90 adRequest, int version) throws RemoteException;

    wi0 newNativeAdBuilder(ObjectWrapper wrapper, s90 adRequest, int version) throws RemoteException;

    g10 newAppEventHandler(ObjectWrapper wrapper, ObjectWrapper wrapper2) throws RemoteException;

    hg0 newInterstitialAd(ObjectWrapper wrapper, String adUnitId, s90 adRequest, int version) throws RemoteException;

    k10 newRewardedAdLoader(ObjectWrapper wrapper, ObjectWrapper wrapper2, ObjectWrapper wrapper3) throws RemoteException;

    f50 newNativeAdCreator(ObjectWrapper wrapper, s90 adRequest, int version, d50 nativeOptions) throws RemoteException;

    AdManager newSearchAdManager(ObjectWrapper wrapper, AdSpec spec, String adUnitId, int version) throws RemoteException;

    AppOpenAdLoader newAppOpenAd(ObjectWrapper wrapper, String adUnitId, s90 adRequest, int version) throws RemoteException;

    sc0 newAdSettings(ObjectWrapper wrapper, s90 adRequest, int version) throws RemoteException;

    AdDebugInfo newAdDebugInfo(ObjectWrapper wrapper, int version) throws RemoteException;

    AdManager newVideoAdManager(ObjectWrapper wrapper, AdSpec spec, String adUnitId, s90 adRequest, int version) throws RemoteException;

    rf0 newRewardedInterstitialAd(ObjectWrapper wrapper, s90 adRequest, int version) throws RemoteException;

    AdManager newMobileAdsManager(ObjectWrapper wrapper, AdSpec spec, String adUnitId, s90 adRequest, int version) throws RemoteException;
}
