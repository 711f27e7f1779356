/*
 * Adapts incoming ad-listener callbacks to a local AdEventListener. Each forwarding method copies
 * the field into a local and does nothing when it is null. Load, click, open, close,
 * leave-application and metadata events are passed on, while failed-to-load and impression
 * callbacks are dropped.
 */
package ads.client;

import callbacks.AdEventListener;

public final class AdListenerDelegate extends AdListenerStub {
    /**
     * May be null; every forwarding method checks it before calling.
     */
    private final AdEventListener delegate;
    public AdListenerDelegate(AdEventListener listener) {
        this.delegate = listener;
    }

    /**
     * The error code is discarded and the delegate is not informed.
     */
    @Override
    public final void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public final void onAdLoaded() {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public final void onAdClicked() {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdOpened() {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override
    public final void onAdClosed() {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public final void onAdLeftApplication() {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            listener.onAdLeftApplication();
        }
    }

    @Override
    public final void onAdMetadataChanged(AdEventData ade) {
        AdEventListener listener = this.delegate;
        if (listener != null) {
            // When a delegate is present, ade is converted with toEventInfo without a null check,
            // so a null ade throws NullPointerException.
            listener.onAdMetadataChanged(ade.toEventInfo());
        }
    }
}
