// Stand-in for Google Fit's DataUpdateNotification: what changed, carried by a data-update intent.
package com.google.android.gms.fitness.data;

import android.content.Intent;

import java.util.concurrent.TimeUnit;

public final class DataUpdateNotification {
  private static final String EXTRA_START = "com.google.android.gms.fitness.update.start";
  private static final String EXTRA_END = "com.google.android.gms.fitness.update.end";
  private static final String EXTRA_TYPE = "com.google.android.gms.fitness.update.type";

  private final long startNanos;
  private final long endNanos;
  private final DataType dataType;

  public DataUpdateNotification(long startNanos, long endNanos, DataType dataType) {
    this.startNanos = startNanos;
    this.endNanos = endNanos;
    this.dataType = dataType;
  }

  public static DataUpdateNotification getDataUpdateNotification(Intent intent) {
    String type = intent.getStringExtra(EXTRA_TYPE);
    if (type == null) return null;
    // Any type name other than weight is read as hydration here, while the real notification
    // carries the type that actually changed.
    DataType dataType = DataType.TYPE_WEIGHT.getName().equals(type) ? DataType.TYPE_WEIGHT : DataType.TYPE_HYDRATION;
    return new DataUpdateNotification(intent.getLongExtra(EXTRA_START, 0), intent.getLongExtra(EXTRA_END, 0), dataType);
  }

  public Intent toIntent() {
    return new Intent().putExtra(EXTRA_START, startNanos).putExtra(EXTRA_END, endNanos).putExtra(EXTRA_TYPE, dataType.getName());
  }

  public long getUpdateStartTime(TimeUnit unit) {
    return unit.convert(startNanos, TimeUnit.NANOSECONDS);
  }

  public long getUpdateEndTime(TimeUnit unit) {
    return unit.convert(endNanos, TimeUnit.NANOSECONDS);
  }

  public DataType getDataType() {
    return dataType;
  }
}
