// Stand-in for Google Fit's DataDeleteRequest: the data sources and data types whose points are deleted.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

public final class DataDeleteRequest {
  private final List<DataSource> dataSources;
  private final List<DataType> dataTypes;

  private DataDeleteRequest(Builder b) {
    dataSources = b.dataSources;
    dataTypes = b.dataTypes;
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

    public Builder addDataSource(DataSource dataSource) {
      dataSources.add(dataSource);
      return this;
    }

    public Builder addDataType(DataType dataType) {
      dataTypes.add(dataType);
      return this;
    }

    public DataDeleteRequest build() {
      return new DataDeleteRequest(this);
    }
  }
}
