// Stand-in for Google Fit's DataSource: where a stream of data points comes from.
package com.google.android.gms.fitness.data;

import android.content.Context;

import java.io.Serializable;

public final class DataSource implements Serializable {
  private static final long serialVersionUID = 1L;
  public static final int TYPE_RAW = 0;

  private final String streamIdentifier;
  private final DataType dataType;

  private DataSource(String streamIdentifier, DataType dataType) {
    this.streamIdentifier = streamIdentifier;
    this.dataType = dataType;
  }

  public DataType getDataType() {
    return dataType;
  }

  public String getStreamIdentifier() {
    return streamIdentifier;
  }

  public static final class Builder {
    private Device device;
    private String packageName;
    /**
     * Left unset, the type stays 0 and the source builds as raw, whereas Google Fit's builder
     * rejects a source with no type.
     */
    private int type;
    private DataType dataType;
    private String streamName = "";

    public Builder setDevice(Device device) {
      this.device = device;
      return this;
    }

    public Builder setAppPackageName(Context context) {
      packageName = context.getPackageName();
      return this;
    }

    public Builder setType(int type) {
      this.type = type;
      return this;
    }

    public Builder setDataType(DataType dataType) {
      this.dataType = dataType;
      return this;
    }

    public Builder setStreamName(String streamName) {
      this.streamName = streamName;
      return this;
    }

    public DataSource build() {
      if (dataType == null) throw new IllegalStateException("Must set data type");
      String id = (type == TYPE_RAW ? "raw" : "derived") + ":" + dataType.getName() + ":" + packageName + ":" + device + ":" + streamName;
      return new DataSource(id, dataType);
    }
  }
}
