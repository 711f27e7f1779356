/*
 * Forwards ResultListenerStub notifications to a local ResultCallback, pairing a loaded notice
 * with the value fixed at construction.
 */
package ads.client;

import callbacks.ResultCallback;

public final class ResultCallbackAdapter extends ResultListenerStub {
    private final ResultCallback listener;
    private final Object value;
    public ResultCallbackAdapter(ResultCallback listener, Object value) {
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final void notifyLoaded() {
        ResultCallback listener = this.listener;
        if (listener != null) {
            Object value = this.value;
            // onValue runs only when both the listener and the value are non-null; otherwise the
            // notice is dropped.
            if (value != null) {
                listener.onValue(value);
            }
        }
    }

    @Override
    public final void notifyResult(AdEventData ade) {
        ResultCallback listener = this.listener;
        if (listener != null) {
            // ade is converted without a null check once a listener is present.
            listener.onEvent(ade.toEventInfo());
        }
    }
}
