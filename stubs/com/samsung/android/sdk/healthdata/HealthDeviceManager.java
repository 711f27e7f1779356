// Stand-in for Samsung Health's HealthDeviceManager: the local device, with an id kept on the device.
package com.samsung.android.sdk.healthdata;

import android.content.SharedPreferences;

import java.util.UUID;

public class HealthDeviceManager {
  private final HealthDataStore store;

  public HealthDeviceManager(HealthDataStore store) {
    this.store = store;
  }

  public HealthDevice getLocalDevice() {
    SharedPreferences prefs = store.getContext().getSharedPreferences("samsung_health", 0);
    String uuid = prefs.getString("local_device", null);
    if (uuid == null) {
      uuid = UUID.randomUUID().toString();
      prefs.edit().putString("local_device", uuid).apply();
    }
    return new HealthDevice(uuid);
  }
}
