// Stand-in for Samsung Health's HealthData: one record's values and its source device.
package com.samsung.android.sdk.healthdata;

import java.util.HashMap;

/**
 * Values cannot be read back here, unlike Samsung's HealthData getters.
 */
public class HealthData {
  final HashMap<String, Object> values = new HashMap<>();
  private String sourceDevice;

  public String getSourceDevice() {
    return sourceDevice;
  }

  public void setSourceDevice(String sourceDevice) {
    this.sourceDevice = sourceDevice;
  }

  public void putLong(String key, long value) {
    values.put(key, value);
  }

  public void putFloat(String key, float value) {
    values.put(key, value);
  }

  public void putString(String key, String value) {
    values.put(key, value);
  }
}
