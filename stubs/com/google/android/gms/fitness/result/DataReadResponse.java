// Stand-in for Google Fit's DataReadResponse: the points read, one data set per data type.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.List;

public final class DataReadResponse {
  private final List<DataPoint> dataPoints;

  public DataReadResponse(List<DataPoint> dataPoints) {
    this.dataPoints = dataPoints;
  }

  /**
   * Points come as one flat list here, while the real response also offers getBuckets for
   * aggregated reads.
   */
  public DataSet getDataSet(DataType dataType) {
    DataSet set = DataSet.create(new DataSource.Builder().setDataType(dataType).build());
    for (DataPoint point : dataPoints) {
      if (point.getDataType().equals(dataType)) set.add(point);
    }
    return set;
  }
}
