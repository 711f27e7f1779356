// Stand-in for Google Fit's DataDeleteRequest: the data sources and data types whose points within a time interval are deleted.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataDeleteRequest {
  private final List<DataSource> dataSources;
  private final List<DataType> dataTypes;
  private final long startNanos;
  private final long endNanos;

  private DataDeleteRequest(Builder b) {
    dataSources = b.dataSources;
    dataTypes = b.dataTypes;
    startNanos = b.startNanos;
    endNanos = b.endNanos;
  }

  public long getStartTime(TimeUnit unit) {
    return unit.convert(startNanos, TimeUnit.NANOSECONDS);
  }

  public long getEndTime(TimeUnit unit) {
    return unit.convert(endNanos, TimeUnit.NANOSECONDS);
  }

  public List<DataSource> getDataSources() {
    return dataSources;
  }

  public List<DataType> getDataTypes() {
    return dataTypes;
  }

  public static final class Builder {
    private final List<DataSource> dataSources = new ArrayList<>();
    private final List<DataType> dataTypes = new ArrayList<>();
    private long startNanos;
    private long endNanos;

    public Builder addDataSource(DataSource dataSource) {
      dataSources.add(dataSource);
      return this;
    }

    public Builder addDataType(DataType dataType) {
      dataTypes.add(dataType);
      return this;
    }

    public Builder setTimeInterval(long start, long end, TimeUnit unit) {
      startNanos = unit.toNanos(start);
      endNanos = unit.toNanos(end);
      return this;
    }

    public DataDeleteRequest build() {
      // A request naming no data source or data type builds here, whereas Google Fit rejects a
      // request that marks nothing for deletion.
      if (startNanos <= 0 || endNanos <= startNanos) throw new IllegalStateException("Must specify a valid time interval");
      return new DataDeleteRequest(this);
    }
  }
}
