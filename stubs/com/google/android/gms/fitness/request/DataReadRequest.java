// Stand-in for Google Fit's DataReadRequest: which data types to read, over which time range.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {
  private final List<DataType> dataTypes;
  private final long startNanos;
  private final long endNanos;
  private final int limit;

  private DataReadRequest(Builder b) {
    dataTypes = b.dataTypes;
    startNanos = b.startNanos;
    endNanos = b.endNanos;
    limit = b.limit;
  }

  public List<DataType> getDataTypes() {
    return dataTypes;
  }

  public long getStartTime(TimeUnit unit) {
    return unit.convert(startNanos, TimeUnit.NANOSECONDS);
  }

  public long getEndTime(TimeUnit unit) {
    return unit.convert(endNanos, TimeUnit.NANOSECONDS);
  }

  public int getLimit() {
    return limit;
  }

  public static final class Builder {
    private final List<DataType> dataTypes = new ArrayList<>();
    private long startNanos;
    private long endNanos;
    private int limit;

    public Builder setLimit(int limit) {
      // Any value is accepted here, and 0 or less reads without a limit, whereas Google Fit
      // rejects a limit that is not positive.
      this.limit = limit;
      return this;
    }

    public Builder read(DataType dataType) {
      dataTypes.add(dataType);
      return this;
    }

    public Builder setTimeRange(long start, long end, TimeUnit unit) {
      startNanos = unit.toNanos(start);
      endNanos = unit.toNanos(end);
      return this;
    }

    public DataReadRequest build() {
      if (dataTypes.isEmpty()) throw new IllegalStateException("Must add at least one data type");
      if (startNanos <= 0 || endNanos < startNanos) throw new IllegalStateException("Invalid time range");
      return new DataReadRequest(this);
    }
  }
}
