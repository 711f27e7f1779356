// Stand-in for Google Fit's Device: the phone the app runs on.
package com.google.android.gms.fitness.data;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * There are no getters here, unlike the real class, which has getUid and getModel.
 */
public final class Device {
  private final String uid;

  private Device(String uid) {
    this.uid = uid;
  }

  public static Device getLocalDevice(Context context) {
    String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    return new Device(Build.MANUFACTURER + ":" + Build.MODEL + ":" + id);
  }

  @Override
  public String toString() {
    return uid;
  }
}
