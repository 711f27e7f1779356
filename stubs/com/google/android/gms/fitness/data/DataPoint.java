// Stand-in for Google Fit's DataPoint: one timed reading of a data source.
package com.google.android.gms.fitness.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint implements Serializable {
  private static final long serialVersionUID = 1L;
  private final DataSource dataSource;
  private final long timestampNanos;
  private final HashMap<String, Float> values;

  private DataPoint(DataSource dataSource, long timestampNanos, HashMap<String, Float> values) {
    this.dataSource = dataSource;
    this.timestampNanos = timestampNanos;
    this.values = values;
  }

  public static Builder builder(DataSource dataSource) {
    return new Builder(dataSource);
  }

  public DataSource getDataSource() {
    return dataSource;
  }

  public DataType getDataType() {
    return dataSource.getDataType();
  }

  public long getTimestamp(TimeUnit unit) {
    return unit.convert(timestampNanos, TimeUnit.NANOSECONDS);
  }

  public Value getValue(Field field) {
    Float value = values.get(field.getName());
    // An unset field throws here, whereas in Google Fit only a field outside the data type throws
    // and an unset one gives a Value that is not set.
    if (value == null) throw new IllegalArgumentException("No value for " + field.getName());
    return new Value(value);
  }

  public static final class Builder {
    private final DataSource dataSource;
    private long timestampNanos;
    private final HashMap<String, Float> values = new HashMap<>();

    private Builder(DataSource dataSource) {
      this.dataSource = dataSource;
    }

    public Builder setTimestamp(long timestamp, TimeUnit unit) {
      timestampNanos = unit.toNanos(timestamp);
      return this;
    }

    public Builder setField(Field field, float value) {
      values.put(field.getName(), value);
      return this;
    }

    public DataPoint build() {
      return new DataPoint(dataSource, timestampNanos, values);
    }
  }
}
