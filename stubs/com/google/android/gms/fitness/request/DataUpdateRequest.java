// Stand-in for Google Fit's DataUpdateRequest: a data set that replaces its source's stored points within a time interval.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;

import java.util.concurrent.TimeUnit;

public final class DataUpdateRequest {
  private final DataSet dataSet;
  private final long startNanos;
  private final long endNanos;

  private DataUpdateRequest(Builder b) {
    dataSet = b.dataSet;
    startNanos = b.startNanos;
    endNanos = b.endNanos;
  }

  public DataSet getDataSet() {
    return dataSet;
  }

  public long getStartTime(TimeUnit unit) {
    return unit.convert(startNanos, TimeUnit.NANOSECONDS);
  }

  public long getEndTime(TimeUnit unit) {
    return unit.convert(endNanos, TimeUnit.NANOSECONDS);
  }

  public static final class Builder {
    private DataSet dataSet;
    private long startNanos;
    private long endNanos;

    public Builder setDataSet(DataSet dataSet) {
      this.dataSet = dataSet;
      return this;
    }

    public Builder setTimeInterval(long start, long end, TimeUnit unit) {
      startNanos = unit.toNanos(start);
      endNanos = unit.toNanos(end);
      return this;
    }

    public DataUpdateRequest build() {
      if (startNanos <= 0 || endNanos <= startNanos) throw new IllegalStateException("Must set a valid time interval");
      if (dataSet == null) throw new IllegalStateException("Must set the data set");
      for (DataPoint point : dataSet.getDataPoints()) {
        long time = point.getTimestamp(TimeUnit.NANOSECONDS);
        if (time < startNanos || time > endNanos) throw new IllegalStateException("Data point outside the time interval");
      }
      return new DataUpdateRequest(this);
    }
  }
}
