// Stand-in for Samsung Health's HealthDataStore: a connection to the on-device data store, always available here.
package com.samsung.android.sdk.healthdata;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class HealthDataStore {
  private final Context context;
  private final ConnectionListener listener;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private boolean connected;

  public HealthDataStore(Context context, ConnectionListener listener) {
    this.context = context.getApplicationContext();
    this.listener = listener;
  }

  public void connectService() {
    if (connected) return;
    connected = true;
    // Always reports success; Samsung Health calls onConnectionFailed instead when its app is
    // missing or outdated.
    handler.post(listener::onConnected);
  }

  public void disconnectService() {
    if (!connected) return;
    connected = false;
    handler.post(listener::onDisconnected);
  }

  Context getContext() {
    return context;
  }

  public interface ConnectionListener {
    void onConnected();

    void onConnectionFailed(HealthConnectionErrorResult error);

    void onDisconnected();
  }
}
