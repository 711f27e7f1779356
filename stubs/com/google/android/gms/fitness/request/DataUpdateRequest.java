// Stand-in for Google Fit's DataUpdateRequest: a data set that replaces its source's stored points.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSet;

public final class DataUpdateRequest {
  private final DataSet dataSet;

  private DataUpdateRequest(DataSet dataSet) {
    this.dataSet = dataSet;
  }

  public DataSet getDataSet() {
    return dataSet;
  }

  public static final class Builder {
    private DataSet dataSet;

    public Builder setDataSet(DataSet dataSet) {
      this.dataSet = dataSet;
      return this;
    }

    public DataUpdateRequest build() {
      if (dataSet == null) throw new IllegalStateException("Must set the data set");
      return new DataUpdateRequest(dataSet);
    }
  }
}
