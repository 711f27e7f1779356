// Stand-in for Samsung Health's HealthPermissionManager: grants are kept on the device; a request grants what it asks.
package com.samsung.android.sdk.healthdata;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class HealthPermissionManager {
  private final SharedPreferences prefs;

  public HealthPermissionManager(HealthDataStore store) {
    prefs = store.getContext().getSharedPreferences("samsung_health", 0);
  }

  public Map<PermissionKey, Boolean> isPermissionAcquired(Set<PermissionKey> keys) {
    Set<String> granted = prefs.getStringSet("granted", new HashSet<>());
    Map<PermissionKey, Boolean> map = new HashMap<>();
    for (PermissionKey key : keys) map.put(key, granted.contains(key.toString()));
    return map;
  }

  /**
   * Every asked key is granted at once and the activity is ignored, unlike Samsung Health, which
   * shows its permission screen and reports only what the user allows.
   */
  public HealthResultHolder<PermissionResult> requestPermissions(Set<PermissionKey> keys, Activity activity) {
    Set<String> granted = new HashSet<>(prefs.getStringSet("granted", new HashSet<>()));
    Map<PermissionKey, Boolean> map = new HashMap<>();
    for (PermissionKey key : keys) {
      granted.add(key.toString());
      map.put(key, true);
    }
    prefs.edit().putStringSet("granted", granted).apply();
    return new HealthResultHolder<>(new PermissionResult(map), null);
  }

  public enum PermissionType {
    READ,
    WRITE
  }

  public static class PermissionKey {
    private final String dataType;
    private final PermissionType permissionType;

    public PermissionKey(String dataType, PermissionType permissionType) {
      this.dataType = dataType;
      this.permissionType = permissionType;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof PermissionKey && ((PermissionKey) o).dataType.equals(dataType)
          && ((PermissionKey) o).permissionType == permissionType;
    }

    @Override
    public int hashCode() {
      return Objects.hash(dataType, permissionType);
    }

    @Override
    public String toString() {
      return dataType + ":" + permissionType;
    }
  }

  public static class PermissionResult extends HealthResultHolder.BaseResult {
    private final Map<PermissionKey, Boolean> resultMap;

    PermissionResult(Map<PermissionKey, Boolean> resultMap) {
      super(STATUS_SUCCESSFUL);
      this.resultMap = resultMap;
    }

    public Map<PermissionKey, Boolean> getResultMap() {
      return resultMap;
    }
  }
}
